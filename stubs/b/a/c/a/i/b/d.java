/* Stand-in for the ad SDK's POST request with a JSON body. */
package b.a.c.a.i.b;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class d extends c_2 {
    private JSONObject json;

    public void a(JSONObject json) {
        this.json = json;
    }

    @Override
    protected String method() {
        return "POST";
    }

    @Override
    protected byte[] body() {
        return json == null ? null : json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
