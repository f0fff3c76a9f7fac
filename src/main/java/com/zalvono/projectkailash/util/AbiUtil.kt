/*
 * Reports the device's primary ABI, the first entry of Build.SUPPORTED_ABIS, and checks whether
 * that entry is one of the three listed ABI names.
 */
package com.zalvono.projectkailash.util

import android.os.Build

object AbiUtil {

    private const val ABI_X86 = "x86"
    private const val ABI_ARM_V7 = "armeabi-v7a"
    private const val ABI_ARM_64_V8 = "arm64-v8a"

    fun supportsGoogleVR(): Boolean {
        val abis = Build.SUPPORTED_ABIS
        // Only the first, preferred ABI counts, and an empty array yields false instead of an
        // index error.
        return abis.isNotEmpty() && (abis[0] == ABI_X86 || abis[0] == ABI_ARM_V7 || abis[0] == ABI_ARM_64_V8)
    }

    val abi: String
        get() {
            val abis = Build.SUPPORTED_ABIS
            // Stays empty when no ABI is reported.
            var abi = ""
            if (abis.isNotEmpty()) {
                abi = abis[0]
            }
            return abi
        }
}
