/*
 * A shared no-argument function that always returns false.
 */
package com.zalvono.projectkailash.ui.lightbox

object SimilarFalseProvider: () -> Boolean {
    override fun invoke(): Boolean = false
}
