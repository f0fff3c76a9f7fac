/*
 * Contract for starting a drag selection at a local position plus an offset.
 */
package com.zalvono.projectkailash.widget

interface IConcatableDragSelection {
    fun startDragSelection(localPosition: Int, offset: Int)
}
