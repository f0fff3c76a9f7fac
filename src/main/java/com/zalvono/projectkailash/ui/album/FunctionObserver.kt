/*
 * Adapts a lambda into an Observer that passes each value on to it. Equality and hash code both
 * follow the wrapped function, so two wrappers around the same function compare equal while
 * keeping the equals and hashCode contract.
 */
package com.zalvono.projectkailash.ui.album

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) { function(value) }

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
