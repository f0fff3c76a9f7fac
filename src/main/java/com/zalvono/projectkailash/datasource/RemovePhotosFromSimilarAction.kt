/*
 * Does no more than call deselectAll on the given selection-mode data source.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeDataSource

internal suspend fun removePhotosFromSimilarAction(source: SelectionModeDataSource) {
    source.deselectAll()
}
