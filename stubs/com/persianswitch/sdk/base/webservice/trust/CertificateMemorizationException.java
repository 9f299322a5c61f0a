/*
 * Stand-in for the Asan Pardakht payment SDK's CertificateMemorizationException (com.persianswitch.sdk), which
 * no registry serves: a certificate chain could not be memorized.
 */
package com.persianswitch.sdk.base.webservice.trust;

import java.security.cert.CertificateException;

public class CertificateMemorizationException extends CertificateException {

    public CertificateMemorizationException(Throwable cause) {
        super(cause);
    }
}
