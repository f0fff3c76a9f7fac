/*
 * Returns the activity's ViewModelStore, reading it from the activity on every invoke.
 */
package com.zalvono.projectkailash.ui.album

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Producer for the activity's viewModelStore.
 */
class ViewModelStoreProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
