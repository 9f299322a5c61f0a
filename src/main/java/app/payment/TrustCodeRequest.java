/*
 * GET_TRUST_CODE request that sends no parameters: an empty JSON object and an empty field array.
 */
package app.payment;

import org.json.JSONObject;

public final class TrustCodeRequest extends BasePaymentTask {
    public TrustCodeRequest() {
        super(RequestType.GET_TRUST_CODE);
    }

    @Override
    public JSONObject getJsonParams() {
        return new JSONObject();
    }

    @Override
    public String[] getFieldNames() {
        return new String[] {};
    }
}
