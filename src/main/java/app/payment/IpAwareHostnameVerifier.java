/*
 * Checks a TLS server's identity. A hostname that is a dotted IPv4 literal must equal, as text,
 * one of the iPAddress entries of the peer's first certificate. Any other name goes to the wrapped
 * HostnameVerifier. getIpAddresses yields an empty list when the certificate has no such entries
 * or cannot be parsed.
 */
package app.payment;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class IpAwareHostnameVerifier implements HostnameVerifier {
    private HostnameVerifier delegate;

    public IpAwareHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.delegate = hostnameVerifier;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        try {
            hostname = hostname.trim();
            // IPv4 literals are matched against the certificate's IP address entries
            if (Pattern.compile("^(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$").matcher(hostname).find()) {
                for (String ipAddress : getIpAddresses((X509Certificate) session.getPeerCertificates()[0])) {
                    if (hostname.equals(ipAddress)) {
                        return true;
                    }
                }
                return false;
            }
            return this.delegate.verify(hostname, session);
        } catch (SSLException e) {
            // When the peer is unverified, getPeerCertificates throws an SSLException subtype,
            // which becomes a failed check rather than an error.
            return false;
        }
    }

    private static List<String> getIpAddresses(X509Certificate certificate) {
        List<String> ipAddresses = new ArrayList<>();
        try {
            Collection<List<?>> subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            // Each alternative-name entry is a list of a type Integer followed by its value.
            // Entries that are null, shorter than two or lack a type are skipped.
            for (List<?> entry : subjectAlternativeNames) {
                if (entry != null) {
                    if (entry.size() >= 2) {
                        Integer type = (Integer) entry.get(0);
                        if (type != null) {
                            // 7 is the iPAddress name type
                            if (type.intValue() == 7) {
                                String address = (String) entry.get(1);
                                if (address != null) {
                                    ipAddresses.add(address);
                                }
                            }
                        }
                    }
                }
            }
            return ipAddresses;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }
}
