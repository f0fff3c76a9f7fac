/*
 * Checks that ServerCertificateChecker.check refuses a self-signed certificate with an
 * SSLException until that certificate is stored in CertificateStorageManager for the exact host
 * and port being contacted. The certificate is parsed once from the PEM text in the companion
 * object. Every call of check reads the same storage instance, taken from getInstance on the test
 * application, so certificates added between calls change its answer.
 */
package com.zalvono.sylibx.sycertificatemanager.interceptor

import androidx.test.core.app.ApplicationProvider
import com.zalvono.sylibx.sycertificatemanager.CertificateItem
import com.zalvono.sylibx.sycertificatemanager.CertificateStorageManager
import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// KailashApp is not in the build yet (build/excluded.txt): a plain Application until it is
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ServerCertificateCheckerTest {

    /** Self-signed, CN=photos.test: no system trust store vouches for it. */
    private val selfSigned: X509Certificate = CertificateFactory.getInstance("X.509")
        .generateCertificate(ByteArrayInputStream(SELF_SIGNED_PEM.toByteArray())) as X509Certificate

    @Test
    fun selfSignedCertificatePassesOnlyOnceTrustedForTheTypedAddress() {
        // The one storage instance that check is given on every call.
        val storage = CertificateStorageManager.getInstance(ApplicationProvider.getApplicationContext())
        // A lambda, so the same five arguments are checked again after each change to storage.
        val check = {
            ServerCertificateChecker.check(storage, "photos.test", listOf(selfSigned), "ECDHE_RSA", "photos.test:5001")
        }

        assertThrows(SSLException::class.java) { check() }
        // A refused check leaves the class-level isLegalCertificate flag false.
        assertFalse(CertificateStorageManager.isLegalCertificate())

        // Trusted for another address only: still refused.
        storage.addCertificate(CertificateItem.fromX509Certificate(selfSigned, "nas.example:5001"))
        assertThrows(SSLException::class.java) { check() }

        // Now stored for the address passed as the last argument, so check passes and returns an
        // object carrying the certificate's common name.
        storage.addCertificate(CertificateItem.fromX509Certificate(selfSigned, "photos.test:5001"))
        assertEquals("photos.test", check().commonName)
    }

    private companion object {
        const val SELF_SIGNED_PEM = """
-----BEGIN CERTIFICATE-----
MIIDLTCCAhWgAwIBAgIUd8ellulajm44kafO3kIOp8Oy3aQwDQYJKoZIhvcNAQEL
BQAwJTEUMBIGA1UEAwwLcGhvdG9zLnRlc3QxDTALBgNVBAoMBFRlc3QwIBcNMjYx
MjE1MDE1NTI5WhgPMjEyNjExMjEwMTU1MjlaMCUxFDASBgNVBAMMC3Bob3Rvcy50
ZXN0MQ0wCwYDVQQKDARUZXN0MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKC
AQEAjYp9o2Fh/PbRcDWUv7hBQ/J6itJiPG1bCqlLi+4SWqDmsVuqr1icJ6nSWgiC
wa1yXprmO9QSiej10YXaklBDPNFAtWYkxqdJPYv6W0ZgZI9Vmmd231SC4+IHNgly
fWXD12vohaHJBg/nN8PochbDWhi3huCxPxGq0dNLSZ+wC6b/J+FthtGte0vS34SA
7+ldppEEksW21G4DageqeQM02py+G/RwsWs5HS373pssB9xVOSHZnk+DB2jv+J7r
bXSNXYLR/3TnWg4KOkqsjyz47PeBEPuvngwFq3lFKO0cZC3i3xWuTOuaAZU1rSdh
3cur8LyZtD5Gdg3uH4iBCBPtzwIDAQABo1MwUTAdBgNVHQ4EFgQUP1zWrdCrwYKr
ONVNRLZl0uZmK9MwHwYDVR0jBBgwFoAUP1zWrdCrwYKrONVNRLZl0uZmK9MwDwYD
VR0TAQH/BAUwAwEB/zANBgkqhkiG9w0BAQsFAAOCAQEAWSqvhPiV9W8awyMA/k3z
wAEbz0gn7q6oZE/c/R6NiBmCWLLYDWGCggty/hxW3dAcUiLfoYzyCv6nNK5tDSaF
o139oegZId+j3oDcPTIZDfnOcoKc/RdJWicNBXmnFzcZIFPFnCVN1eHuXSPdSzd6
r4y8kBZQvEVtXg6povpwc5qvaYXjGlRxMxFuoBdiyvtA2bw1WjOdjsV9uLz1hdZW
0vJ22pmNDp4F9FYqcCQaX74PaGOUYMrY1e3V7GIa4s9Da68l8LMDjGmkfiugbRZj
6Z9HRN3gPoldrK5bAKKNNBjXe8rsyQcanWcO5Jc8mZF5WJcukEYp3ARmKbMdUcUc
BA==
-----END CERTIFICATE-----
"""
    }
}
