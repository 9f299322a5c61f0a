/*
 * Loads an X.509 certificate from the app's assets and keeps its public key for RSA encryption.
 * The asset name, and the class and method used to open it, are built at run time by decodeString
 * from the static byte table and seed. The opening method is invoked by reflection on the
 * AssetManager. Any failure ends the constructor with a throw, so a constructed instance always
 * holds a key.
 */
package app.payment;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;

public final class RsaCertificateLoader {
    /**
     * Read only by decodeString, which together with seed produces every name used in the
     * constructor.
     */
    private static final byte[] certBlob;
    private static int seed;
    final PublicKey publicKey;

    /**
     * Any Exception becomes a RuntimeException with no cause; other throwables, such as Errors,
     * reach the outer catch and are rethrown as they are.
     */
    protected RsaCertificateLoader(Context context) {
        try {
            try {
                AssetManager assets = context.getResources().getAssets();
                String name = decodeString((byte) certBlob[2], (byte) (-certBlob[27]), (byte) certBlob[2]);
                InputStream inputStream;
                try {
                    Object[] args = {name};
                    // The stream comes from a method looked up by reflection on the AssetManager.
                    inputStream = (InputStream) Class.forName(decodeString((byte) (-certBlob[6]), (byte) certBlob[2], (byte) (-certBlob[10]))).getMethod(decodeString((byte) (seed & 236), (byte) (seed & 14), (byte) certBlob[9]), String.class).invoke(assets, args);
                } catch (Throwable th) {
                    // Reflection wraps a failure of the invoked method in
                    // InvocationTargetException; rethrowing its cause surfaces the real error.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                DataInputStream dataInputStream = new DataInputStream(inputStream);
                // available() is taken as the whole size of the asset, and the full certificate is
                // read into one array before parsing.
                byte[] certBytes = new byte[dataInputStream.available()];
                dataInputStream.readFully(certBytes);
                dataInputStream.close();
                // CryptoHelper passes this key to an RSA/ECB/PKCS1Padding cipher to wrap AES keys.
                this.publicKey = CertificateFactory.getInstance("X509").generateCertificate(new ByteArrayInputStream(certBytes)).getPublicKey();
            } catch (Exception unused) {
                throw new RuntimeException();
            }
        } catch (Throwable th3) {
            throw RsaCertificateLoader.<RuntimeException>sneakyThrow(th3);
        }
    }

    // Decodes a string from the byte table.
    private static String decodeString(short offset, int lengthParam, byte base) {
        int value = 112 - base;
        int length = 32 - lengthParam * 2;
        int index = offset + 4;
        byte[] blob = certBlob;
        int pos = 0;
        byte[] out = new byte[length];
        int last = length - 1;
        if (blob == null) {
            int previous = index;
            index++;
            value = previous + -last - 3;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                // This String constructor sets each char's high byte to the hibyte argument 0, so
                // each byte becomes one char.
                return new String(out, 0);
            }
            byte delta = blob[index];
            pos++;
            index++;
            value = value + -delta - 3;
        }
    }

    /**
     * The erased cast rethrows without wrapping; the RuntimeException return type lets the caller
     * write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        seed = 63;
        certBlob = new byte[]{25, -46, 0, -64, -8, 16, -13, 0, 3, 1, -15, 3, -23, 72, -56, -18, -5, -16, 7, -17, 0, 3, 2, 51, -56, -15, -2, -9, 12, -12, -9, 67, -71, 10, -17, 66, -22, -53, -3, 11, -18, 36, -23, -16, 10, -9, -1, -16, -4, 8, -12};
    }
}
