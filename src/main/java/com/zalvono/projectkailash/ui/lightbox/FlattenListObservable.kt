/*
 * Property delegate that has the LightboxViewModel recalculate its flattened list after every
 * assignment.
 */
package com.zalvono.projectkailash.ui.lightbox

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class FlattenListObservable(initialValue: List<*>, private val model: LightboxViewModel) : ObservableProperty<List<*>>(initialValue) {
    /**
     * Runs even when the new list equals the old one, and both values are ignored.
     */
    override fun afterChange(property: KProperty<*>, oldValue: List<*>, newValue: List<*>) {
        model.calculateFlattenList()
    }
}
