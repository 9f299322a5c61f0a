/*
 * Holds the common fields of a service request and turns them into a JSON object with two-letter
 * keys, and builds a user-agent string. toJsonString hands the instance to the nested writer,
 * which copies each field into a map and leaves most fields out when they are null. Any failure
 * there ends as an empty string. Subclasses add their own keys by starting from the writer's
 * object, and they can change the tag used in buildUserAgent.
 */
package app.payment;

import com.persianswitch.sdk.base.utils.strings.Jsonable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseRequest {

    /**
     * Returns an empty string instead of throwing when serialization fails, so every failure looks
     * the same to the caller.
     */
    public String toJsonString() {
        try {
            return BaseRequest.BaseRequestJsonWriter.toJsonObject(this).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Operation that sends the request
     */
    public int operation;

    /**
     * formatted text data
     */
    public String text;
    /**
     * Mobile number of the user
     */
    public String mobileNumber;
    /**
     * Application ID
     */
    public long appId;
    /**
     * Transaction Id
     */
    public long transactionId;
    /**
     * Application Version
     */
    public String appVersion;
    /**
     * Application Token
     */
    public String appToken;
    public String deviceId;
    public int hostId;
    public String packageName;
    public String deviceKind;
    private final String hashAlgorithm = "SHA-1";
    /**
     * Sent as the "ed" array, so the default empty array produces an empty JSON array rather than
     * a missing key.
     */
    @Deprecated
    public String[] extraDetails = new String[0];
    public JSONObject headerData;
    public JSONObject extraJson = new JSONObject();

    final static class BaseRequestJsonWriter implements Jsonable<BaseRequest> {

        /**
         * appId, operation, transactionId and hostId are primitives and are always written, as 0
         * when unset. Any exception while building is rethrown as JsonWriteException carrying only
         * its message.
         */
        public static JSONObject toJsonObject(BaseRequest source) throws JsonWriteException {
            try {
                Map<String, Object> mapObj = new HashMap<String, Object>();
                mapObj.put("se", "");
                mapObj.put("ap", source.appId);
                if (source.appToken != null) {
                    mapObj.put("at", source.appToken);
                }
                mapObj.put("op", source.operation);
                mapObj.put("tr", source.transactionId);
                if (source.appVersion != null) {
                    mapObj.put("av", source.appVersion);
                }
                if (source.text != null) {
                    mapObj.put("te", source.text);
                }
                if (source.mobileNumber != null) {
                    mapObj.put("mo", source.mobileNumber);
                }
                mapObj.put("hi", source.hostId);
                if (source.deviceId != null) {
                    mapObj.put("de", source.deviceId);
                }
                mapObj.put("pn", source.packageName);
                mapObj.put("kd", source.deviceKind);
                mapObj.put("ka", "SHA-1");
                if (source.headerData != null) {
                    mapObj.put("hd", source.headerData);
                }
                if (source.extraDetails != null) {
                    mapObj.put("ed", new JSONArray(Arrays.asList(source.extraDetails)));
                }
                if (source.extraJson != null) {
                    mapObj.put("ej", source.extraJson);
                }
                return new JSONObject(mapObj);
            } catch (Exception e) {
                throw new JsonWriteException(e.getMessage());
            }
        }
    }

    protected String getClientTag() {
        return "sdk/w01";
    }

    /**
     * Adds 10000 to the numeric version and joins tag, name and result with slashes. For example,
     * name "Pay" and version "5" give "sdk/w01/Pay/10005". A version that is not a plain integer
     * makes parseInt throw NumberFormatException, and Locale.US keeps the digits ASCII.
     */
    public final String buildUserAgent(String appName, String appVersion) {
        int versionNum = Integer.parseInt(appVersion);
        versionNum += 10000;
        Object[] args = new Object[]{getClientTag(), appName, versionNum};
        return String.format(Locale.US, "%s/%s/%d", args);
    }
}
