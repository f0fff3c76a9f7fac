/*
 * Turns a request's parameter list into two encrypted fields. setPublicKeyFromB64PKCS must run
 * first to load the RSA key, and the two setters may rename the output fields.
 * encryptFromParamList then builds the form, picks a fresh passphrase, RSA-encrypts the
 * passphrase, and AES-encrypts the form through encryptOpenSsl and evpBytesToKey. The key and
 * field names persist between calls, while the passphrase and salt are new on every call.
 */
package com.zalvono.sylibx.syhttp3.util

import android.util.Base64
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.net.URLEncoder
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts a request's form with the key that SYNO.API.Encryption getinfo returns.
 *
 * A random passphrase is encrypted with the server's RSA key (PKCS#1 v1.5). The URL-encoded form,
 * with the cipher token field set to the server time, is encrypted with AES-256-CBC the way
 * OpenSSL does it: "Salted__", an 8-byte salt, then the cipher text, with key and iv derived from
 * the passphrase and salt by EVP_BytesToKey (MD5, one round). The request then carries
 * cipherText = {"rsa": base64(rsa), "aes": base64(aes)} and cipherToken = the server time.
 */
class CgiEncryption {
    /**
     * Null until setPublicKeyFromB64PKCS succeeds; encryptFromParamList throws while it is null.
     */
    private var publicKey: PublicKey? = null
    /**
     * These hold field names, not values: the names under which the encrypted form and the server
     * time are returned.
     */
    private var cipherText: String = DEFAULT_CIPHER_TEXT
    private var cipherToken: String = DEFAULT_CIPHER_TOKEN
    private val random = SecureRandom()

    /**
     * Takes the base64 of an X.509 SubjectPublicKeyInfo (a PEM body, with or without its header
     * lines) or of a PKCS#1 RSAPublicKey.
     */
    fun setPublicKeyFromB64PKCS(b64Key: String) {
        // Dropping every line that starts with five dashes, and then all whitespace, makes a whole
        // PEM block and a bare base64 string decode to the same DER bytes.
        val body = b64Key.lines()
            .filterNot { it.startsWith("-----") }
            .joinToString("")
            .replace("\\s".toRegex(), "")
        val der = Base64.decode(body, Base64.DEFAULT)
        val keyFactory = KeyFactory.getInstance("RSA")
        // Any failure of the X.509 parse retries the same bytes wrapped as SubjectPublicKeyInfo.
        // If that also fails, its exception reaches the caller and the previous key stays.
        publicKey = try {
            keyFactory.generatePublic(X509EncodedKeySpec(der))
        } catch (e: Exception) {
            keyFactory.generatePublic(X509EncodedKeySpec(wrapPkcs1(der)))
        }
    }

    /**
     * The name of the field that carries the encrypted form.
     */
    fun setCipherText(cipherText: String?) {
        // A null or empty name keeps the current one.
        if (!cipherText.isNullOrEmpty()) this.cipherText = cipherText
    }

    /**
     * The name of the field that carries the server time.
     */
    fun setCipherToken(cipherToken: String?) {
        if (!cipherToken.isNullOrEmpty()) this.cipherToken = cipherToken
    }

    fun encryptFromParamList(paramList: List<Pair<String, String>>, serverTime: Int): List<Pair<String, String>> {
        val key = publicKey ?: throw IllegalStateException("Public key is not set")
        val token = serverTime.toString()
        // The token field goes into the encrypted form as well as being returned in plain.
        // URLEncoder writes a space as a plus sign, so [("a", "1 2")] with server time 1700 and
        // default names gives a=1+2&cipher_token=1700.
        val form = (paramList + Pair(cipherToken, token)).joinToString("&") {
            URLEncoder.encode(it.first, CHARSET) + "=" + URLEncoder.encode(it.second, CHARSET)
        }
        val passphrase = randomPassphrase()

        // RSA with PKCS#1 v1.5 padding carries the 32 passphrase bytes, so only the holder of the
        // matching private key can recover the passphrase and with it the AES key.
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
            init(Cipher.ENCRYPT_MODE, key)
            doFinal(passphrase.toByteArray(Charsets.UTF_8))
        }
        val aes = encryptOpenSsl(form.toByteArray(Charsets.UTF_8), passphrase.toByteArray(Charsets.UTF_8))

