/*
 * String helpers for phone input and contact avatars. They strip separators, rewrite a +98 or 098
 * prefix to a leading 0, keep only dialable characters, and test numbers against a regex that may
 * come from stored configuration. They also draw a one-letter drawable whose color is chosen from
 * the string's hash.
 */
package app.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.List;
import io.reactivex.Observable;

public final class PhoneFormat {
    private static List<Integer> avatarColors = Arrays.asList(new Integer[]{-1739917, -1023342, -4560696, -6982195, -8812853,
            -10177034, -11549705, -11677471, -11684180, -8271996, -5319295, -30107, -2825897, -10929, -18611, -6190977,
            -7297874});

    public static String normalizePhone(String str) {
        if (str == null) {
            return null;
        }
        // Spaces, dashes, commas, dots and parentheses are removed before the prefix check, so
        // "+98 (912) 345-67" becomes "+9891234567" and then "091234567".
        String cleaned = str.replaceAll(" ", "").replaceAll("-", "").replaceAll(",", "").replaceAll("\\.", "").replaceAll("\\(", "").replaceAll("\\)", "");
        return cleaned.startsWith("+98") ? "0".concat(String.valueOf(cleaned.substring(3))) : cleaned.startsWith("098") ? "0".concat(String.valueOf(cleaned.substring(3))) : cleaned;
    }

    public static String filterByPattern(String str, String str2) {
        if (str == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(str);
        StringBuilder sb2 = new StringBuilder("0123456789");
        sb2.append("+");
        String sb3 = sb2.toString();
        // The loop walks from the end so that deleting a character does not shift the ones still
        // to be visited; "(0912) 345" shrinks to "0912345" before the regex test, and a failed
        // match returns null.
        for (int j = sb.length() - 1; j >= 0; j--) {
            String substring = sb.substring(j, j + 1);
            if (!sb3.contains(substring)) {
                sb.deleteCharAt(j);
            }
        }
        String sb4 = sb.toString();
        return sb4.matches(str2) ? sb4 : null;
    }

    public static boolean matchesConfiguredPattern(String str, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("Configuration.pref", 0);
        AppConfig emptyConfig = AppConfig.EMPTY;
        JsonConverter jsonConverter = new JsonConverter(emptyConfig.getClass(), (byte) 0);
        PreferenceReadCallable readCallable = new PreferenceReadCallable(sharedPreferences, "ConfigurationObject", "");
        FallbackMapper fallbackMapper = new FallbackMapper(emptyConfig, jsonConverter.new FromJsonFunction());
        // blockingFirst waits on the calling thread while the stored configuration is read and
        // mapped; the built-in regex is used only when the config has none, and it accepts for
        // example "0912 345 6789".
        AppConfig appConfig = (AppConfig) Observable.fromCallable(readCallable).map(fallbackMapper).blockingFirst();
        String str2 = appConfig.persianPhoneNumberRegex == null
                ? "(0|\\+98)?([ ]|,|-|[()]){0,2}9[0-9]([ ]|,|-|[()]){0,2}(?:[0-9]([ ]|,|-|[()]){0,2}){8}"
                : appConfig.persianPhoneNumberRegex;
        return str == null ? false : str.matches(str2);
    }

    public static boolean matchesPattern(String str, String str2) {
        if (str == null) {
            return false;
        }
        return str.matches(str2);
    }

    public static Drawable createLetterDrawable(String str, int i) {
        if (str == null || str.isEmpty()) {
            str = " ";
        }
        AvatarPalette avatarPalette = AvatarPalette.INSTANCE;
        // Null or empty names fall back to a space; the same string always hashes to the same
        // palette slot, so a contact keeps its color.
        return new LetterDrawable.Builder((byte) 0).configure().width(i).height(i).endConfig().build(str.substring(0, 1), avatarPalette.colors.get(Math.abs(str.hashCode()) % avatarPalette.colors.size()).intValue());
    }
}
