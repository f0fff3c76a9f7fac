/*
 * Delegates X.509 certificate trust decisions to the platform's default trust manager, built once
 * from the default TrustManagerFactory algorithm initialised with a null KeyStore, which selects
 * the system trust store. A lazily created singleton holds that delegate. If the delegate could
 * not be obtained, both check methods reject every chain with CertificateException, and
 * getAcceptedIssuers returns an empty array.
 */
package com.zalvono.sylib.syapi.webapi.net;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Web API default certs verification manager
 */

public class VerifyCertsManager implements X509TrustManager{

    private static VerifyCertsManager sInstance;

    /**
     * Stays null when the factory lookup or init throws, and every method below checks it before
     * delegating.
     */
    private X509TrustManager mTrustManager = null;

    private VerifyCertsManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);

            //use the platform default TrustManager
            mTrustManager = (X509TrustManager)trustManagerFactory.getTrustManagers()[0];
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            //do nothing
        }
    }

    public static VerifyCertsManager getInstance() {
        // Checked once outside the class lock and again inside it, so only the first callers
        // synchronise and a thread that waited on the lock reuses the instance already built.
        if (sInstance == null) {
            synchronized (VerifyCertsManager.class) {
                if (sInstance == null) {
                    sInstance = new VerifyCertsManager();
                }
            }
        }

        return sInstance;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (mTrustManager != null) {
            mTrustManager.checkClientTrusted(chain, authType);
        } else {
            throw new CertificateException("No default trust manager available");
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (mTrustManager != null) {
            mTrustManager.checkServerTrusted(chain, authType);
        } else {
            throw new CertificateException("No default trust manager available");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        if (mTrustManager != null) {
            return mTrustManager.getAcceptedIssuers();
        }

        // An empty array, never null, when no delegate exists.
        return new X509Certificate[]{};
    }
}
