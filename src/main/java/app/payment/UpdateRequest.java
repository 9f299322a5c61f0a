/*
 * Gson request body with fields named token and json, fixed at construction.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class UpdateRequest {

    @SerializedName(value = "token")
    public final String token;

    @SerializedName(value = "json")
    public final String json;

    public UpdateRequest(String token, String json) {
        this.token = token;
        this.json = json;
    }
}
