/*
 * Returns the activity's default ViewModelProvider.Factory on each invoke, so it can be passed
 * where a factory-producing function is expected.
 */
package com.zalvono.projectkailash.ui.lightbox

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
