/*
 * Pairs a page layout with its image for a wizard page.
 */
package com.zalvono.projectkailash.ui.wizard

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

data class WizardItem(
    @LayoutRes val layout: Int,
    @DrawableRes val image: Int,
)
