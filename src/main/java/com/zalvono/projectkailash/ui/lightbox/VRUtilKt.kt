/*
 * Places a view by translation from the center of a window. The window's short side is treated as
 * the width and its long side as the height, whatever the Size's orientation, so each helper
 * pushes the view toward an edge or corner of a portrait-shaped area. animateShowUp fades a view
 * in.
 */
@file:JvmName("VRUtilKt")

package com.zalvono.projectkailash.ui.lightbox

import android.util.Size
import android.view.View

fun View.translationBottom(windowSize: Size) {
    this.translationX = 0f
    val longSide = Math.max(windowSize.width, windowSize.height)
    // With a 1080x1920 window and a 100 px tall view, the view moves 960 - 50 = 910 px down, which
    // puts a centered view's bottom on the window's bottom edge.
    this.translationY = longSide.toFloat() / 2 - this.height / 2
}

fun View.translationLeft(windowSize: Size) {
    val shortSide = Math.min(windowSize.width, windowSize.height)
    this.translationX = -(shortSide.toFloat() / 2 - this.height / 2)
    this.translationY = 0f
}

fun View.translationRight(windowSize: Size) {
    val shortSide = Math.min(windowSize.width, windowSize.height)
    this.translationX = shortSide.toFloat() / 2 - this.height / 2
    this.translationY = 0f
}

fun View.translationTopLeft(windowSize: Size) {
    val shortSide = Math.min(windowSize.width, windowSize.height)
    val longSide = Math.max(windowSize.width, windowSize.height)
    // Both axes go negative: a 1080x1920 window and a 200x100 view give X = -(540 - 100) = -440
    // and Y = -(960 - 50) = -910.
    this.translationX = -(shortSide.toFloat() / 2 - this.width / 2)
    this.translationY = -(longSide.toFloat() / 2 - this.height / 2)
}

fun View.translationTopRight(windowSize: Size) {
    val shortSide = Math.min(windowSize.width, windowSize.height)
    val longSide = Math.max(windowSize.width, windowSize.height)
    this.translationX = shortSide.toFloat() / 2 - this.width / 2
    this.translationY = -(longSide.toFloat() / 2 - this.height / 2)
}

fun View.translationBottomLeft(windowSize: Size) {
    val shortSide = Math.min(windowSize.width, windowSize.height)
    val longSide = Math.max(windowSize.width, windowSize.height)
    this.translationX = -(shortSide.toFloat() / 2 - this.width / 2)
    this.translationY = longSide.toFloat() / 2 - this.height / 2
}

fun View.animateShowUp() {
    this.alpha = 0f
    // The animation starts from the alpha set just above, so each call restarts the fade from
    // fully transparent.
    this.animate().alpha(1f)
}
