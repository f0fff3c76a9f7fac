/*
 * Decides whether a TLS server chain may be used. check first records the leaf as the current
 * certificate. It then runs the platform's default trust manager and OkHttp's host name check. Any
 * failure marks the certificate as not legal, and the failure is thrown unless storage already
 * holds that leaf for the typed address. authTypeOf derives the key exchange name that the trust
 * manager's check takes.
 */
package com.zalvono.sylibx.sycertificatemanager.interceptor

import com.zalvono.sylibx.sycertificatemanager.CertificateItem
import com.zalvono.sylibx.sycertificatemanager.CertificateStorageManager
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * The trust rule of the server certificate: a chain the system trusts for the host passes; any
 * other passes only when the user trusted its leaf certificate for the address they typed.
 */
internal object ServerCertificateChecker {

    /**
     * Built on first use from the platform's default trust store, where the null KeyStore selects
     * the system CAs, and reused after that.
     */
    private val systemTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    /**
     * Records the leaf as the current certificate and returns it; throws SSLHandshakeException
     * (untrusted chain) or SSLPeerUnverifiedException (host name mismatch) when the user has not
     * trusted it.
     */
    fun check(
        storage: CertificateStorageManager,
        host: String,
        chain: List<X509Certificate>,
        authType: String,
        userInputAddress: String
    ): CertificateItem {
        // chain[0] is the leaf certificate, so callers must pass a non-empty chain; the
        // interceptor ensures this.
        val certificateItem = CertificateItem.fromX509Certificate(chain[0], userInputAddress)
        // Recorded before any check, so that a call which then fails still leaves this certificate
        // for the trust dialog to offer.
        CertificateStorageManager.setCurrentCertificateItemIfNecessary(certificateItem)

        // failure stays null only when both checks pass. The host name is checked only after the
        // chain is trusted, so one failure kind is reported at a time.
        val failure = try {
            systemTrustManager.checkServerTrusted(chain.toTypedArray(), authType)
            if (OkHostnameVerifier.verify(host, chain[0])) {
                null
            } else {
                SSLPeerUnverifiedException("Hostname $host not verified by the server certificate")
            }
        } catch (e: CertificateException) {
            SSLHandshakeException("Server certificate not trusted: ${e.message}").apply { initCause(e) }
        } catch (e: IllegalArgumentException) {
            // The trust manager throws IllegalArgumentException for an empty chain or an empty
            // authType, and that case is reported here as an untrusted certificate.
            SSLHandshakeException("Server certificate not trusted: ${e.message}")
        }

        // Either failure kind marks the certificate as not legal, even when the stored trust below
        // lets the call go on.
        if (failure != null) {
            CertificateStorageManager.setIsLegalCertificate(false)
            // Accept the invalid certificate if the user has already trusted it
            if (!storage.containCertificate(certificateItem)) {
                throw failure
            }
        }
        return certificateItem
    }

    /**
     * The key exchange part of a TLS 1.2 cipher suite ("TLS_ECDHE_RSA_WITH_..." gives "ECDHE_RSA");
     * TLS 1.3 suites name none.
     */
    fun authTypeOf(cipherSuite: String): String {
        // Example: "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256" loses its "TLS_" prefix, "_WITH_" is
        // found at index 9, and the result is "ECDHE_RSA". "TLS_AES_128_GCM_SHA256" has no
        // "_WITH_", so indexOf gives -1 and the result is "UNKNOWN"; a match at index 0 gives the
        // same.
        val name = cipherSuite.removePrefix("TLS_").removePrefix("SSL_")
        val with = name.indexOf("_WITH_")
        return if (with > 0) name.substring(0, with) else "UNKNOWN"
    }
}
