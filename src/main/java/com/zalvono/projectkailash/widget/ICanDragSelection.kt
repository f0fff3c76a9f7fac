package com.zalvono.projectkailash.widget

/**
 * Define methods will be called when an drag event happens.
 */
interface ICanDragSelection {
    /**
     * Takes one position, unlike IConcatableDragSelection's position plus offset.
     */
    fun startDragSelection(position: Int)
}
