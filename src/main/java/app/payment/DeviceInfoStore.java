/*
 * Keeps profile strings in one private SharedPreferences file and reports app and device facts,
 * all as RxJava streams. Getters for stored values decode a preference key with decodeString and
 * wrap a read of it, while the other getters wrap values gathered at call time. Setters stage a
 * putString on a fresh editor and hand the rest to a Completable. Several getters and setters pass
 * identical decode arguments and so share keys. Two static counters, callState and callIndex, are
 * stepped throughout, and their parity picks which decode arguments or branch runs, so a result
 * can depend on the calls made before it.
 */
package app.payment;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.UUID;

import javax.inject.Inject;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Implements ProfileApi; the injected Context supplies the preferences, this app's package info
 * and system services.
 */
public final class DeviceInfoStore implements ProfileApi {
    /**
     * Read by decodeString only when byteTable is null; nothing shown assigns it.
     */
    private static short[] shortTable;
    // Counters stepped on every call; some parities lead to deliberate failing paths.
    static int callState = 0;
    /**
     * Both counters are static, so every instance and method steps the same pair; each update
     * takes % 128, keeping non-negative sums in 0..127, and the low bit of the result chooses a
     * branch.
     */
    static int callIndex = 1;
    // Packed table the stored strings are decoded from.
    private static byte[] byteTable = {-50, -64, -49, 15, -120, -39, -58, -46, -62, -51, -36, -33, 20, -34, -12, -13, -10, 7,
            -17, 38, 124, 70, -124, 46, 98, 95, 108, 103, -124, 43, -11, 51, -20, 9, 21, 8, 16, 56, 74, 19, 49, 41, 34,
            64, 80, 0, 59, 40, 52, 36, 47, 62, 65, 118, 125, 108, 118, -118, 112, 110, 117, 119, -86, 68, 120, 117,
            -126, 125, -102, -71, -86, -84, -53, -106, -81, -74, -91, -61, -97, -82, -79, -70, -78, -78, -61, 0, 0, 0,
            0, 0, 0, 0};
    /**
     * Added to index before reading byteTable; the call sites pass indexes that cancel most of it,
     * e.g. -1399256698 + 1399256698 = 0 for the constructor's key.
     */
    private static int tableOffset = 1399256698;
    /**
     * Added to firstChar to form the first character of a decoded string.
     */
    private static int charBase = 751231527;
    /**
     * Added to length to give the number of characters to decode; a sum of -1 means the count is
     * read from the table instead.
     */
    private static int decodeShift = 92;
    private final Context context;
    /**
     * Package-private so storeGeneratedValue can write through it; it is opened once, in the
     * constructor.
     */
    final SharedPreferences prefs;

    /**
     * Opens the preference file whose name is decoded here: count is 92 + (-79) = 13 characters,
     * and mode 0 is MODE_PRIVATE.
     */
    @Inject
    DeviceInfoStore(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(decodeString(-751231444, -1399256698, -79, (byte) 0, (short) 51).intern(), 0);
    }

    @Override
    public final Observable<String> getNationalId() {
        SharedPreferences sharedPreferences;
        String key;
        int i = callIndex;
        // (i ^ 75) + ((i & 75) << 1) equals i + 75, since XOR adds without carries and the shifted
        // AND supplies them; with callIndex 1 this gives 76, which is even, so the else branch
        // runs.
        int i2 = (i ^ 75) + ((i & 75) << 1);
        callState = i2 % 128;
        if (i2 % 2 != 0) {
            sharedPreferences = this.prefs;
            // This branch decodes 92 + 52 = 144 characters, against 92 - 83 = 9 in the other, so
            // which key is read depends on the counter's parity.
            key = decodeString(-751231462, -1399256686, 52, (byte) 1, (short) 70);
        } else {
            sharedPreferences = this.prefs;
            key = decodeString(-751231462, -1399256686, -83, (byte) 0, (short) 7);
        }
        // The callable is built now, but Observable.fromCallable runs it only on subscription, so
        // the preference is read at subscribe time; "" is passed as its third argument.
        PreferenceReadCallable callable = new PreferenceReadCallable(sharedPreferences, key.intern(), "");
        int i3 = callState + 9;
        callIndex = i3 % 128;
        Observable<String> observable = Observable.fromCallable(callable);
        int i4 = (callState + 100) - 1;
        callIndex = i4 % 128;
        if (i4 % 2 == 0) {
            ((DeviceInfoStore) null).superHashCode();
        }
        return observable;
    }

