/* Stand-in for the ad SDK's named task. */
package b.a.c.a.j;

public abstract class g implements Runnable {
    final String name;

    public g(String name) {
        this.name = name;
    }
}
