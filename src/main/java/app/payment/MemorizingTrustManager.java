/*
 * Checks certificate chains first against a key store of remembered certificates, then against the
 * platform's default trust store, and can remember and accept a chain that both reject. The
 * constructor loads the remembered store from the configured file, or starts it empty when the
 * file is missing. memorizeCertificates adds a chain, rebuilds both trust managers and writes the
 * store back to that file. Memorizing is allowed only while that file does not exist, so once it
 * has been written, later unknown chains fail with CertificateNotMemorizedException. Both check
 * methods are synchronized, so memorization and rebuilding never overlap between calls to them.
 */
package app.payment;

import com.persianswitch.sdk.base.webservice.trust.CertificateMemorizationException;
import com.persianswitch.sdk.base.webservice.trust.CertificateNotMemorizedException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * This x509 trust manager implementation memorize unknown certificates as trusted and use if there is no intrusion
 */
public final class MemorizingTrustManager implements X509TrustManager {

    private KeyStore memorizedKeyStore;
    // null: the platform's default trust store
    private KeyStore systemKeyStore;

    /**
     * Both are rebuilt by initTrustManagers, which must run again whenever memorizedKeyStore
     * changes, or the checks will not see the new entries.
     */
    private X509TrustManager memorizedTrustManager;
    private X509TrustManager systemTrustManager;

    private MemorizationConfig memorizationConfig;

    public MemorizingTrustManager(MemorizationConfig memorizationConfig)
            throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
        this.memorizationConfig = memorizationConfig;
        memorizedKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        if (memorizationConfig.keyStoreFile.exists()) {
            try (FileInputStream in = new FileInputStream(memorizationConfig.keyStoreFile)) {
                memorizedKeyStore.load(in, memorizationConfig.password.toCharArray());
            }
        } else {
            // Loading with a null stream creates an empty store, so the trust managers always have
            // a store to build from, even before anything is remembered.
            memorizedKeyStore.load(null, null);
        }
        initTrustManagers();
    }

    @Override
    public synchronized void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try { //check our own keystore
            memorizedTrustManager.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            try { //see if we can check in system
                systemTrustManager.checkClientTrusted(chain, authType);
            } catch (CertificateException e1) {
                // Throws unless memorization is enabled and no store file exists yet. For example,
                // with enabled set to true and the file already on disk, an unknown chain is
                // rejected instead of remembered.
                if (!memorizationConfig.enabled || memorizationConfig.keyStoreFile.exists()) {
                    throw new CertificateNotMemorizedException(chain);
                }
                try {
                    memorizeCertificates(chain);
                } catch (Exception e2) {
                    throw new CertificateMemorizationException(e2);
                }
            }
        }
    }

    @Override
    public synchronized void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        try { //check our own keystore
            memorizedTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            try { //see if we can check in system
                systemTrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException e1) {
                // Same rule as in checkClientTrusted. When it passes, the chain is remembered and
                // the method returns normally, so the chain counts as trusted for this check.
                if (!memorizationConfig.enabled || memorizationConfig.keyStoreFile.exists()) {
                    throw new CertificateNotMemorizedException(chain);
                }
                try {
                    memorizeCertificates(chain);
                } catch (Exception e2) {
                    throw new CertificateMemorizationException(e2);
                }
            }
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array, so this manager names no accepted issuers.
        return new X509Certificate[0];
    }

    /**
     * Each certificate is stored under its subject DN, so a chain entry with the same DN as an
     * existing entry replaces it. The trust managers are rebuilt before the file is written, so
     * the in-memory checks include the new entries from then on.
     */
    private void memorizeCertificates(X509Certificate[] chain)
            throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
        for (X509Certificate certificate : chain) {
            String dn = certificate.getSubjectDN().getName();
            memorizedKeyStore.setCertificateEntry(dn, certificate);
        }

        initTrustManagers();

        try (FileOutputStream out = new FileOutputStream(memorizationConfig.keyStoreFile)) {
            memorizedKeyStore.store(out, memorizationConfig.password.toCharArray());
        }
    }

    /**
     * Takes the first X509TrustManager each factory offers. systemKeyStore is never assigned in
     * this class, and initializing a factory with a null key store makes it use the platform's
     * default trust store.
     */
    private void initTrustManagers() throws KeyStoreException, NoSuchAlgorithmException {
        TrustManagerFactory tmf;
        tmf = TrustManagerFactory.getInstance("X509");
        tmf.init(memorizedKeyStore);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                memorizedTrustManager = (X509TrustManager) tm;
                break;
            }
        }

        tmf = TrustManagerFactory.getInstance("X509");
        tmf.init(systemKeyStore);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                systemTrustManager = (X509TrustManager) tm;
                break;
            }
        }
    }

    /**
     * Contains information for memorization of certificates
     */
    public final static class MemorizationConfig {
        /**
         * Used both when the file is loaded and whenever it is written, so it must be non-null by
         * then because toCharArray is called on it.
         */
        String password;
        File keyStoreFile;
        boolean enabled;
    }
}
