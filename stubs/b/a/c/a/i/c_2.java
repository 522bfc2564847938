/* Stand-in for the ad SDK's network response: h() is the success flag, d() the body. */
package b.a.c.a.i;

public class c_2 {
    private final int code;
    private final String body;

    public c_2(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public boolean h() {
        return code >= 200 && code < 300;
    }

    public String d() {
        return body;
    }
}
