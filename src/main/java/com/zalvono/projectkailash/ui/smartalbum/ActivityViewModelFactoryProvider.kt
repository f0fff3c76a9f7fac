/*
 * Hands out the activity's default view model factory, reading it from the activity on each call
 * rather than keeping it at construction.
 */
package com.zalvono.projectkailash.ui.smartalbum

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
