package com.zalvono.projectkailash.util

/**
 * This class is used to wrap system class.
 */
object SystemWrapper {

    fun loadLibrary(libName: String) {
        // Throws UnsatisfiedLinkError if the named native library cannot be loaded.
        System.loadLibrary(libName)
    }

    val currentTimeMillis: Long get() {
        return System.currentTimeMillis()
    }
}
