package com.zalvono.projectkailash.datasource.network

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * Records the result of the platform's default hostname verification and accepts only hosts that pass it.
 * */
class MyTrustAllHostnameVerifier : HostnameVerifier {
    /**
     * Holds true until the first verification runs.
     */
    private var isPassedHostnameVerification = true

    override fun verify(host: String, session: SSLSession): Boolean {
        // Delegates to the platform default verifier, keeps its verdict and returns it.
        isPassedHostnameVerification = HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session)
        return isPassedHostnameVerification
    }
}
