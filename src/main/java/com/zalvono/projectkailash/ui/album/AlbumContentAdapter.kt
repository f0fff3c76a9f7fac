package com.zalvono.projectkailash.ui.album

import com.zalvono.projectkailash.datasource.database.entity.AlbumTable

internal fun AlbumTable.isNeedShareCapsule() = !isSharedWithMe

internal fun AlbumTable.shareCapsulePosition() = if (isNeedShareCapsule()) {
  0
} else {
  -1
}

internal fun AlbumTable.isNeedExpireDateIcon() = isNeedShareCapsule() && hasExpiration

internal fun AlbumTable.expireDateIconPosition() = if (isNeedExpireDateIcon()) {
  1
} else {
  -1
}

/**
 * Persons come after the capsule (0) and expire icon (1), so they start at 2, 1 or 0.
 */
internal fun AlbumTable.firstPersonPosition() = when {
  isNeedExpireDateIcon() -> 2
  isNeedShareCapsule() -> 1
  else -> 0
}
