/*
 * Base for payment tasks: a subclass supplies JSON parameters and field names, callers set the
 * public credential and mode fields, and createTask returns a RequestTask whose createRequest
 * builds the outgoing request. The registration setting selects a RegistrationRequest made by
 * RegistrationRequest.create; otherwise a BaseRequest is filled from stored preferences and device
 * data. Both kinds get the same header, host id and subclass data.
 */
package app.payment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import org.json.JSONObject;

public abstract class BasePaymentTask {

    /**
     * Supplies the registration flag and the operation ordinal sent with each request.
     */
    final RequestType settings;

    public String username, clientId, token;
    public int mode;
    /**
     * Parsed as a long into the registration request's appOrdinal; other requests do not use it.
     */
    String timeValue;

    BasePaymentTask(RequestType settings) {
        this.settings = settings;
    }

    public RequestTask createTask(final Context context) {

        // The version name is read once here and captured. Username, clientId, token, mode and
        // timeValue are read from the task each time createRequest runs, so later changes to them
        // still reach the request.
        final String versionName = BasePaymentTask.getVersionName(context);

        if (settings.registration) {
            return new RequestTask() {
                @Override
                public BaseRequest createRequest() {
                    RegistrationRequest req = RegistrationRequest.create(context, new DeviceInfo(), settings.ordinal);
                    Number applicationOrdinal = StringUtils.toLong(timeValue);

                    // When toLong returns null, appOrdinal keeps whatever
                    // RegistrationRequest.create set.
                    if (applicationOrdinal != null) {
                        req.appOrdinal = applicationOrdinal.longValue();
                    }
                    req.hostId = mode;
                    req.headerData = new RequestHeader(username, clientId, token, versionName).build();
                    req.extraJson = BasePaymentTask.this.getJsonParams();
                    req.extraDetails = getFieldNames();
                    return req;
                }
            };
        } else {
            return new RequestTask() {
                @Override
                public BaseRequest createRequest() {
                    DeviceInfo deviceInfo = new DeviceInfo();
                    int requestType = settings.ordinal;
                    BaseRequest req = new BaseRequest();
                    req.appId = AppPreferences.getInstance(context).getLong("application_id", 0L);
                    req.appToken = AppPreferences.getInstance(context).getString("application_token", "");
                    req.appVersion = DeviceInfo.buildReport(context, deviceInfo);
                    req.mobileNumber = AppPreferences.getInstance(context).getString("mobile_number", "");
                    req.operation = requestType;
                    req.hostId = AppPreferences.getInstance(context).getInt("host_id");
                    // The device id is sent Base64-encoded without line breaks, taken from its
                    // bytes in the platform default charset.
                    req.deviceId = Base64.encodeToString(DeviceInfo.getDeviceId(context).getBytes(), Base64.NO_WRAP);
                    req.packageName = DeviceIdProvider.getPackageName(context);
                    req.deviceKind = SignatureHash.getSignatureSha1(context);
                    // the stored host id is replaced by the task's own one
                    req.hostId = mode;
                    req.headerData = new RequestHeader(username, clientId, token, versionName).build();
                    req.extraJson = BasePaymentTask.this.getJsonParams();
                    req.extraDetails = getFieldNames();
                    return req;
                }
            };
        }
    }

    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public abstract JSONObject getJsonParams();

    @Deprecated
    public abstract String[] getFieldNames();


}
