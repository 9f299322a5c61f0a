/*
 * Static helpers that report device facts as display strings or numbers: device id, NFC state,
 * screen size, Bluetooth support and battery level. Each reads Android system services or the
 * package manager through the given Context. Most of them turn failures into a fixed fallback
 * value instead of throwing.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class DeviceDetails {
    public static String readDeviceId(final Context ctx) {
        try {
            // Any Throwable, such as a missing permission or a null service, yields "-" instead of
            // an id.
            return ((TelephonyManager) ctx.getSystemService("phone")).getDeviceId();
        } catch (Throwable ex) {
            return "-";
        }
    }

    public static String describeNfcState(final Context ctx) {
        // State codes: 1 survives only if a lookup throws, and maps to "Unexpected"; 2 means no
        // adapter, 5 disabled, 4 enabled with NDEF push, and 3 enabled without it.
        int state = 1;
        try {
            final NfcAdapter nfcAdapter = ((NfcManager) ctx.getSystemService("nfc")).getDefaultAdapter();
            if (nfcAdapter == null) {
                state = 2;
            } else if (!nfcAdapter.isEnabled()) {
                state = 5;
            } else {
                // isNdefPushEnabled exists only from API 16, so older devices report plain "Turned
                // On" without being asked.
                if (Build.VERSION.SDK_INT < 16) {
                    state = 3;
                } else if (nfcAdapter.isNdefPushEnabled()) {
                    state = 4;
                } else {
                    state = 3;
                }
            }
        } catch (Exception ignored) {
        }
        switch (state) {
            case 2: {
                return "Not Supported";
            }
            case 5: {
                return "Turned Off";
            }
            case 4: {
                return "Turned On + Beam";
            }
            case 3: {
                return "Turned On";
            }
            default: {
                return "Unexpected";
            }
        }
    }

    public static String describeScreenSize(final Context ctx) {
        final DisplayMetrics metrics = new DisplayMetrics();
        final WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        // With no WindowManager the metrics stay zero, giving "0x0"; a 1080 by 1920 display gives
        // "1080x1920".
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public static String describeBluetooth(final Context ctx) {
        try {
            final boolean basic = ctx.getPackageManager().hasSystemFeature("android.hardware.bluetooth");
            boolean le = false;
            // The LE feature is checked only above API 17; below that, le stays false and the
            // result is at most "Supported".
            if (Build.VERSION.SDK_INT > 17) {
                le = ctx.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le");
            }
            if (basic) {
                if (le) {
                    return "Supported + LE";
                }
                return "Supported";
            } else {
                return "Not Supported";
            }
        } catch (Exception ignored) {
            return "Unexpected";
        }
    }

    public static float batteryLevelPercent(final Context ctx) {
        try {
            // A null receiver just returns the last sticky battery broadcast; if that is null,
            // getIntExtra throws and the catch returns -1.
            final Intent batteryIntent = ctx.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            final int level = batteryIntent.getIntExtra("level", -1);
            final int scale = batteryIntent.getIntExtra("scale", -1);
            if (level != -1 && scale != -1) {
                // For example, level 45 and scale 100 give 45.0; if either extra is missing, the
                // result falls back to 50.0 below.
                return ((float) level / (float) scale) * 100.0f;
            }
            return 50.0f;
        } catch (Throwable ignored) {
            return -1.0f;
        }
    }
}
