/*
 * Only sets the shared flag to record that a match was seen. The index and pair arguments are
 * ignored.
 */
package com.zalvono.projectkailash.ui.lightbox

import kotlin.jvm.internal.Ref

internal class MarkFoundAction(private val found: Ref.BooleanRef) : (Int, Pair<Long, Int>) -> Unit {
    override fun invoke(index: Int, pair: Pair<Long, Int>) {
        found.element = true
    }
}
