/*
 * Stand-in for the Asan Pardakht payment SDK's encrypted store (com.persianswitch.sdk, which no registry
 * serves): DatabasePreferences whose values are AES-encrypted with a key made from the host's security token
 * and a stored salt. validate throws DecryptionException when a stored value can't be read with that key.
 */
package app.payment;

import android.util.Base64;

import com.persianswitch.sdk.base.security.DecryptionException;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedPrefs extends DatabasePreferences {
    private final SecretKeySpec key;

    public EncryptedPrefs(String keyAlias, String salt, AndroidPrefsSource source, String category) {
        super(source, category);
        try {
            key = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest((keyAlias + salt).getBytes("UTF-8")), "AES");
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

    @Override
    public String encode(String s) {
        if (s == null) {
            return null;
        }
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(s.getBytes("UTF-8"));
            byte[] out = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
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
            byte[] in = Base64.decode(s, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), "UTF-8");
        } catch (Exception e) {
            throw new DecryptionException("A stored value can't be decrypted with this security token", false);
        }
    }
}