    @Override
    public final Observable<String> getAvatar() {
        SharedPreferences sharedPreferences;
        String key;
        int i = (callState + 108) - 1;
        callIndex = i % 128;
        if (i % 2 == 0) {
            sharedPreferences = this.prefs;
            key = decodeString(-751231462, -1399256678, 102, (byte) 1, (short) 113);
        } else {
            sharedPreferences = this.prefs;
            // These arguments match setEmail's else branch, so in that case this reads the key
            // setEmail writes.
            key = decodeString(-751231462, -1399256678, -82, (byte) 0, (short) -97);
        }
        Observable<String> observable = Observable.fromCallable(new PreferenceReadCallable(sharedPreferences, key.intern(), ""));
        int i2 = callState;
        int i3 = (i2 + 44) - 1;
        callIndex = i3 % 128;
        return observable;
    }

    @Override
    public final Observable<String> getEmail() {
        SharedPreferences sharedPreferences;
        String key;
        int i = (callIndex + 116) - 1;
        callState = i % 128;
        if (i % 2 == 0) {
            sharedPreferences = this.prefs;
            // These arguments match setAddress's odd-counter branch, so both then name the same
            // key.
            key = decodeString(-751231456, -1399256669, -82, (byte) 0, (short) -16);
        } else {
            sharedPreferences = this.prefs;
            key = decodeString(-751231456, -1399256669, 113, (byte) 0, (short) 40);
        }
        Observable<String> observable = Observable.fromCallable(new PreferenceReadCallable(sharedPreferences, key.intern(), ""));
        int i2 = callState;
        // Adding -1 and then +1 leaves i2 + 9, by the same XOR-plus-carry identity.
        int i3 = ((i2 ^ 9) + ((i2 & 9) << 1)) - 1 + 1;
        callIndex = i3 % 128;
        return observable;
    }

