/*
 * Returns the activity's default ViewModel factory, reading it from the activity on every invoke
 * instead of storing it.
 */
package com.zalvono.projectkailash.ui.album

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Producer for the activity's default viewModelFactory.
 */
class ViewModelFactoryProducer(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
