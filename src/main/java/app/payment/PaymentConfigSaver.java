/*
 * Saves an AppConfigResponse. Scalar settings go to App.getPrefs under their JSON member names,
 * with the label stored as payment_services_label. The payment service items replace all rows in
 * PaymentServicesDb. The intro video settings are written after the database step, so they are
 * stored even when parsing the items fails.
 */
package app.payment;

import android.content.Context;

import java.util.ArrayList;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class PaymentConfigSaver {

    public static void saveConfig(Context context, AppConfigResponse appConfigResponse) {
        // store show_qr_scanner
        boolean isQrScannerShown = appConfigResponse.isQrScannerShown();
        // Each setting uses its own editor and apply, which updates memory at once and writes to
        // disk asynchronously.
        App.getPrefs(context).edit().putBoolean("show_qr_scanner", isQrScannerShown).apply();
        // store qr_scanner_title
        String qrScannerTitle = appConfigResponse.getQrScannerTitle();
        // A null title, from a missing or unreadable member, passed to putString removes the key
        // rather than storing a value.
        App.getPrefs(context).edit().putString("qr_scanner_title", qrScannerTitle).apply();
        // store qr_scanner_description
        String qrScannerDescription = appConfigResponse.getQrScannerDescription();
        App.getPrefs(context).edit().putString("qr_scanner_description", qrScannerDescription).apply();
        // store payment services label
        String paymentServicesLabel = appConfigResponse.getPaymentServicesLabel();
        App.getPrefs(context).edit().putString("payment_services_label", paymentServicesLabel).apply();

        JsonArray paymentItems = appConfigResponse.getPaymentItems();

        // store payment services items
        PaymentServicesDb paymentServicesDb = new PaymentServicesDb(context);
        ArrayList<PaymentService2> paymentServices = new ArrayList<>();
        // Parsing stops at the first element that is not a JSON object or that PaymentService2
        // rejects, and the exception is dropped. For items [obj, obj, 7], the two services built
        // so far are still saved by the finally block.
        try {
            if (paymentItems != null) {
                for (int i = 0; i < paymentItems.size(); i++) {
                    JsonElement element = paymentItems.get(i);
                    JsonObject jsonObject;
                    if (element instanceof JsonObject) {
                        jsonObject = (JsonObject) element;
                    } else {
                        throw new IllegalStateException("Not a JSON Object: " + element);
                    }
                    PaymentService2 paymentService = new PaymentService2(jsonObject);
                    paymentServices.add(paymentService);
                }
            } else {
                // With no items array the table is emptied here, and the finally block then
                // replaces it again with the same empty list.
                paymentServicesDb.replacePaymentServices(paymentServices);
            }
        } catch (Exception e) {

        } finally {
            // Runs whether parsing finished or failed, so the table ends up holding the list built
            // above; the helper is then closed.
            paymentServicesDb.replacePaymentServices(paymentServices);
            paymentServicesDb.close();
        }

        // store intro_video_show
        boolean introVideoShown = appConfigResponse.isIntroVideoShown();
        App.getPrefs(context).edit().putBoolean("intro_video_show", introVideoShown).apply();
        // store intro_video_title
        String introVideoTitle = appConfigResponse.getIntroVideoTitle();
        App.getPrefs(context).edit().putString("intro_video_title", introVideoTitle).apply();
        // store intro_video_description
        String introVideoDescription = appConfigResponse.getIntroVideoDescription();
        App.getPrefs(context).edit().putString("intro_video_description", introVideoDescription).apply();
        // store intro_video_url
        String introVideoUrl = appConfigResponse.getIntroVideoUrl();
        App.getPrefs(context).edit().putString("intro_video_url", introVideoUrl).apply();
    }
}
