package com.zalvono.projectkailash.datasource.database.entity

/**
 * Team-space backups use owner id 0 instead of the receiver's id.
 */
private fun Long.toOwnerUserId(backupToTeamSpace: Boolean) = if (backupToTeamSpace) 0L else this

/**
 * Maps an id to a negative pseudo item id; bit 62 marks items in the team library.
 */
fun Long.toPseudoItemId(inTeamLib: Boolean): Long =
    -1L * if (inTeamLib) (this or (1L shl 62)) else this
