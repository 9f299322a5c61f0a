/*
 * Stand-in for the Asan Pardakht payment SDK's request header (com.persianswitch.sdk, which no registry
 * serves): the user's credentials and the host app's version as the request's "hd" object. The header's key
 * names are not in the code.
 */
package app.payment;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestHeader {
    private final String username;
    private final String clientId;
    private final String token;
    private final String version;

    public RequestHeader(String username, String clientId, String token, String version) {
        this.username = username;
        this.clientId = clientId;
        this.token = token;
        this.version = version;
    }

    public JSONObject build() {
        JSONObject header = new JSONObject();
        try {
            header.put("un", username);
            header.put("ci", clientId);
            header.put("tk", token);
            header.put("vr", version);
        } catch (JSONException ignored) {
        }
        return header;
    }
}
