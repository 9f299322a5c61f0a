package app.payment;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Immutable payment outcome. It takes either the response form (data plus sign) or the error form
 * (response code plus message).
 */
public final class PaymentResponse2 {

    /**
     * unique id, included in both the response and the error json.
     */
    private final String uniqueId;

    /**
     * response data. when not empty, a response is written instead of an error.
     */
    private final String data;

    /**
     * sign of the response data.
     */
    private final String sign;

    public final String responseCode;

    public final String message;

    public final boolean success;

    /**
     * Constructor for a response carrying data and its sign.
     *
     * @param data response data
     * @param sign response sign
     * @param uniqueId unique id
     * @param success a boolean value indicating success state
     */
    public PaymentResponse2(final String data, final String sign, final String uniqueId,
        boolean success) {
        this.data = data;
        this.sign = sign;
        this.uniqueId = uniqueId;
        // The data constructor always leaves the response code and message empty.
        this.responseCode = "";
        this.message = "";
        this.success = success;
    }

    /**
     * Constructor. to be used when there is an error.
     *
     */
    public PaymentResponse2(final String uniqueId, final String responseCode,
        final String message) {
        this.data = "";
        this.sign = "";
        this.uniqueId = uniqueId;
        this.responseCode = responseCode;
        this.message = message;
        // The error form is never successful.
        this.success = false;
    }

    /**
     * Non-empty data gives {"response":{data, sign, unique_id}}; otherwise {"error":{unique_id,
     * response_code, message}}. For example, ("", "-1000", "x") gives
     * {"error":{"unique_id":"","response_code":"-1000","message":"x"}}. A data response with empty
     * data also takes the error branch.
     */
    public final JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonSubObject = new JSONObject();
                jsonSubObject.put("data", data);
                jsonSubObject.put("sign", sign);
                jsonSubObject.put("unique_id", uniqueId);
                result.put("response", jsonSubObject);
            } else {
                JSONObject jsonSubObject = new JSONObject();
                jsonSubObject.put("unique_id", uniqueId);
                jsonSubObject.put("response_code", responseCode);
                jsonSubObject.put("message", message);
                result.put("error", jsonSubObject);
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return result;
    }

    @Override public final String toString() {
        return "PaymentResponse :: " + data + " :: " + sign + "  :: " + uniqueId + " :: "
            + responseCode + " :: " + message;
    }
}
