/*
 * Gathers device details: report parts from Build (manufacturer, model, OS release), the Android
 * ID, a '|'-joined device id built from that ID and the stored imei and mac preferences, a
 * weighted character hash of the device id plus a string, and a ';'-joined report led by a
 * language flag.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class DeviceInfo implements ReportData {

    @Override
    public String getPart1() {
        return Build.MANUFACTURER;
    }

    @Override
    public String getPart2() {
        return Build.MODEL;
    }

    @Override
    public String getPart3() {
        return Build.VERSION.RELEASE;
    }

    @SuppressLint({"HardwareIds"})
    public static String getAndroidId(Context context) {
        try {
            // Any exception is printed and turned into an empty string.
            return Settings.Secure.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sums each character times its index over the joined string, so the first character has
     * weight 0; for a joined string "ab" the result is 'a'*0 + 'b'*1 = 98. An int overflow wraps
     * without error.
     */
    public static int computeHash(Context context, String str) {
        Object[] parts = new Object[2];
        String imei = AppPreferences.getInstance(context).getString("imei", "");
        String mac = AppPreferences.getInstance(context).getString("mac", "");
        // Built the same way as getDeviceId; a missing imei or mac preference contributes an empty
        // string.
        parts[0] = StringUtils.join("|", getAndroidId(context), imei, mac);
        parts[1] = str;
        String joined = StringUtils.join("", parts);
        int i = 0;
        for (int i2 = 0; i2 < joined.length(); i2++) {
            i += joined.charAt(i2) * i2;
        }
        return i;
    }

    public static String getDeviceId(Context context) {
        String imei = AppPreferences.getInstance(context).getString("imei", "");
        String mac = AppPreferences.getInstance(context).getString("mac", "");
        return StringUtils.join("|", getAndroidId(context), imei, mac);
    }

    /**
     * The first field is "1" when the stored language is "fa" and "2" otherwise, and the other
     * fields come from reportData; any exception yields "".
     */
    public static String buildReport(Context context, ReportData reportData) {
        try {
            Object[] parts = new Object[4];
            // The shared LocaleHelper is created once with the application context, so it does not
            // keep the caller's context alive.
            if (LocaleHelper.instance == null) {
                LocaleHelper.instance = new LocaleHelper(context.getApplicationContext());
            }
            parts[0] = "fa".equals(AppPreferences.getLanguage(LocaleHelper.instance.context)) ? "1" : "2";
            parts[1] = reportData.getPart1();
            parts[2] = reportData.getPart2();
            parts[3] = reportData.getPart3();
            return StringUtils.join(";", parts);
        } catch (Exception unused) {
            return "";
        }
    }
}
