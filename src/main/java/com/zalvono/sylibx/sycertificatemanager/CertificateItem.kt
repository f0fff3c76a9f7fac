/*
 * Turns an X509 certificate into display fields and hex fingerprints, and carries that value
 * through bundles and JSON. Both readers reject entries without a SHA-256 fingerprint or an
 * address, and fill other missing text with empty strings. equals and hashCode ignore case and
 * surrounding spaces in the address, so " Host" and "host" with the same fingerprint are one entry
 * in a set or map. The other fields never take part.
 */
package com.zalvono.sylibx.sycertificatemanager

import android.os.Bundle
import java.io.Serializable
import java.security.MessageDigest
import java.security.cert.X509Certificate
import java.util.Date
import java.util.Locale
import javax.security.auth.x500.X500Principal
import org.json.JSONObject

/**
 * One server certificate as the user sees it, bound to the address the user typed. Two items are
 * the same trust entry when the address and the SHA-256 fingerprint match.
 */
class CertificateItem(
    val commonName: String,
    val authority: String,
    val expireAt: Date?,
    val sha256: String,
    val sha1: String,
    val userInputAddress: String
) : Serializable {

    fun toBundle(): Bundle = Bundle().apply {
        putString(KEY_COMMON_NAME, commonName)
        putString(KEY_AUTHORITY, authority)
        // A missing expiry is left out, and fromBundle reads the absent key back as null.
        expireAt?.let { putLong(KEY_EXPIRE_AT, it.time) }
        putString(KEY_SHA256, sha256)
        putString(KEY_SHA1, sha1)
        putString(KEY_USER_INPUT_ADDRESS, userInputAddress)
    }

    internal fun toJson(): JSONObject = JSONObject().apply {
        put(KEY_COMMON_NAME, commonName)
        put(KEY_AUTHORITY, authority)
        expireAt?.let { put(KEY_EXPIRE_AT, it.time) }
        put(KEY_SHA256, sha256)
        put(KEY_SHA1, sha1)
        put(KEY_USER_INPUT_ADDRESS, userInputAddress)
    }

    /**
     * Compares after trimming both sides, ignoring case. Null never matches.
     */
    fun isSameAddress(address: String?): Boolean =
        address != null && userInputAddress.trim().equals(address.trim(), ignoreCase = true)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CertificateItem) return false
        return isSameAddress(other.userInputAddress) && sha256.equals(other.sha256, ignoreCase = true)
    }

    /**
     * Lowercases with the root locale to agree with equals, so items that are equal after trimming
     * and case folding hash the same.
     */
    override fun hashCode(): Int =
        31 * userInputAddress.trim().lowercase(Locale.ROOT).hashCode() + sha256.lowercase(Locale.ROOT).hashCode()

    companion object {
        private const val KEY_COMMON_NAME = "common_name"
        private const val KEY_AUTHORITY = "authority"
        private const val KEY_EXPIRE_AT = "expire_at"
        private const val KEY_SHA256 = "sha256"
        private const val KEY_SHA1 = "sha1"
        private const val KEY_USER_INPUT_ADDRESS = "user_input_address"

        /**
         * Null when the bundle lacks the fingerprint or the address, the two fields trust is keyed on.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle?): CertificateItem? {
            bundle ?: return null
            val sha256 = bundle.getString(KEY_SHA256)
            val address = bundle.getString(KEY_USER_INPUT_ADDRESS)
            // An empty address is accepted here, unlike an empty fingerprint.
            if (sha256.isNullOrEmpty() || address == null) return null
            return CertificateItem(
                bundle.getString(KEY_COMMON_NAME, ""),
                bundle.getString(KEY_AUTHORITY, ""),
                if (bundle.containsKey(KEY_EXPIRE_AT)) Date(bundle.getLong(KEY_EXPIRE_AT)) else null,
                sha256,
                bundle.getString(KEY_SHA1, ""),
                address
            )
        }

        internal fun fromJson(json: JSONObject): CertificateItem? {
            val sha256 = json.optString(KEY_SHA256)
            // optString gives an empty string for missing text fields, matching fromBundle's
            // defaults.
            if (sha256.isEmpty() || !json.has(KEY_USER_INPUT_ADDRESS)) return null
            return CertificateItem(
                json.optString(KEY_COMMON_NAME),
                json.optString(KEY_AUTHORITY),
                if (json.has(KEY_EXPIRE_AT)) Date(json.getLong(KEY_EXPIRE_AT)) else null,
                sha256,
                json.optString(KEY_SHA1),
                json.getString(KEY_USER_INPUT_ADDRESS)
            )
        }

        @JvmStatic
        fun fromX509Certificate(certificate: X509Certificate, userInputAddress: String): CertificateItem {
            // RFC 2253 names put attributes as key=value pairs separated by commas or plus signs,
            // with special characters inside values escaped by backslashes, which attribute relies
            // on.
            val subject = certificate.subjectX500Principal.getName(X500Principal.RFC2253)
            val issuer = certificate.issuerX500Principal.getName(X500Principal.RFC2253)
            val encoded = certificate.encoded
            // commonName falls back from CN to the whole subject. authority falls back from CN to
            // O to the whole issuer. Example: "CN=Example CA,O=Example Org,C=US" gives "Example
            // CA", and "O=Example Org,C=US" gives "Example Org".
            return CertificateItem(
                commonName = attribute(subject, "CN") ?: subject,
                authority = attribute(issuer, "CN") ?: attribute(issuer, "O") ?: issuer,
                expireAt = certificate.notAfter,
                sha256 = fingerprint("SHA-256", encoded),
                sha1 = fingerprint("SHA-1", encoded),
                userInputAddress = userInputAddress
            )
        }

        /**
         * Upper-case hex bytes joined by colons, for example "AB:01:...".
         */
        private fun fingerprint(algorithm: String, data: ByteArray): String =
            MessageDigest.getInstance(algorithm).digest(data)
                .joinToString(":") { String.format(Locale.ROOT, "%02X", it) }

        /**
         * The first value of the attribute in an RFC 2253 name, with escapes removed.
         */
        private fun attribute(name: String, key: String): String? {
            // Walks the name one attribute at a time. i marks the start, and end stops at the
            // first unescaped comma or plus. A backslash makes the next character plain.
            var i = 0
            while (i < name.length) {
                var end = i
                var escaped = false
                while (end < name.length) {
                    val c = name[end]
                    if (escaped) escaped = false
                    else if (c == '\\') escaped = true
                    else if (c == ',' || c == '+') break
                    end++
                }
                val part = name.substring(i, end)
                val eq = part.indexOf('=')
                // eq > 0 skips parts with nothing before the equals sign. The key is trimmed and
                // matched ignoring case, so "cn = x" matches CN.
                if (eq > 0 && part.substring(0, eq).trim().equals(key, ignoreCase = true)) {
                    // Example: the value "Alpha\, Beta" comes back as "Alpha, Beta". The regex
                    // drops each backslash and keeps the character after it.
                    return part.substring(eq + 1).trim().replace(Regex("\\\\(.)"), "$1")
                }
                // Steps past the separator. The loop ends once a part reaches the end of the
                // string.
                i = end + 1
            }
            return null
        }
    }
}
