/*
 * Builds the registration request from stored preferences and device details, and serializes it as
 * the base request's JSON plus three registration keys. The private constructor leaves create as
 * the only way to get an instance from outside, and create fills the base fields before returning.
 * toJsonString and the nested writer reuse the base writer's object, then add the app name,
 * nickname and ordinal.
 */
package app.payment;

import android.content.Context;
import android.util.Base64;

import com.persianswitch.sdk.base.utils.strings.Jsonable;

import org.json.JSONObject;

public final class RegistrationRequest extends BaseRequest {

    private RegistrationRequest() {
    }

    /**
     * Creates a registration request filled from the stored preferences and device info
     *
     * @param context                the context to get info from device
     * @param reportData             the usage report(if exists)
     * @param appVerificationCodeCode the operation of the request
     * @return A new instance
     */
    public static RegistrationRequest create(Context context, ReportData reportData, int appVerificationCodeCode) {
        RegistrationRequest request = new RegistrationRequest();
        // Missing preferences fall back to 0 for the id and to empty strings for the token and
        // mobile number, so those values are still sent rather than left out.
        request.appId = AppPreferences.getPreferences(context).getLong("application_id", 0L);
        request.appToken = AppPreferences.getPreferences(context).getString("application_token", "");
        // appVersion receives the report built from the device and reportData, not a plain version
        // number.
        request.appVersion = DeviceInfo.buildReport(context, reportData);
        request.mobileNumber = AppPreferences.getPreferences(context).getString("mobile_number", "");
        request.operation = appVerificationCodeCode;
        request.hostId = AppPreferences.getPreferences(context).getInt("host_id");
        String fingerPrint = DeviceInfo.getDeviceId(context);
        // Encodes the device id bytes in Base64 with NO_WRAP so the value has no line breaks
        // inside the JSON string.
        request.deviceId = Base64.encodeToString(fingerPrint.getBytes(), Base64.NO_WRAP);
        request.packageName = DeviceIdProvider.getPackageName(context);
        request.deviceKind = SignatureHash.getSignatureSha1(context);
        request.appOrdinal = 0l;
        return request;
    }

    public String nickname = "";

    public String appName = "";

    public long appOrdinal = 0l;

    @Override
    public final String toJsonString() {
        try {
            return RegistrationRequestJsonWriter.toJsonObject(this).toString();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected final String getClientTag() {
        return "sdk/w01";
    }

    static final class RegistrationRequestJsonWriter implements Jsonable<RegistrationRequest> {

        public static JSONObject toJsonObject(RegistrationRequest source) throws JsonWriteException {
            try {
                // Starts from the base writer's object so all base keys stay present. appName and
                // nickname are added only when non-null, while appOrdinal is always written.
                JSONObject jsonObject = BaseRequestJsonWriter.toJsonObject(source);
                if (source.appName != null) {
                    jsonObject.put("an", source.appName);
                }
                if (source.nickname != null) {
                    jsonObject.put("nn", source.nickname);
                }
                jsonObject.put("ao", source.appOrdinal);
                return jsonObject;
            } catch (Exception e) {
                throw new JsonWriteException(e.getMessage());
            }
        }

    }

}
