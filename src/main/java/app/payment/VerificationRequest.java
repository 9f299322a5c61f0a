/*
 * Re-verification request reusing the registration JSON body under its own request type, with its
 * own positional field list.
 */
package app.payment;

import org.json.JSONObject;

public final class VerificationRequest extends RegisterRequest {


    public VerificationRequest() {
        super(RequestType.RE_VERIFICATION_APPLICATION);
    }

    @Override
    public JSONObject getJsonParams() {
        return super.getJsonParams();
    }

    @Override
    public String[] getFieldNames() {
        // Order is fixed: "enabled" is encoded as "2" or "1", and the final slot is "1" when
        // DeviceUtils.hasService("su") is true, otherwise "0".
        return new String[]{
                "3;",
                "",
                sdkVersion + "",
                "1",
                locale,
                (enabled ? "2" : "1"),
                platform,
                deviceId,
                osVersion,
                appVersion,
                (DeviceUtils.hasService("su") ? "1" : "0"),

        };
    }

}
