/*
 * Typed view of an app-configuration reply, read from the inherited info object. A missing or
 * mistyped member gives null, or false for the two on/off settings. The nested payment_services
 * object supplies both the label and the item array.
 */
package app.payment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public final class AppConfigResponse extends BaseJsonResponse {

    public final boolean isQrScannerShown() {
        Boolean value;
        // A null from getBoolean, meaning the member is absent or unreadable, becomes false.
        return (value = getBoolean("show_qr_scanner")) != null ? value : false;
    }

    public final String getQrScannerTitle() {
        return getString("qr_scanner_title");
    }

    public final String getQrScannerDescription() {
        return getString("qr_scanner_description");
    }

    public final String getPaymentServicesLabel() {
        // If payment_services is missing, getObject returns null and this call throws; that, like
        // a missing label, is caught and gives an empty string instead of null.
        try {
            return getObject("payment_services").get("label").getAsString();
        } catch (Exception e) {
            return "";
        }
    }

    public final JsonArray getPaymentItems() {
        try {
            JsonElement element = getObject("payment_services").get("items");
            // A present items value that is not an array throws here and is caught below, so
            // callers get null for both missing and wrongly typed items.
            if (element instanceof JsonArray) {
                return (JsonArray) element;
            } else {
                throw new IllegalStateException("This is not a JSON Array.");
            }
        } catch (Exception e) {
            return null;
        }
    }

    public final boolean isIntroVideoShown() {
        Boolean value;
        return (value = getBoolean("intro_video_show")) != null ? value : false;
    }

    public final String getIntroVideoTitle() {
        return getString("intro_video_title");
    }

    public final String getIntroVideoDescription() {
        return getString("intro_video_description");
    }

    public final String getIntroVideoUrl() {
        return getString("intro_video_url");
    }
}
