/*
 * Computes MD5 digests of strings or bytes and returns them as upper-case hex. String input is
 * encoded with Kotlin's default UTF-8 before hashing.
 */
package com.zalvono.symediawatcher.common

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Utils {

    @Throws(NoSuchAlgorithmException::class)
    @JvmStatic
    fun getMD5Code(str: String): String {
        return getMD5Code(str.toByteArray())
    }

    @Throws(NoSuchAlgorithmException::class)
    @JvmStatic
    fun getMD5Code(sampleBytes: ByteArray): String {
        val digest = MessageDigest.getInstance("MD5")
        digest.update(sampleBytes)
        return bytesToHex(digest.digest())
    }

    /**
     * Writes each byte as two characters, high nibble first, so a 16-byte digest becomes 32
     * characters; the byte -1 becomes "FF".
     */
    private fun bytesToHex(bytes: ByteArray): String {
        return buildString {
            val charactersTable = "0123456789ABCDEF"
            for (byte in bytes) {
                // The infix calls evaluate left to right, so the byte is masked to 0..255 before
                // the shift.
                append(charactersTable[byte.toInt() and 0xFF ushr 4])
                append(charactersTable[byte.toInt() and 0x0F])
            }
        }
    }

}
