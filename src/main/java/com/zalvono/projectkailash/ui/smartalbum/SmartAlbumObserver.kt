/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding each value to it and exposing the
 * function through FunctionAdapter so that equality follows the wrapped function.
 */
package com.zalvono.projectkailash.ui.smartalbum

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class SmartAlbumObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * The hash comes from the wrapped function, matching equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