        val cipherValue = JSONObject()
            .put("rsa", Base64.encodeToString(rsa, Base64.NO_WRAP))
            .put("aes", Base64.encodeToString(aes, Base64.NO_WRAP))
            .toString()
        // Only the two cipher fields are returned; the original parameters travel solely inside
        // the AES text.
        return listOf(Pair(cipherText, cipherValue), Pair(cipherToken, token))
    }

    private fun randomPassphrase(): String {
        val sb = StringBuilder(PASSPHRASE_LENGTH)
        // SecureRandom draws each of the 32 characters from the 62 letters and digits.
        repeat(PASSPHRASE_LENGTH) {
            sb.append(PASSPHRASE_CHARS[random.nextInt(PASSPHRASE_CHARS.length)])
        }
        return sb.toString()
    }

    /**
     * The output is the 8-byte magic, the 8-byte salt and the CBC text. PKCS#5 padding rounds the
     * CBC text up to the next multiple of 16, so a 23-byte form gives 32 cipher bytes and 48 bytes
     * in all.
     */
    private fun encryptOpenSsl(plain: ByteArray, passphrase: ByteArray): ByteArray {
        val salt = ByteArray(SALT_LENGTH).also { random.nextBytes(it) }
        // Asks for 48 bytes: the first 32 become the AES-256 key and the last 16 the iv.
        val keyIv = evpBytesToKey(passphrase, salt, KEY_LENGTH + IV_LENGTH)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(keyIv, 0, KEY_LENGTH, "AES"),
            IvParameterSpec(keyIv, KEY_LENGTH, IV_LENGTH)
        )
        val out = ByteArrayOutputStream()
        out.write(SALTED_MAGIC)
        out.write(salt)
        out.write(cipher.doFinal(plain))
        return out.toByteArray()
    }

    /**
     * Each MD5 round hashes the previous digest, the passphrase and the salt, adding 16 bytes, so
     * 48 bytes take three rounds: D1 = MD5(pass+salt), D2 = MD5(D1+pass+salt), D3 =
     * MD5(D2+pass+salt). copyOf trims the excess when length is not a multiple of 16.
     */
    private fun evpBytesToKey(passphrase: ByteArray, salt: ByteArray, length: Int): ByteArray {
        val md5 = MessageDigest.getInstance("MD5")
        val result = ByteArrayOutputStream()
        var previous = ByteArray(0)
        while (result.size() < length) {
            md5.reset()
            md5.update(previous)
            md5.update(passphrase)
            md5.update(salt)
            previous = md5.digest()
            result.write(previous)
        }
        return result.toByteArray().copyOf(length)
    }

    /**
     * SubjectPublicKeyInfo around a PKCS#1 RSAPublicKey: SEQUENCE { SEQUENCE { rsaEncryption, NULL },
     * BIT STRING { key } }.
     */
    private fun wrapPkcs1(pkcs1: ByteArray): ByteArray {
        val algorithm = byteArrayOf(
            0x30, 0x0d, 0x06, 0x09, 0x2a, 0x86.toByte(), 0x48, 0x86.toByte(), 0xf7.toByte(),
            0x0d, 0x01, 0x01, 0x01, 0x05, 0x00
        )
        // The leading 0x00 of a DER BIT STRING counts its unused bits and must precede the key
        // bytes.
        val bitString = der(0x03, byteArrayOf(0x00) + pkcs1)
        return der(0x30, algorithm + bitString)
    }

    /**
     * Writes one DER element as tag, length, content. A length under 128 takes one byte. A longer
     * one writes 0x80 plus the count of length bytes, then the length big-endian, so 270 content
     * bytes give 0x82 0x01 0x0E.
     */
    private fun der(tag: Int, content: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(tag)
        val length = content.size
        if (length < 0x80) {
            out.write(length)
        } else {
            var bytes = 0
            var l = length
            while (l > 0) { bytes++; l = l shr 8 }
            out.write(0x80 or bytes)
            for (i in bytes - 1 downTo 0) out.write((length shr (8 * i)) and 0xff)
        }
        out.write(content)
        return out.toByteArray()
    }

    companion object {
        private const val CHARSET = "UTF-8"
        private const val DEFAULT_CIPHER_TEXT = "cipher_text"
        private const val DEFAULT_CIPHER_TOKEN = "cipher_token"
        private const val PASSPHRASE_LENGTH = 32
        private const val PASSPHRASE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        private const val SALT_LENGTH = 8
        private const val KEY_LENGTH = 32
        private const val IV_LENGTH = 16
        private val SALTED_MAGIC = "Salted__".toByteArray(Charsets.US_ASCII)
    }
}
