/*
 * Persists payment values in a private SharedPreferences file: a token as a plain string, and a
 * settings Profile and a Balance as JSON strings converted by JsonConverter. Every preference
 * name, the file name included, is rebuilt on each call by decode from the static tables instead
 * of being held as a literal. Reads are wrapped in Observable.fromCallable and writes in
 * Completable, so the preferences are not read and edits are not committed until the caller
 * subscribes.
 */
package app.payment;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * A {@code CardApi} implementation leveraging on android {@link SharedPreferences}
 * to store and retrieve data.
 */
public final class PreferenceStore implements UserApi2, CardApi {

    private static short[] encodedShorts;
    /**
     * Signed byte table that decode walks backwards; while it is non-null, decode reads from it
     * and never from encodedShorts.
     */
    private static byte[] encoded = {1, -13, 2, 66, -70, 6, -7, 6, 12, 0, 34, 13, -14, 30, -31, 6, -7, 6, 12, 0, 34, -1, 6,
            -10, 0, 14, 18, -33, 6, -7, 6, 12, 0, 34, 15, -7, 0, 11, 10, -29, 6, -7, 6, 12, 0, 34, 0, 0, 0, 0};
    /**
     * Offsets added in decode: indexBase to table positions, charBase to the first character and
     * lengthBase to the requested length.
     */
    private static int indexBase = -1021515823;
    private static int charBase = -738467095;
    private static int lengthBase = 95;

    private final SharedPreferences preferences;

    @Inject
    PreferenceStore(Context context) {
        // The file name is derived once here, and every later key is looked up in this same file.
        String key = decode(738467160, 1021515823, -83, (byte) 0, (short) 0);
        preferences = context.getSharedPreferences(key.intern(), Context.MODE_PRIVATE);
    }

    @Override
    public final Observable<Profile> getSettings() {
        // The settings, token and balance keys use different second arguments, so each reads its
        // own table range.
        String key = decode(738467160, 1021515834, -84, (byte) 0, (short) 0).intern();
        Profile settings = Profile.EMPTY;
        JsonConverter converter = new JsonConverter<>(settings.getClass(), (byte) 0);
        JsonConverter.FromJsonFunction parser = converter.new FromJsonFunction();
        // A missing key yields the empty string, which is passed on to the mapper.
        PreferenceReadCallable read = new PreferenceReadCallable(preferences, key, "");
        Observable from = Observable.fromCallable(read);
        // The mapper is given the EMPTY Profile together with the JSON parser, so the raw string
        // from the read goes through both.
        FallbackMapper mapper = new FallbackMapper(settings, parser);
        return from.map(mapper);
    }

    @Override
    public final Observable<String> getToken() {
        String key = decode(738467160, 1021515844, -81, (byte) 0, (short) 0).intern();
        return Observable.fromCallable(new PreferenceReadCallable(preferences, key, ""));
    }

    @Override
    public final Observable<Balance> getBalance() {
        String key = decode(738467160, 1021515857, -82, (byte) 0, (short) 0).intern();
        Balance balance = Balance.EMPTY;
        JsonConverter converter = new JsonConverter<>(balance.getClass(), (byte) 0);
        JsonConverter.FromJsonFunction parser = converter.new FromJsonFunction();
        PreferenceReadCallable read = new PreferenceReadCallable(preferences, key, "");
        Observable from = Observable.fromCallable(read);
        FallbackMapper mapper = new FallbackMapper(balance, parser);
        return from.map(mapper);
    }

    @Override
    public final Observable<Merchant> getCard(String str) {
        return null;
    }

    @Override
    public final Observable<AppConfig> getTransactions() {
        return null;
    }

    @Override
    public final Observable<InviteInfo> getProfile() {
        return null;
    }

    @Override
    public final Observable<Balance> updateSettings(Profile profile) {
        return null;
    }

    @Override
    public final Completable deleteCard(String str) {
        String key = decode(738467160, 1021515844, -81, (byte) 0, (short) 0).intern();
        // The same key getToken reads, so the given string becomes the next token value; putString
        // is applied now, but the commit waits for subscription.
        SharedPreferences.Editor editor = preferences.edit().putString(key, str);
        return Completable.fromAction(new EditorCommitter(editor));
    }

    @Override
    public final Completable saveBalance(Balance balance) {
        String key = decode(738467160, 1021515857, -82, (byte) 0, (short) 0).intern();
        JsonConverter converter = new JsonConverter<>(balance.getClass(), (byte) 0);
        // The balance is turned into JSON by the ToJsonFunction and bound under the balance key
        // that getBalance reads.
        return PreferenceBinder.bindPreference(preferences, key, balance, converter.new ToJsonFunction());
    }

    @Override
    public final Completable clear() {
        // Wipes every key in this file, the token, settings and balance included, once the
        // Completable is subscribed.
        return Completable.fromAction(new EditorCommitter(this.preferences.edit().clear()));
    }

    /**
     * Rebuilds a string from the encoded table, reading it backwards from the given position.
     */
    private static String decode(int base, int key, int offset, byte b, short value) {
        StringBuilder out = new StringBuilder();
        int length = lengthBase + offset;
        // A sum of exactly -1 marks that the real length is stored in the table itself, at
        // position indexBase plus key.
        boolean lengthInTable = length == -1;
        if (lengthInTable) {
            if (encoded != null) {
                length = (byte) (encoded[indexBase + key] + lengthBase);
            } else {
                length = (short) (encodedShorts[indexBase + key] + lengthBase);
            }
        }
        if (length > 0) {
            // Starts at the last table entry of the string and moves toward key. When the length
            // came from the table, the index shifts by one so that the length entry is not read as
            // a character.
            int index = key + length - 2 + indexBase + (lengthInTable ? 1 : 0);
            // The first character comes only from the arguments, not from the table, so a length
            // of 1 needs no table read.
            char c = (char) (charBase + base);
            out.append(c);
            for (int i = 1; i < length; i++) {
                if (encoded != null) {
                    // Each character is the previous one plus the table entry shifted by value and
                    // XORed with b. With b and value both 0, as at every call here, it is simply
                    // the previous character plus the entry.
                    c = (char) (((byte) (encoded[index--] + value) ^ b) + c);
                } else {
                    c = (char) (((short) (encodedShorts[index--] + value) ^ b) + c);
                }
                out.append(c);
            }
        }
        return out.toString();
    }
}
