package com.zalvono.projectkailash.util

import java.io.File

/**
 * Provides [File] instances by name.
 */
object ObjectProvider {
    /**
     * A relative name resolves against the process working directory.
     */
    fun provideFile(name: String) = File(name)
}
