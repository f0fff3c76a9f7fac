/*
 * Returns the activity's ViewModelStore on each invoke, so it can be passed where a
 * store-producing function is expected.
 */
package com.zalvono.projectkailash.ui.lightbox

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class DefaultViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
