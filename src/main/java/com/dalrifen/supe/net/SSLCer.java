/*
 * Builds TLS trust from a certificate store bundled as a raw app resource. loadCertificates reads
 * a BKS keystore with the given password, initializes a TrustManagerFactory and a TLS SSLContext
 * from it, and keeps the first trust manager and the context's socket factory. Both getters return
 * null until loadCertificates has succeeded.
 */
package com.dalrifen.supe.net;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class SSLCer {

    private X509TrustManager trustManager;
    private SSLSocketFactory socketFactory;


    public void loadCertificates( Context context, int certResourceId, String certPassword )
            throws IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException, CertificateException
    {

        KeyStore keyStore = KeyStore.getInstance("BKS");
        InputStream is = openRawCertificate( context, certResourceId );

        try

        {
            // The finally block closes the stream even when a wrong password or corrupt store
            // makes load throw.
            keyStore.load(is, certPassword.toCharArray());

        } finally

        {
            is.close();
        }

        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);

        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Passing null key managers means no client certificate is presented. Passing null
        // randomness selects the default source.
        sslContext.init(null, tmf.getTrustManagers(), null);

        // The first manager is cast to X509TrustManager and kept with the socket factory built
        // from the same managers, so the two match when used together.
        trustManager = (X509TrustManager) (tmf.getTrustManagers())[0];
        socketFactory = sslContext.getSocketFactory();
    }

    private InputStream openRawCertificate( Context context, int certResourceId )
            throws IOException, CertificateException
    {

        return context.getResources().openRawResource(certResourceId);
    }

    public X509TrustManager getTrustManager()
    {
        return trustManager;
    }

    public SSLSocketFactory getSocketFactory()
    {
        return socketFactory;
    }
}
