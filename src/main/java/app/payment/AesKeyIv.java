/*
 * Holds an AES key spec and an IV spec built from raw bytes, so that one object carries both
 * values needed to initialise an AES/CBC cipher.
 */
package app.payment;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesKeyIv {
    AlgorithmParameterSpec ivSpec;
    final SecretKeySpec keySpec;

    /**
     * The key length is not checked here; a length AES cannot use fails only when a cipher is
     * initialised with keySpec.
     */
    protected AesKeyIv(byte[] key, byte[] iv) throws GeneralSecurityException {
        this.keySpec = new SecretKeySpec(key, "AES");
        this.ivSpec = new IvParameterSpec(iv);
    }
}
