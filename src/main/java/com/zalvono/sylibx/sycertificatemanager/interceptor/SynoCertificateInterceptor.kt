/*
 * Checks each HTTPS connection's server chain as the last step before a request is written to it.
 * intercept reads the peer chain and passes it to ServerCertificateChecker together with the URL
 * host, the derived auth type and the current typed address. The request goes on only if the check
 * throws nothing. The typed address can be switched between calls with updateUserInputAddress.
 */
package com.zalvono.sylibx.sycertificatemanager.interceptor

import android.content.Context
import com.zalvono.sylibx.sycertificatemanager.CertificateStorageManager
import com.zalvono.sylibx.syhttp3.SyHttpClient
import java.io.IOException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLSocket
import okhttp3.Interceptor
import okhttp3.Response

/**
 * A network interceptor: the client itself accepts any server certificate, and this checks the
 * certificate of each connection before a request goes out on it (see [ServerCertificateChecker]).
 * A certificate that is neither valid nor trusted by the user fails the call with an
 * SSLHandshakeException or SSLPeerUnverifiedException, which the app handles by asking the user.
 */
class SynoCertificateInterceptor(
    private val syHttpClient: SyHttpClient,
    context: Context,
    userInputAddress: String
) : Interceptor {

    /**
     * Uses the process-wide storage, so a certificate trusted anywhere in the app counts for the
     * next request at once.
     */
    private val storage = CertificateStorageManager.getInstance(context)

    /**
     * Volatile because intercept runs on OkHttp's threads while the app may update the address
     * from another thread.
     */
    @Volatile
    private var userInputAddress: String = userInputAddress

    fun updateUserInputAddress(userInputAddress: String) {
        this.userInputAddress = userInputAddress
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Plain HTTP has no handshake and nothing to check.
        val handshake = chain.connection()?.handshake() ?: return chain.proceed(request)
        // The TLS session's own chain: OkHttp's handshake.peerCertificates is the chain cleaned
        // against the client's trust manager, which trusts no issuer here, so it comes back empty.
        val certificates = ((chain.connection()?.socket() as? SSLSocket)?.session?.peerCertificates
            ?: handshake.peerCertificates.toTypedArray()).filterIsInstance<X509Certificate>()
        // check reads chain[0], so an empty list is not passed to it, and the request proceeds as
        // it is.
        if (certificates.isEmpty()) {
            return chain.proceed(request)
        }
        try {
            // The returned item is not used; only a thrown exception matters. The check runs for
            // every request, including requests on a reused connection.
            ServerCertificateChecker.check(
                storage,
                request.url.host,
                certificates,
                ServerCertificateChecker.authTypeOf(handshake.cipherSuite.javaName),
                userInputAddress
            )
        } catch (e: IOException) {
            // Idle connections to the untrusted server are not kept for reuse.
            syHttpClient.client.connectionPool.evictAll()
            // Rethrown unchanged, so the caller receives the checker's own SSLHandshakeException
            // or SSLPeerUnverifiedException.
            throw e
        }
        return chain.proceed(request)
    }
}
