/*
 * Encrypts strings into an encoded form through KsHelper and decrypts them back, using the
 * injected Context.
 */
package com.zalvono.projectkailash.util

import android.content.Context
import android.text.TextUtils
import com.zalvono.sylib.security.KsHelper
import com.zalvono.sylib.security.data.KsCipherData
import javax.inject.Inject

class DataKeyStoreHelper @Inject constructor(var context: Context) {

    fun decodeData(data: String): String? {
        // Returns null when KsHelper.get returns null.
        return KsHelper.get(context)?.decryptAsString(KsCipherData.fromEncoded(data), data)
    }

    fun encodeData(data: String): String{
        // Empty input returns an empty string without calling KsHelper.
        if(TextUtils.isEmpty(data)){
            return ""
        }

        // If any step of the chain yields null, the plain input comes back unchanged.
        return KsHelper.get(context)?.encrypt(data)?.encoded ?: data
    }
}
