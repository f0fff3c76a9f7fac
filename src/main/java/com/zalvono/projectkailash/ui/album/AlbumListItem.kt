/*
 * Pairs an album list with a flag that marks a changed sort order.
 */
package com.zalvono.projectkailash.ui.album

import com.zalvono.projectkailash.datasource.database.entity.AlbumTable

data class AlbumListItem(
  val albumList: List<AlbumTable> = emptyList(),
  val isSortingChanged: Boolean = false,
)
