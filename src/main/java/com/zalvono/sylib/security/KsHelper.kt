/*
 * Holds one AES key per process and uses it to encrypt strings in GCM mode and decrypt them back.
 * get builds the single instance on first use under a lock. It loads or creates the key under a
 * fixed alias in the Android key store; if that fails, it uses a random 256-bit key kept as Base64
 * in private preferences. encrypt returns the iv the cipher chose together with the cipher text,
 * and decryptAsString needs that same iv back. Failures come back as null or the default value,
 * never as exceptions.
 */
package com.zalvono.sylib.security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log
import com.zalvono.sylib.security.data.KsCipherData
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts small strings with an AES key kept in the Android key store. Where the key store is
 * not available, the key is kept in the app's private preferences instead.
 */
class KsHelper private constructor(private val secretKey: SecretKey) {

    /**
     * A new Cipher is made on every call because a Cipher holds state between init and doFinal.
     * Init without parameters lets the cipher choose the iv, which cipher.iv then returns.
     */
    fun encrypt(plainText: String): KsCipherData? {
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            // Text is encoded as UTF-8 here and decoded as UTF-8 in decryptAsString. The GCM
            // cipher text ends with the 128-bit authentication tag.
            KsCipherData(cipher.iv, cipher.doFinal(plainText.toByteArray(Charsets.UTF_8)))
        } catch (e: Exception) {
            Log.e(TAG, "encrypt failed: $e")
            null
        }
    }

    /**
     * defaultValue when data is null or cannot be decrypted.
     */
    @JvmOverloads
    fun decryptAsString(data: KsCipherData?, defaultValue: String? = null): String? {
        data ?: return defaultValue
        return try {
            val cipher = Cipher.getInstance(TRANSFORMATION)
            // The iv from encryption must be given back with the same tag length. A changed iv,
            // key or cipher text fails the tag check in doFinal, which ends in the catch and
            // returns defaultValue.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(TAG_LENGTH_BITS, data.iv))
            String(cipher.doFinal(data.cipherText), Charsets.UTF_8)
        } catch (e: Exception) {
            Log.e(TAG, "decrypt failed: $e")
            defaultValue
        }
    }

    companion object {
        private const val TAG = "KsHelper"
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val KEY_ALIAS = "sylib_security_key"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val TAG_LENGTH_BITS = 128
        private const val KEY_SIZE_BITS = 256
        private const val PREF_NAME = "sylib_security"
        private const val PREF_KEY = "key"

        /**
         * Volatile, so the unlocked read in get sees an instance that another thread has fully
         * built.
         */
        @Volatile
        private var instance: KsHelper? = null

        /**
         * Builds the instance and its key ahead of use. If no key can be made, nothing is stored
         * and the next get tries again.
         */
        @JvmStatic
        fun init(context: Context) {
            get(context)
        }

        /**
         * Null only when no key can be made at all.
         */
        @JvmStatic
        fun get(context: Context): KsHelper? {
            // Double-checked locking: the first read skips the lock once the instance exists, and
            // the second read, inside the lock, stops two threads from each building one.
            instance?.let { return it }
            synchronized(this) {
                instance?.let { return it }
                // The preference key is reached only when the key store yields no key. A null key
                // leaves instance unset, so a later call retries.
                val key = loadKeyStoreKey() ?: loadPreferenceKey(context.applicationContext ?: context)
                return key?.let { KsHelper(it) }?.also { instance = it }
            }
        }

        private fun loadKeyStoreKey(): SecretKey? {
            return try {
                val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
                keyStore.load(null)
                (keyStore.getKey(KEY_ALIAS, null) as? SecretKey) ?: run {
                    // The key is limited to GCM with no padding, matching TRANSFORMATION. Any
                    // error on the way, from load to generateKey, returns null.
                    val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE)
                    generator.init(
                        KeyGenParameterSpec.Builder(
                            KEY_ALIAS,
                            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                        )
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .setKeySize(KEY_SIZE_BITS)
                            .build()
                    )
                    generator.generateKey()
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * On first use 32 random bytes are written with commit, so the key is on disk before
         * anything is encrypted with it. Later calls decode the same bytes again. A stored value
         * that is not valid Base64 throws and so returns null.
         */
        private fun loadPreferenceKey(context: Context): SecretKey? {
            return try {
                val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                val stored = prefs.getString(PREF_KEY, null)
                val bytes = if (stored.isNullOrEmpty()) {
                    ByteArray(KEY_SIZE_BITS / 8).also {
                        SecureRandom().nextBytes(it)
                        prefs.edit().putString(PREF_KEY, Base64.encodeToString(it, Base64.NO_WRAP)).commit()
                    }
                } else {
                    Base64.decode(stored, Base64.NO_WRAP)
                }
                SecretKeySpec(bytes, "AES")
            } catch (e: Exception) {
                Log.e(TAG, "no key: $e")
                null
            }
        }
    }
}
