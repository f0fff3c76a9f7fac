/*
 * Bundles album, passphrase, folder and permission inputs, defaulting to -1, null and false.
 */
package com.zalvono.projectkailash.thumbcontributor

data class ThumbContributionParam(
    val albumId: Long = -1,
    val passphrase: String? = null,
    val folderId: Long = -1,
    val folderPermission: Boolean = false
)
