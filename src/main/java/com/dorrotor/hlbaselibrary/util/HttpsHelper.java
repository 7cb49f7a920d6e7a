/*
 * Builds the TLS parameters OkHttp needs. getSslSocketFactory reads every stream into bytes and
 * parses the certificates, which trustManagerFor loads into an in-memory KeyStore. From that it
 * takes an X509TrustManager and initialises a TLS SSLContext with it. The socket factory and the
 * trust manager are returned together, and checked failures surface as IllegalStateException.
 */
package com.dorrotor.hlbaselibrary.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS setup for OkHttp.
 */
public class HttpsHelper {

    /**
     * The pair OkHttpClient.Builder.sslSocketFactory takes.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * Builds a TLS socket factory that trusts the given X.509 certificates (PEM or DER, several
     * per stream allowed) and nothing else. When the streams hold no certificate at all, e.g. a
     * single empty stream, it trusts the platform's default CAs instead. The streams are read to
     * the end and closed.
     */
    public static SSLParams getSslSocketFactory(InputStream... certificates) {
        try {
            X509TrustManager trustManager = trustManagerFor(readCertificates(certificates));
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers, so no client certificate is offered, and a null SecureRandom means
            // the default source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (GeneralSecurityException | IOException e) {
            // Callers need not handle checked exceptions; a malformed certificate, for example,
            // arrives here as a CertificateException, which is a GeneralSecurityException.
            throw new IllegalStateException("Unable to set up TLS", e);
        }
    }

    private static List<Certificate> readCertificates(InputStream... streams) throws GeneralSecurityException, IOException {
        List<Certificate> result = new ArrayList<>();
        // A null varargs array counts as no certificates, which leads to the platform CAs.
        if (streams == null) {
            return result;
        }
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        for (InputStream stream : streams) {
            // Null entries are skipped, and the remaining streams are still read.
            if (stream == null) {
                continue;
            }
            byte[] bytes;
            // The finally block closes the stream even when reading fails.
            try {
                bytes = readAll(stream);
            } finally {
                stream.close();
            }
            // An empty stream adds nothing instead of being handed to the parser.
            if (bytes.length > 0) {
                // Every certificate in the stream is taken, so a PEM bundle holding two
                // certificates adds two.
                result.addAll(factory.generateCertificates(new ByteArrayInputStream(bytes)));
            }
        }
        return result;
    }

    /**
     * A null KeyStore makes the factory fall back to the platform's trusted CAs.
     */
    private static X509TrustManager trustManagerFor(List<Certificate> certificates) throws GeneralSecurityException, IOException {
        KeyStore keyStore = null;
        if (!certificates.isEmpty()) {
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // An empty keystore must be loaded before entries can be set.
            keyStore.load(null, null);
            for (int i = 0; i < certificates.size(); i++) {
                // Aliases "certificate0", "certificate1" and so on stay unique by index, so no
                // entry replaces another.
                keyStore.setCertificateEntry("certificate" + i, certificates.get(i));
            }
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        // The first X509TrustManager the factory offers is used.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 4 KB chunks until read returns -1 at the end of the stream.
        byte[] buffer = new byte[4096];
        int read;
        while ((read = stream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
