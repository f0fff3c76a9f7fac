/*
 * Computes uppercase hex MD5 digests of strings, byte arrays and sampled input streams.
 * readFileMD5 fills one buffer from the stream, picks the bytes to hash, and passes them to
 * getMD5Code. getMD5Code digests them and turns the 16-byte result into 32 characters through
 * bytesToHex.
 */
package com.zalvono.projectkailash.util

import com.zalvono.sylib.util.IOUtils

import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Util {
    const val FAKE_MD5 = "FAKE_MD5"
    const val MD5_NOT_EXIST = "FILE_DELETED"

    // Hashes a sample of the stream: the whole sample if the stream is shorter, otherwise its last 200 KB
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun readFileMD5(inputStream: InputStream, forLocal: Boolean): String {
        // For local input the buffer holds (1000+200)*1024 = 1,228,800 bytes, otherwise
        // (100+200)*1024 = 307,200; a stream that fills it has only its last 204,800 bytes hashed.
        val sampleSize = ((if (forLocal) 1000 else 100) + 200) * 1024
        try {
            val sampleBytes = ByteArray(sampleSize)
            var read = 0
            // read() may return fewer bytes than asked, so the loop keeps reading until the buffer
            // is full or end of stream returns -1.
            while (read < sampleSize) {
                val n = inputStream.read(sampleBytes, read, sampleSize - read)
                if (n < 0) break
                read += n
            }
            val md5Bytes = when {
                // read is 0 on an empty stream; take() never gets a negative count, so zero bytes
                // are hashed.
                read < sampleSize -> sampleBytes.take(read.coerceAtLeast(0)).toByteArray()
                else -> sampleBytes.takeLast(200 * 1024).toByteArray()
            }
            return getMD5Code(md5Bytes)
        } finally {
            // The stream is closed whether hashing succeeds or throws, so callers must not reuse
            // it.
            IOUtils.closeSilently(inputStream)
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    fun getMD5Code(str: String): String {
        val bytes = str.toByteArray()
        return getMD5Code(bytes)
    }

    @Throws(NoSuchAlgorithmException::class)
    fun getMD5Code(sampleBytes: ByteArray): String {
        val mD5 = MessageDigest.getInstance("MD5")
        mD5.update(sampleBytes)
        return bytesToHex(mD5.digest())
    }

    private fun bytesToHex(bytes: ByteArray): String {
        val hexArray = "0123456789ABCDEF".toCharArray()
        val hexChars = CharArray(bytes.size * 2)
        for (j in bytes.indices) {
            // Masking with 0xFF turns byte -1 into 255, giving "FF" rather than a negative index.
            val v = bytes[j].toInt() and 0xFF
            hexChars[j * 2] = hexArray[v.ushr(4)]
            hexChars[j * 2 + 1] = hexArray[v and 0x0F]
        }
        return String(hexChars)
    }
}
