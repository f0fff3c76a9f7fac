/*
 * Supplies the selection mode used to look up a data source.
 */
package com.zalvono.projectkailash.datasource.selectionmode

import com.zalvono.projectkailash.datasource.SelectionModeManager

interface SelectionModeScopeProvider {
    fun key(): SelectionModeManager.Mode
}
