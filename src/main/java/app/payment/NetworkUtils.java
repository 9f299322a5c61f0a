/*
 * Static helpers that report telephony and connectivity state as plain values. Each looks up a
 * system service from the given Context at call time and holds no state. All except
 * getOperatorName catch exceptions and return a fixed fallback: 0, "NONE" or false.
 */
package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

public final class NetworkUtils {
    /**
     * Returns the GSM location area code, or 0 when it cannot be read.
     */
    public static int getLocationAreaCode(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // A null or non-GSM cell location throws here, and the catch turns that into 0.
                return ((GsmCellLocation) tm.getCellLocation()).getLac();
            }
        } catch (Exception e) {
            //ignore
        }
        return 0;
    }

    /**
     * Same path as getLocationAreaCode but reads the cell id, with 0 as fallback.
     */
    public static int getCellId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                return ((GsmCellLocation) tm.getCellLocation()).getCid();
            }
        } catch (Exception e) {
            //ignore
        }
        return 0;
    }

    /**
     * Returns "NOT CONNECTED", "WIFI", a generation label with the subtype code in parentheses,
     * "UNKNOWN MOBILE NETWORK" or "NONE".
     */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
                return "NOT CONNECTED";
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                int netType = activeNetwork.getSubtype();
                // Cases fall through in groups, so each group shares one return.
                switch (netType) {
                    //rtt
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        //edge
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        //cdma
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        // For example, EDGE yields "2G (" followed by the EDGE subtype constant
                        // and ")".
                        return "2G (" + netType + ")";
                    //hspa plus
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        //hspa
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        //ehrdp
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        //evdo
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return "3G (" + netType + ")";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4G (" + netType + ")";
                    default:
                        // Any mobile subtype not listed, including newer ones, ends up here.
                        return "UNKNOWN MOBILE NETWORK";
                }
            }
        } catch (Exception e) {
            return "NONE";
        }
        // Reached for connected networks that are neither Wi-Fi nor mobile.
        return "NONE";
    }

    /**
     * Has no try block, so a failure from getString or the system service propagates to the
     * caller.
     */
    public static String getOperatorName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operatorName;
        if (telephonyManager != null) {
            // Returns the numeric operator code of the registered network.
            operatorName = telephonyManager.getNetworkOperator();
            if (operatorName != null) {
                // Known codes are replaced by a localized resource string. Any other code,
                // including an empty string, is returned unchanged.
                switch (operatorName) {
                    case "43211":
                        operatorName = context.getString(AppResources2.ResourceIds.MCI);
                        break;
                    case "43270":
                        operatorName = context.getString(AppResources2.ResourceIds.TCI);
                        break;
                    case "43235":
                        operatorName = context.getString(AppResources2.ResourceIds.Irancell);
                        break;
                    case "43220":
                        operatorName = context.getString(AppResources2.ResourceIds.Rightel);
                        break;
                    case "26207":
                        operatorName = context.getString(AppResources2.ResourceIds.O2_Germany);
                        break;
                    case "42402":
                        operatorName = context.getString(AppResources2.ResourceIds.Etisalat);
                        break;
                    case "43232":
                        operatorName = context.getString(AppResources2.ResourceIds.Taliya);
                        break;
                    case "28601":
                        operatorName = context.getString(AppResources2.ResourceIds.Turkcell);
                        break;
                }
            } else {
                // A null code maps to the not_available resource.
                operatorName = context.getString(AppResources2.ResourceIds.not_available);
            }

            return operatorName;
        }
        // Returned as the literal four-letter string when no TelephonyManager exists, not as a
        // Java null.
        return "null";
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // No active network makes this throw, which the catch turns into false.
            return cm.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }
}
