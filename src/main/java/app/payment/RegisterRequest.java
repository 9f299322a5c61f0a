/*
 * Registration request of type REGISTER_APPLICATION. The caller fills its public fields, and they
 * are sent as a positional string array, not as JSON parameters.
 */
package app.payment;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterRequest extends BasePaymentTask {

    public String title;
    public String cardNumber;
    public String userMobile;
    public String hostId;
    public String deviceId;
    public int sdkVersion;
    public String locale;
    public boolean enabled;
    public String platform;
    public String osVersion;
    public String appVersion;

    /**
     * Package-private so that subclasses can reuse the same fields under another request type.
     */
    RegisterRequest(RequestType requestType) {
        super(requestType);
    }

    public RegisterRequest() {
        super(RequestType.REGISTER_APPLICATION);
    }

    @Override
    public final RequestBuilder createTask(final Context context) {
        return new RequestBuilder() {
            @Override
            public BaseRequest build() {
                // The base task builds the request first; only mobileNumber is replaced, and it
                // receives hostId, not userMobile.
                BaseRequest request = RegisterRequest.super.createTask(context).build();
                request.mobileNumber = hostId;

                return request;
            }
        };
    }

    @Override
    public JSONObject getJsonParams() {
        // Always an empty JSON object; the data travels in getFieldNames.
        Map<String, Object> map = new HashMap<>();
        return new JSONObject(map);
    }

    @Override
    public String[] getFieldNames() {
        new DeviceIdProvider();
        // The order of entries matters. The first entry is "1;" plus the card number when both
        // mobile and card are non-empty, and "3;" otherwise; mobile "0912" with card "1234" gives
        // "1;1234". enabled maps to "2" or "1", and the last entry is "1" when an su binary is
        // found.
        return new String[]{
                (userMobile == null || userMobile.length() == 0 || cardNumber == null || cardNumber.length() == 0 ? "3;" : "1;" + cardNumber),
                (userMobile == null ? "" : userMobile),
                sdkVersion + "",
                "1",
                locale,
                enabled ? "2" : "1",
                platform,
                deviceId,
                "",
                "",
                "49",
                osVersion,
                appVersion,
                "",
                DeviceUtils.hasBinary("su") ? "1" : "0"
        };
    }
}
