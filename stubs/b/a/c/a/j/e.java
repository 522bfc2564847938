/* Stand-in for the ad SDK's task runner: each task runs on a background thread of its own. */
package b.a.c.a.j;

public class e {
    public static void a(g task) {
        new Thread(task, task.name).start();
    }
}
