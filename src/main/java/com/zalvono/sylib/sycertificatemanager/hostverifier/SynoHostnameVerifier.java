/*
 * Checks that a TLS server's certificate matches the requested host name, but lets a mismatch
 * through when the user has already stored that certificate or when CertificateVerifierHelper
 * handles it. The SSLSession passed to verify(String, SSLSession) is saved in a field.
 * verify(String) then reads the leaf certificate from it, records it as a CertificateItem in
 * CertificateStorageManager and runs the strict check. Because the session is shared state, the
 * two-argument verify is synchronized, and calling verify(String) alone uses whatever session was
 * last stored.
 */
package com.zalvono.sylib.sycertificatemanager.hostverifier;

import android.content.Context;

import com.zalvono.sylib.sycertificatemanager.CertificateItem;
import com.zalvono.sylib.sycertificatemanager.CertificateStorageManager;
import com.zalvono.sylib.sycertificatemanager.util.CertificateVerifierHelper;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import org.apache.http.conn.ssl.StrictHostnameVerifier;

public class SynoHostnameVerifier implements HostnameVerifier {

    private final StrictHostnameVerifier mStrictHostnameVerifier = new StrictHostnameVerifier();

    private final Context mContext;

    private final String mUserInputAddress;

    private SSLSession mSslSession;

    public SynoHostnameVerifier(Context context, String userInputAddress) {
        // Keeps the application context so the verifier does not hold on to an Activity.
        mContext = context.getApplicationContext();
        mUserInputAddress = userInputAddress;
    }

    @Override
    public synchronized boolean verify(String hostname, SSLSession session) {
        mSslSession = session;
        try {
            verify(hostname);
        }
        catch (SSLException ignore) {
            // Any SSLException from verify(String) becomes false, which the TLS stack treats as a
            // rejected host.
            return false;
        }

        return true;
    }

    public void verify(String hostname) throws SSLException {
        X509Certificate x509Certificate = getX509Certificate();

        if (x509Certificate == null) {
            return;
        }

        CertificateItem certificateItem = new CertificateItem.Builder()
                .parse(x509Certificate, mUserInputAddress)
                .build();

        // Recorded before the strict check, so the current item is set even when verification
        // later fails.
        CertificateStorageManager.setCurrentCertificateItemIfNecessary(certificateItem);

        try {
            mStrictHostnameVerifier.verify(hostname, x509Certificate);
        } catch (SSLException exception) {
            // Accept the invalid certificate if the user has already trusted it
            if (checkInvalidCertificateTrustedByUser(certificateItem)) {
                return;
            }

            // The exception is rethrown only when the helper reports that it did not handle the
            // certificate; a true result accepts the host.
            if (!CertificateVerifierHelper.onHandleQuickConnectCertificateRelatedException(mContext, mUserInputAddress, x509Certificate)) {
                throw exception;
            }
        }
    }

    private X509Certificate getX509Certificate() {
        X509Certificate x509Certificate = null;

        if (mSslSession != null) {
            try {
                Certificate[] certificates = mSslSession.getPeerCertificates();

                if (certificates != null && certificates.length > 0 && certificates[0] instanceof X509Certificate) {
                    x509Certificate = (X509Certificate) certificates[0];
                }
            } catch (SSLPeerUnverifiedException exception) {
                exception.printStackTrace();
            }
        }

        return x509Certificate;
    }

    private boolean checkInvalidCertificateTrustedByUser(CertificateItem certificateItem) {
        CertificateStorageManager manager = CertificateStorageManager.getInstance(mContext);
        // Marks the current certificate as not legal before the lookup, whether or not it turns
        // out to be stored.
        CertificateStorageManager.setIsLegalCertificate(false);

        return manager.containCertificate(certificateItem);
    }
}
