/* Stand-in for the ad SDK's network client: a() builds a POST, b() a GET. */
package b.a.c.a.i;

import b.a.c.a.i.b.b_2;
import b.a.c.a.i.b.d;

public class a {
    public d a() {
        return new d();
    }

    public b_2 b() {
        return new b_2();
    }
}
