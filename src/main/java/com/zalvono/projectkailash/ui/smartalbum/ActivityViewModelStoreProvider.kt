/*
 * Returns the activity's view model store on each call, so the view models are scoped to that
 * activity.
 */
package com.zalvono.projectkailash.ui.smartalbum

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