    @Override
    public final Observable<String> getAddress() {
        SharedPreferences sharedPreferences2;
        String key;
        int i = callState;
        int i2 = (i ^ 109) + ((i & 109) << 1);
        callIndex = i2 % 128;
        if (i2 % 2 == 0) {
            sharedPreferences2 = this.prefs;
            key = decodeString(-751231444, -1399256660, 40, (byte) 1, (short) 82);
        } else {
            sharedPreferences2 = this.prefs;
            // These arguments match the key that storeGeneratedValue writes.
            key = decodeString(-751231444, -1399256660, -76, (byte) 0, (short) -47);
        }
        Observable<String> observable = Observable.fromCallable(new PreferenceReadCallable(sharedPreferences2, key.intern(), ""));
        // Each value read is passed through a KeyMapper built with this store, and the flatMap
        // emits whatever observable it returns.
        KeyMapper keyMapper = new KeyMapper(this);
        Observable<String> mapped = observable.flatMap(keyMapper);
        int i3 = ((callIndex & 37) << 1) + (callIndex ^ 37);
        callState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 77 / 0;
        }
        return mapped;
    }

    @Override
    public final Observable<String> getName() {
        int i = callState + 81;
        callIndex = i % 128;
        // Emits the app's package name from the Context rather than a stored value;
        // Observable.just captures it at call time.
        Observable<String> observable = Observable.just(this.context.getPackageName());
        int i2 = callState + 119;
        callIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 85 / 0;
        }
        return observable;
    }

    @Override
    public final Observable<VersionInfo> getSettings() {
        Observable<VersionInfo> observable;
        // Version code and name are read at call time and fall back to -1 and null when the
        // package lookup fails; the third field is a fixed string.
        VersionInfo versionInfo = new VersionInfo(getVersionCode(this.context), getVersionName(this.context), "1.10.1");
        int i = callState;
        // (i & 73) + (i | 73) equals i + 73, because the AND and the OR together count every set
        // bit of both operands once.
        int i2 = (i & 73) + (i | 73);
        callIndex = i2 % 128;
        if (i2 % 2 == 0) {
            observable = Observable.just(versionInfo);
            int i3 = 91 / 0;
        } else {
            observable = Observable.just(versionInfo);
        }
        int i4 = callState + 91;
        callIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 60 / 0;
        }
        return observable;
    }

    @Override
    public final Completable setName(String name) {
        SharedPreferences sharedPreferences;
        int length;
        byte xorKey;
        short shift;
        int i = callState + 3;
        callIndex = i % 128;
        if (i % 2 == 0) {
            sharedPreferences = this.prefs;
            length = 54;
            xorKey = 1;
            shift = 68;
        } else {
            sharedPreferences = this.prefs;
            length = -83;
            xorKey = 0;
            shift = 7;
        }
        int i2 = callIndex + 3;
        callState = i2 % 128;
        // With an odd counter the arguments (-83, 0, 7) match getNationalId's else branch, so both
        // then name the same key.
        String key = decodeString(-751231462, -1399256686, length, xorKey, shift).intern();
        // putString is staged on a new editor right away, but Completable.fromAction runs
        // EditorCommitter only when the result is subscribed, and runs it again on each
        // subscription.
        EditorCommitter editorCommitter = new EditorCommitter(sharedPreferences.edit().putString(key, name));
        int i3 = callIndex + 113;
        callState = i3 % 128;
        Completable result = Completable.fromAction(editorCommitter);
        int i4 = ((callIndex & 77) << 1) + (callIndex ^ 77);
        callState = i4 % 128;
        if (i4 % 2 != 0) {
            int size = ((Object[]) null).length;
        }
        return result;
    }

    @Override
    public final Observable<DeviceInfo4> getUserInfo() {
        Observable<DeviceInfo4> observable;
        // Every field is gathered here, before any subscription, so the emitted DeviceInfo4 is a
        // call-time snapshot shared by all subscribers.
        String readDeviceId = DeviceDetails.readDeviceId(this.context);
        String str = Build.MODEL;
        String str2 = Build.BRAND;
        String str3 = Build.DEVICE;
        // densityDpi comes from the metrics of the window service's default display.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        DeviceInfo4 deviceInfo4 = new DeviceInfo4(readDeviceId, str, str2, str3, displayMetrics.densityDpi, DeviceDetails.describeNfcState(this.context), DeviceDetails.describeScreenSize(this.context), Build.MANUFACTURER, DeviceDetails.describeBluetooth(this.context), Build.VERSION.SDK_INT, DeviceDetails.batteryLevelPercent(this.context));
        int i = callState;
        // Same identity as in getSettings: this is callState + 63.
        int i2 = (i & 63) + (i | 63);
        callIndex = i2 % 128;
        if (i2 % 2 == 0) {
            observable = Observable.just(deviceInfo4);
            int i3 = 7 / 0;
        } else {
            observable = Observable.just(deviceInfo4);
        }
        return observable;
    }

    @Override
    public final Observable<String> getBirthDate() {
        Observable<String> observable;
        int i = callState + 37;
        callIndex = i % 128;
        SharedPreferences sharedPreferences = this.prefs;
        int i2 = callIndex + 113;
        callState = i2 % 128;
        // Decodes 92 - 75 = 17 characters; saveAddress passes the same arguments, so it writes the
        // key read here.
        PreferenceReadCallable callable = new PreferenceReadCallable(sharedPreferences, decodeString(-751231462, -1399256645, -75, (byte) 0, (short) -119).intern(), "");
        int i3 = callState + 43;
        callIndex = i3 % 128;
        if (i3 % 2 == 0) {
            observable = Observable.fromCallable(callable);
            ((DeviceInfoStore) null).superHashCode();
        } else {
            observable = Observable.fromCallable(callable);
        }
        int i5 = callIndex;
        int i6 = (i5 & 125) + (i5 | 125);
        callState = i6 % 128;
        return observable;
    }

    @Override
    public final Completable setEmail(String email) {
        SharedPreferences sharedPreferences;
        String key;
        // ((c | 13) << 1) - (c ^ 13) equals c + 13, since OR is XOR plus AND; the sum is reduced
        // before it is stored.
        int i = (((callState | 13) << 1) - (callState ^ 13)) % 128;
        callIndex = i;
        if (i % 2 == 0) {
            sharedPreferences = this.prefs;
            key = decodeString(-751231462, -1399256678, 66, (byte) 0, (short) 58);
        } else {
            sharedPreferences = this.prefs;
            key = decodeString(-751231462, -1399256678, -82, (byte) 0, (short) -97);
        }
        Completable result = Completable.fromAction(new EditorCommitter(sharedPreferences.edit().putString(key.intern(), email)));
        int i2 = (callIndex ^ 14) + ((14 & callIndex) << 1);
        callState = (i2 - 1) % 128;
        return result;
    }

    @Override
    public final Completable setAddress(String address) {
        SharedPreferences.Editor editor;
        SharedPreferences sharedPreferences2;
        String key;
        int i = callState;
        int i2 = (i & 99) + (i | 99);
        callIndex = i2 % 128;
        if (i2 % 2 != 0) {
            sharedPreferences2 = this.prefs;
            // These arguments match getEmail's even-counter branch.
            key = decodeString(-751231456, -1399256669, -82, (byte) 0, (short) -16);
        } else {
            sharedPreferences2 = this.prefs;
            key = decodeString(-751231456, -1399256669, 51, (byte) 0, (short) 14);
        }
        int i3 = (callState ^ 21) + ((21 & callState) << 1);
        callIndex = i3 % 128;
        if (i3 % 2 == 0) {
            String intern = key.intern();
            editor = sharedPreferences2.edit().putString(intern, address);
            int i7 = 61 / 0;
        } else {
            String intern = key.intern();
            editor = sharedPreferences2.edit().putString(intern, address);
        }
        Completable result = Completable.fromAction(new EditorCommitter(editor));
        int i4 = callState;
        // Adds 6 with the carry identity, then subtracts 1 and adds 0, giving i4 + 5.
        int i5 = (((i4 ^ 6) + ((6 & i4) << 1)) - 1) + 0;
        callIndex = i5 % 128;
        return result;
    }

    @Override
    public final Observable<String> getPhone() {
        int i = ((callState | 9) << 1) - (callState ^ 9);
        callIndex = i % 128;
        SharedPreferences sharedPreferences = this.prefs;
        // The key arguments match setPhone's odd-counter branch, so the two share a key.
        PreferenceReadCallable callable = new PreferenceReadCallable(sharedPreferences, decodeString(-751231445, -1399256629, -75, (byte) 0, (short) 80).intern(), "");
        int i2 = callIndex;
        int i3 = (i2 & 97) + (i2 | 97);
        callState = i3 % 128;
        Observable<String> observable = Observable.fromCallable(callable);
        int i5 = callState;
        int i6 = (i5 & 73) + (i5 | 73);
        callIndex = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 33 / 0;
        }
        return observable;
    }

    @Override
    public final Completable setPhone(String phoneNumber) {
        SharedPreferences sharedPreferences;
        int length;
        byte xorKey;
        int i = callState;
        int i2 = (i ^ 117) + ((i & 117) << 1);
        callIndex = i2 % 128;
        if (i2 % 2 == 0) {
            sharedPreferences = this.prefs;
            length = 110;
            xorKey = 1;
        } else {
            sharedPreferences = this.prefs;
            length = -75;
            xorKey = 0;
        }
        int i3 = (callState + 48) - 1;
        callIndex = i3 % 128;
        // Only length and xorKey differ between the branches; shift stays 80.
        String str = decodeString(-751231445, -1399256629, length, xorKey, (short) 80).intern();
        int i4 = (callState ^ 102) + ((callState & 102) << 1) - 1;
        callIndex = i4 % 128;
        EditorCommitter editorCommitter = new EditorCommitter(sharedPreferences.edit().putString(str, phoneNumber));
        Completable result = Completable.fromAction(editorCommitter);
        int i5 = (callIndex ^ 104) + ((callIndex & 104) << 1) - 1;
        callState = i5 % 128;
        if (i5 % 2 != 0) {
            int i7 = 43 / 0;
        }
        return result;
    }

    @Override
    public final Completable saveAddress(AdAttribution adAttribution) {
        int i2 = callState + 111;
        callIndex = i2 % 128;
        SharedPreferences sharedPreferences = this.prefs;
        String intern = decodeString(-751231462, -1399256645, -75, (byte) 0, (short) -119).intern();
        // The converter is built from the runtime class of adAttribution, so a null argument
        // throws NullPointerException here.
        JsonConverter jsonConverter = new JsonConverter<>(adAttribution.getClass(), (byte) 0);
        // Returns the Completable that PreferenceBinder builds from the preferences, the decoded
        // key, the value and the converter's ToJsonFunction.
        Completable result = PreferenceBinder.bindPreference(sharedPreferences, intern, adAttribution, jsonConverter.new ToJsonFunction());
        int i3 = callState;
        int i4 = (i3 ^ 45) + ((i3 & 45) << 1);
        callIndex = i4 % 128;
        if (i4 % 2 == 0) {
            ((DeviceInfoStore) null).superHashCode();
        }
        return result;
    }

    /**
     * Looks up this app's own PackageInfo; a NameNotFoundException is printed and turned into -1.
     */
    private static int getVersionCode(Context context) {
        int i = callIndex + 121;
        callState = i % 128;
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
        int i2 = callIndex;
        int i3 = (i2 & 117) + (i2 | 117);
        callState = i3 % 128;
        return versionCode;
    }

    /**
     * Same lookup as getVersionCode, but yields versionName, or null when the lookup fails.
     */
    public static String getVersionName(Context context) {
        int i = callState + 69;
        callIndex = i % 128;
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        int i2 = callIndex + 83;
        callState = i2 % 128;
        String versionName;
        if (i2 % 2 != 0) {
            versionName = packageInfo.versionName;
            int size = ((Object[]) null).length;
        } else {
            versionName = packageInfo.versionName;
        }
        int i3 = callIndex + 47;
        callState = i3 % 128;
        return versionName;
    }

    // Creates a random URL-safe value from a UUID and stores it under the address key.
    static void storeGeneratedValue(DeviceInfoStore store) {
        UUID uuid = UUID.randomUUID();
        long mostSignificantBits = uuid.getMostSignificantBits();
        long leastSignificantBits = uuid.getLeastSignificantBits();
        // Packs the UUID's 128 bits big-endian: bytes 0-7 hold the most significant half and bytes
        // 8-15 the least significant.
        byte[] bytes = new byte[16];
        for (int i = 0; i < 8; i++) {
            int i2 = callState + 123;
            callIndex = i2 % 128;
            // For i = 0 the shift is 56, so the top byte comes first; for i = 7 it is 0.
            bytes[i] = (byte) (mostSignificantBits >>> (7 - i) * 8);
        }
        int i3 = 8;
        while (i3 < 16) {
            int i4 = callState + 101;
            callIndex = i4 % 128;
            if (i4 % 2 == 0) {
                bytes[i3] = (byte) (leastSignificantBits >>> (30 >> 106 / i3));
                i3 += 104;
                continue;
            }
            // (7 - i3) * 8 is negative here, but Java uses only the low six bits of a long shift
            // count: i3 = 8 gives -8, which acts as 56, and i3 = 15 gives -64, which acts as 0, so
            // this half is big-endian too.
            bytes[i3] = (byte) (leastSignificantBits >>> (7 - i3) * 8);
            i3++;
        }
        // 16 bytes encode to 24 Base64 characters ending in "==" padding; URL_SAFE replaces '+'
        // and '/' with '-' and '_'.
        String value = Base64.encodeToString(bytes, Base64.URL_SAFE);
        // Caps the stored value at 31 characters.
        if (value.length() > 31) {
            int i5 = callState + 45;
            callIndex = i5 % 128;
            value = value.substring(0, 31);
        }
        SharedPreferences.Editor editor = store.prefs.edit();
        // commit writes on the calling thread before this method returns.
        editor.putString(decodeString(-751231444, -1399256660, -76, (byte) 0, (short) -47).intern(),
                Html.escapeHtml(value));
        editor.commit();
    }

    // Uses the stored value, or generates and stores one first when it is empty.
    static ObservableSource<String> generateIfEmpty(DeviceInfoStore store, String value) {
        if (value.isEmpty()) {
            // For an empty value, ShutdownAction runs with this store when the result is
            // subscribed, and getAddress is then subscribed, so the emitted value comes from a
            // fresh read.
            Observable<String> observable = Completable.fromAction(new ShutdownAction(store)).andThen(store.getAddress());
            int i = callState + 87;
            callIndex = i % 128;
            if (i % 2 == 0) {
                int i2 = 72 / 0;
            }
            return observable;
        }
        // A non-empty value is emitted unchanged.
        Observable<String> observable = Observable.just(value);
        int i3 = callIndex + 125;
        callState = i3 % 128;
        if (i3 % 2 != 0) {
            int size = ((Object[]) null).length;
        }
        return observable;
    }

    // Decodes a string from the packed table.
    static String decodeString(int firstChar, int index, int length, byte xorKey, short shift) {
        StringBuilder sb = new StringBuilder();
        // The lengths passed in this class give positive counts, e.g. -79, -75 and -82 give 13, 17
        // and 10; only a length of -93 takes the table path.
        int count = decodeShift + length;
        boolean fromTable = count == -1;
        if (fromTable) {
            int i = callState + 101;
            callIndex = i % 128;
            if (byteTable != null) {
                // The stored length sits at tableOffset + index, and decodeShift is added to it as
                // well.
                count = (byte) (byteTable[tableOffset + index] + decodeShift);
            } else {
                count = (short) (shortTable[tableOffset + index] + decodeShift);
            }
        }
        // A count of zero or less returns an empty string.
        if (count > 0) {
            // Reading runs backwards from here; for the constructor's key, index + tableOffset is
            // 0 and count is 13, so bytes 11 down to 0 are used.
            int position = index + count - 2 + tableOffset;
            if (!fromTable) {
                int i2 = callState + 75;
                callIndex = i2 % 128;
            } else {
                // Moves one further when the count came from the table, skipping the length byte.
                position++;
            }
            // The first character comes from the arguments alone and reads nothing from the table.
            char c = (char) (charBase + firstChar);
            sb.append(c);
            for (int i3 = 1; i3 < count; i3++) {
                int i4 = callIndex + 17;
                callState = i4 % 128;
                if (byteTable != null) {
                    // Each later character is the previous one plus the table byte with shift
                    // added, cut to a byte and XORed with xorKey, so the table holds differences
                    // between neighbouring characters.
                    c = (char) (((byte) (byteTable[position--] + shift) ^ xorKey) + c);
                } else {
                    c = (char) (((short) (shortTable[position--] + shift) ^ xorKey) + c);
                    int i5 = callIndex + 25;
                    callState = i5 % 128;
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Returns the identity hash from Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
