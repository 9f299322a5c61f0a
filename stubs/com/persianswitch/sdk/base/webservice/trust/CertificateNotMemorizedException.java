/*
 * Stand-in for the Asan Pardakht payment SDK's CertificateNotMemorizedException (com.persianswitch.sdk), which
 * no registry serves: a server certificate chain that is neither trusted nor memorized.
 */
package com.persianswitch.sdk.base.webservice.trust;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public class CertificateNotMemorizedException extends CertificateException {

    public CertificateNotMemorizedException(X509Certificate[] chain) {
        super("certificate chain not memorized (" + chain.length + " certificates)");
    }
}
