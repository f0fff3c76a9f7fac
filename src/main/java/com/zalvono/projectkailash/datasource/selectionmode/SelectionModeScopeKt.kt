/*
 * Runs a block on the manager's data source for this scope's key and returns the block's result.
 */
@file:JvmName("SelectionModeScopeKt")

package com.zalvono.projectkailash.datasource.selectionmode

fun <R> SelectionModeScope.selectionModeScope(block: (SelectionModeDataSource) -> R): R {
    val s = selectionModeManager.provideDataSource(key())
    return block.invoke(s)
}
