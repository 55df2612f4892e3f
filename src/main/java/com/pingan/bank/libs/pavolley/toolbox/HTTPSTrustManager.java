/*
 * Pins the server's public key. The trust manager accepts a chain only when the leaf certificate's
 * RSA public key, hex-encoded, equals the key string chosen by PAVolley. installSslSocketFactory
 * builds a TLS context around that trust manager and makes its socket factory the default for
 * HttpsURLConnection. The key string is read once when the class loads, so PAVolley.init must set
 * the debug flag first.
 */
package com.pingan.bank.libs.pavolley.toolbox;

import android.util.Log;

import com.pingan.bank.libs.pavolley.PAVolley;

import java.math.BigInteger;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * SSL 证书认证
 */
public class HTTPSTrustManager implements X509TrustManager {

    /**
     * Created on first install and reused on later installs.
     */
    private static TrustManager[] trustManagers;
    private static final X509Certificate[] noCertificates = new X509Certificate[0];
    /**
     * Captured at class initialization; later changes to the debug flag do not switch the key.
     */
    private static final String sslPubKey = PAVolley.getSslPubKey();


    @Override
    public void checkClientTrusted(X509Certificate[] certificates, String authType) {

    }

    @Override
    public void checkServerTrusted(X509Certificate[] certificates, String authType) throws CertificateException {

        // Only the leaf certificate, certificates[0], is checked.
        RSAPublicKey pubKey = (RSAPublicKey) certificates[0].getPublicKey();

        // getEncoded returns DER SubjectPublicKeyInfo bytes. Signum 1 makes them read as an
        // unsigned number, and toString(16) gives lowercase hex with no leading zeros; for
        // example, bytes 0x30 0x82 give "3082". equalsIgnoreCase also accepts an uppercase pinned
        // string.
        String encoded = new BigInteger(1 /* positive */, pubKey.getEncoded()).toString(16);
        final boolean expected = sslPubKey.equalsIgnoreCase(encoded);
        if (PAVolley.isSSL_DEBUG()) {
            // Logs the computed hex so the exact value being compared can be seen.
            Log.d("PAVolley", "Got Pub Key:" + encoded);
        }
        if (!expected) {
            throw new CertificateException("PAVolley CertificateException, Exit!");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return noCertificates;
    }


    /**
     * Installs the default hostname verifier and an HTTPS SSL socket factory
     * that checks the server's public key against the configured one.
     */
    public static void installSslSocketFactory() {

        SSLContext sslContext = null;

        // Set up own TrustManager
        if (trustManagers == null) {
            trustManagers = new TrustManager[]{new HTTPSTrustManager()};
        }

        try {
            // Null key managers and a null SecureRandom make init use the defaults.
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, null);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        // Applies to every HttpsURLConnection the process opens afterwards.
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }
}
