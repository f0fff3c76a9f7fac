/*
 * Keeps a stack of key handlers and routes each key-down to them. The handler registered last sits
 * on top and gets the key alone, unless its throwUntilHandled returns true; then every handler
 * from top to bottom is offered the key until one returns true.
 */
package com.zalvono.projectkailash.ui.main

import android.view.KeyEvent
import java.util.EmptyStackException
import java.util.Stack
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class KeyEventHelper @Inject constructor() {

    private val handlerStack = Stack<OnKeyEventHandler>()

    fun registerHandler(handler: OnKeyEventHandler) {
        handlerStack.push(handler)
    }

    fun unregisterHandler(handler: OnKeyEventHandler) {
        handlerStack.remove(handler)
    }

    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        try {
            val handler = handlerStack.peek()
            return if (handler.throwUntilHandled()) {
                // Offer the key to every handler from top to bottom until one consumes it
                for (i in handlerStack.size - 1 downTo 0) {
                    if (handlerStack[i].onKeyDown(keyCode, event)) {
                        return true
                    }
                }
                false
            } else {
                handler.onKeyDown(keyCode, event)
            }
        } catch (ignored: EmptyStackException) {
            return false
        }
    }

    interface OnKeyEventHandler {
        fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
        /**
         * The default of false keeps lower handlers from ever seeing the key while this handler is
         * on top.
         */
        fun throwUntilHandled(): Boolean = false
    }
}
