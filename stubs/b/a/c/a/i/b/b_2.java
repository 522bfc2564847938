/* Stand-in for the ad SDK's GET request. */
package b.a.c.a.i.b;

public class b_2 extends c_2 {
    @Override
    protected String method() {
        return "GET";
    }

    @Override
    protected byte[] body() {
        return null;
    }
}
