package com.zalvono.sylibx.sycertificatemanager

/**
 * Whether the server's certificate passed the checks.
 */
class CertificateStorageManager private constructor() {

    companion object {
        @Volatile
        private var isLegalCertificate = true

        @JvmStatic
        fun isLegalCertificate(): Boolean = isLegalCertificate

        @JvmStatic
        fun setIsLegalCertificate(isLegal: Boolean) {
            isLegalCertificate = isLegal
        }
    }
}
