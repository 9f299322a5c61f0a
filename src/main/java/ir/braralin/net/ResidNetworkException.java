/*
 * Checked exception that carries a numeric code and message, plus a per-field error map built from
 * an optional JSON array of objects with "field" and "error" strings.
 */
package ir.braralin.net;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResidNetworkException extends Exception {

    public final int code;

    private final HashMap<String, String> fieldErrors;

    public ResidNetworkException(int code, String message, JSONArray errors) {
        super(message);
        this.code = code;
        fieldErrors = new HashMap<>();
        if (errors != null)
        {
            // Items that are not objects or lack either key are skipped silently. A repeated field
            // keeps the error of its last item.
            for (int i = 0; i < errors.length(); i++) {
                try {
                    JSONObject item = errors.getJSONObject(i);
                    fieldErrors.put(item.getString("field"), item.getString("error"));
                } catch (JSONException ignored) {}
            }
        }
    }

    public ResidNetworkException(int code, String message) {
        // With a null array the map stays empty.
        this(code, message, null);
    }


    @Override
    public String toString() {
        // For example, code 404 with message "Not found" gives "404:Not found".
        return code + ":" + getMessage();
    }
}
