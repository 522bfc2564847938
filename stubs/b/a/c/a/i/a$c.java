/* Stand-in for the ad SDK's network callback: the IOException, or the response. */
package b.a.c.a.i;

import java.io.IOException;

public interface a$c {
    void a(b.a.c.a.i.b.c_2 request, IOException e);

    void a(b.a.c.a.i.b.c_2 request, c_2 response);
}
