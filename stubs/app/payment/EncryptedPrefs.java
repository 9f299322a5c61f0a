/*
 * Stand-in for the Asan Pardakht payment SDK's encrypted store (com.persianswitch.sdk, which no registry
 * serves): DatabasePreferences whose values are AES-encrypted with a key made from the host's security token
 * and a stored salt, in the form CryptoHelper.decrypt reads. validate throws DecryptionException when a stored
 * value can't be read with that key.
 */
package app.payment;

import android.util.Base64;

import com.persianswitch.sdk.base.security.DecryptionException;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;

public final class EncryptedPrefs extends DatabasePreferences {
    private final byte[] key;

    public EncryptedPrefs(String keyAlias, String salt, AndroidPrefsSource source, String category) {
        super(source, category);
        try {
            key = MessageDigest.getInstance("SHA-256").digest((keyAlias + salt).getBytes("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String generateSalt() {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return Base64.encodeToString(salt, Base64.NO_WRAP);
    }

    public static void validate(Preferences preferences) {
        if (preferences instanceof EncryptedPrefs) {
            EncryptedPrefs prefs = (EncryptedPrefs) preferences;
            for (StoredValue value : prefs.findAll()) {
                prefs.decode(value.value);
            }
        }
    }

    /**
     * "#" IV "#" cipher text, both in Base64.
     */
    @Override
    public String encode(String s) {
        if (s == null) {
            return null;
        }
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            AesKeyIv aesKeyIv = new AesKeyIv(key, iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKeyIv.keySpec, aesKeyIv.ivSpec);
            return "#" + Base64.encodeToString(iv, Base64.NO_WRAP) + "#"
                    + Base64.encodeToString(cipher.doFinal(s.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String decode(String s) {
        if (s == null) {
            return null;
        }
        try {
            return CryptoHelper.decrypt(s, key);
        } catch (Exception e) {
            throw new DecryptionException("A stored value can't be decrypted with this security token", false);
        }
    }
}
