/*
 * Pairs an iv with its cipher text and converts the pair to and from one storable string: each
 * part is Base64 without line breaks, and the parts are joined by a colon. A colon never occurs in
 * Base64 text, so fromEncoded can split on it. encoded and fromEncoded undo each other for any
 * non-empty iv and cipher text.
 */
package com.zalvono.sylib.security.data

import android.util.Base64

/**
 * Data encrypted by KsHelper: the iv and the cipher text. encoded is the form to store,
 * "<base64 iv>:<base64 cipher text>".
 */
class KsCipherData(val iv: ByteArray, val cipherText: ByteArray) {

    val encoded: String
        get() = Base64.encodeToString(iv, Base64.NO_WRAP) + SEPARATOR +
                Base64.encodeToString(cipherText, Base64.NO_WRAP)

    companion object {
        private const val SEPARATOR = ":"

        /**
         * Null for null, empty or malformed input.
         */
        @JvmStatic
        fun fromEncoded(encoded: String?): KsCipherData? {
            if (encoded.isNullOrEmpty()) return null
            val parts = encoded.split(SEPARATOR)
            if (parts.size != 2) return null
            return try {
                val iv = Base64.decode(parts[0], Base64.NO_WRAP)
                val cipherText = Base64.decode(parts[1], Base64.NO_WRAP)
                // Empty parts are refused: ":abc" splits into two parts but gives an empty iv, and
                // so null.
                if (iv.isEmpty() || cipherText.isEmpty()) null else KsCipherData(iv, cipherText)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
