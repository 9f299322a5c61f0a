/*
 * Reads two device identifiers through Android system services: the telephony device id and the
 * Wi-Fi MAC address. Any Throwable raised while reading is turned into the string "-".
 */
package app.payment;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public final class DeviceInfo2 {

    public static String readDeviceId(final Context context) {
        try {
            final TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null manager or a thrown SecurityException ends in the catch and yields "-".
            return telephonyManager.getDeviceId();
        } catch (Throwable ignore) {
            return "-";
        }
    }

    public static String readMacAddress(final Context context) {
        try {
            WifiManager wifiManager =
                (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            // A null MAC address is returned as it is, not replaced by "-".
            String macAddress = connectionInfo.getMacAddress();
            return macAddress;
        } catch (Throwable ignore) {
            return "-";
        }
    }
}
