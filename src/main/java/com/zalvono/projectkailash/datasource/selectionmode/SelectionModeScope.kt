/*
 * Lets a component that holds a SelectionModeManager also supply its selection mode key.
 */
package com.zalvono.projectkailash.datasource.selectionmode

import com.zalvono.projectkailash.datasource.SelectionModeManager

interface SelectionModeScope : SelectionModeScopeProvider {
    val selectionModeManager: SelectionModeManager
}
