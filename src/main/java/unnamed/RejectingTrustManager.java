/*
 * An X509TrustManager that throws CertificateException for every client and server chain and
 * reports an empty list of accepted issuers. A TLS handshake that depends only on it cannot pass
 * the certificate check.
 */
package unnamed;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class RejectingTrustManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        throw new CertificateException();
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        throw new CertificateException();
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return BaseParser.EMPTY_CERTIFICATES;
    }
}
