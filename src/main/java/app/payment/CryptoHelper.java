/*
 * Hybrid encryption helper. encrypt RSA-encrypts the caller's AES key with the certificate
 * loader's public key and AES/CBC-encrypts the text under a fresh random IV, then joins the parts
 * with '#'. decrypt reads an IV and a ciphertext from a '#'-separated string and decrypts them
 * with the key it is given. The singleton is built once, so the first Context passed to
 * getInstance decides which assets the certificate is loaded from.
 */
package app.payment;

import android.content.Context;
import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;

public final class CryptoHelper {
    private static CryptoHelper instance = null;
    private final RsaCertificateLoader certLoader;

    private CryptoHelper(Context context) {
        this.certLoader = new RsaCertificateLoader(context);
    }

    /**
     * Not synchronized; later context arguments are ignored once the instance exists.
     */
    public static CryptoHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CryptoHelper(context);
        }
        return instance;
    }

    /**
     * Returns "2#" + wrapped key + "#" + IV + "#" + ciphertext, each part Base64 with flag 2,
     * which means no line breaks.
     */
    public final String encrypt(String plainText, byte[] key) throws Exception {
        Random random = SecureRandom.getInstance("SHA1PRNG");
        // 16 bytes is the AES block size, which CBC requires as the IV length.
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        new IvParameterSpec(iv);
        AesKeyIv aesKeyIv = new AesKeyIv(key, iv);
        RsaCertificateLoader rsaCertificateLoader = this.certLoader;
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE; the raw AES key is what gets RSA-encrypted, so the holder
        // of the matching private key can recover it.
        cipher.init(1, rsaCertificateLoader.publicKey);
        String encryptedKey = Base64.encodeToString(cipher.doFinal(key), 2);
        Cipher cipher2 = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher2.init(1, aesKeyIv.keySpec, aesKeyIv.ivSpec);
        byte[] encrypted = cipher2.doFinal(plainText.getBytes("UTF-8"));
        String encryptedText = new String(Base64.encode(encrypted, 2), "UTF-8");
        return "2#" + encryptedKey.trim() + "#" + Base64.encodeToString(iv, 2) + "#" + encryptedText;
    }

    /**
     * Takes the IV from field 1 and the ciphertext from field 2 of the '#'-separated input, for
     * example "v#IV#DATA".
     */
    public static String decrypt(String cipherText, byte[] key) throws Exception {
        String ivPart = cipherText.split("#")[1];
        String dataPart = cipherText.split("#")[2];
        byte[] iv = Base64.decode(ivPart, 2);
        AesKeyIv aesKeyIv = new AesKeyIv(key, iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode 2 is Cipher.DECRYPT_MODE; a wrong key or damaged data usually fails the padding
        // check in doFinal and throws.
        cipher.init(2, aesKeyIv.keySpec, aesKeyIv.ivSpec);
        byte[] decrypted = cipher.doFinal(Base64.decode(dataPart, 2));
        return new String(decrypted, "UTF-8");
    }

    /**
     * Produces a 128-bit key, that is 16 encoded bytes, in the form encrypt and decrypt take.
     */
    public static byte[] generateKey() throws NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
        keyGenerator.init(128, new SecureRandom());
        return keyGenerator.generateKey().getEncoded();
    }
}
