package com.zalvono.projectkailash.datasource.network.exception

/**
 * Unchecked exception carrying two flags, forceLogout and canUpgrade; as a data class, two
 * instances are equal when both flags match.
 */
data class CompatibilityException(
    val forceLogout: Boolean,
    val canUpgrade: Boolean
) : RuntimeException()
