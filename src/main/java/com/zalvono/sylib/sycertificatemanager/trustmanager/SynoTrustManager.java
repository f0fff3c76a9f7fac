/*
 * X509TrustManager that defers to the platform trust manager from TrustManagerProvider. When that
 * manager rejects a server chain, the chain is still accepted if the user already stored its leaf
 * certificate or if CertificateVerifierHelper handles it. checkServerTrusted saves the chain and
 * auth type in fields and calls verify. verify builds a CertificateItem from the leaf, records it
 * with CertificateStorageManager and then runs the platform check. The fields are shared state, so
 * checkServerTrusted is synchronized, and verify or getX509Certificate called directly see the
 * last chain stored.
 */
package com.zalvono.sylib.sycertificatemanager.trustmanager;

import android.content.Context;
import android.text.TextUtils;

import com.zalvono.sylib.sycertificatemanager.CertificateItem;
import com.zalvono.sylib.sycertificatemanager.CertificateStorageManager;
import com.zalvono.sylib.sycertificatemanager.util.CertificateVerifierHelper;
import com.zalvono.sylib.syhttp3.TrustManagerProvider;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class SynoTrustManager implements X509TrustManager {

    /**
     * Static, so one platform trust manager is obtained when the class loads and is shared by
     * every instance.
     */
    private static final X509TrustManager mX509TrustManager = TrustManagerProvider.getX509TrustManager();

    private X509Certificate[] mServerChain;

    private final String mUserInputAddress;

    private final Context mContext;

    private String mServerAuthType;

    public SynoTrustManager(Context context, String userInputAddress) {
        mUserInputAddress = userInputAddress;
        mContext = context.getApplicationContext();
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (mX509TrustManager != null) {
            mX509TrustManager.checkClientTrusted(chain, authType);
        }
    }

    @Override
    public synchronized void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // The chain and auth type must be stored before verify runs, since getX509Certificate and
        // internalCheckServerTrust read them from the fields rather than taking them as arguments.
        mServerChain = chain;
        mServerAuthType = authType;
        verify();
    }

    public void verify() throws CertificateException {
        X509Certificate x509Certificate = getX509Certificate();

        if (x509Certificate == null) {
            return;
        }

        CertificateItem certificateItem = new CertificateItem.Builder()
                .parse(x509Certificate, mUserInputAddress)
                .build();

        CertificateStorageManager.setCurrentCertificateItemIfNecessary(certificateItem);

        try {
            internalCheckServerTrust();
        } catch (CertificateException exception) {
            // Accept the invalid certificate if the user has already trusted it
            if (checkInvalidCertificateTrustedByUser(certificateItem)) {
                return;
            }

            if (!CertificateVerifierHelper.onHandleQuickConnectCertificateRelatedException(mContext, mUserInputAddress, x509Certificate)) {
                throw exception;
            }
        }
    }

    public X509Certificate getX509Certificate() {
        if (mServerChain != null && mServerChain.length != 0) {
            // Index 0 is the server's own certificate, the leaf of the chain.
            return mServerChain[0];
        }

        return null;
    }

    private boolean checkInvalidCertificateTrustedByUser(CertificateItem certificateItem) {
        CertificateStorageManager manager = CertificateStorageManager.getInstance(mContext);
        // Flags the current certificate as not legal whether or not the stored lookup succeeds.
        CertificateStorageManager.setIsLegalCertificate(false);

        return manager.containCertificate(certificateItem);
    }


    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    private void internalCheckServerTrust() throws CertificateException {
        if (mX509TrustManager != null && mServerChain != null && !TextUtils.isEmpty(mServerAuthType)) {
            mX509TrustManager.checkServerTrusted(mServerChain, mServerAuthType);
        }
    }
}
