/*
 * Supplies creation extras for an activity-scoped view model, using the caller's producer when one
 * is given and otherwise the activity's default extras.
 */
package com.zalvono.projectkailash.ui.smartalbum

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
