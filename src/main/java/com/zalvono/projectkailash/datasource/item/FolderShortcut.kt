/*
 * Immutable IShortcut naming a folder by id and path, plus an inTeamLib flag.
 */
package com.zalvono.projectkailash.datasource.item

data class FolderShortcut(
    val folderId: Long,
    val folderPath: String,
    val inTeamLib: Boolean,
) : IShortcut
