/*
 * Builds a flat list in which each image is followed by the other members of its similar group, or
 * copies the input unchanged when no flattening is asked for. The JvmName wrapper exposes the same
 * logic as a plain function.
 */
package com.zalvono.projectkailash.ui.operation

import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.util.isTrue

object FlattenUtils {
    fun Iterable<TimelineImage>.flattenIfRequire(needFlatten: Boolean?): List<TimelineImage> =
        if (needFlatten.isTrue()) {
            mutableListOf<TimelineImage>().apply {
                this@flattenIfRequire.forEach { timelineImage ->
                    add(timelineImage)
                    // Example: input [A], where A's group is [A, B, C], gives [A, B, C]; A is
                    // skipped inside its group because its itemId matches. Duplicates across
                    // different inputs are kept.
                    timelineImage.similarGroup?.images?.forEach {
                        if (it.itemId != timelineImage.itemId) {
                            // Each group member is built with its own ownerUserId.
                            add(TimelineImage.fromImageTable(it, it.ownerUserId))
                        }
                    }
                }
            }
        } else {
            toList()
        }

    /**
     * Both functions take (Iterable, Boolean?) on the JVM, so a distinct name is needed to avoid a
     * signature clash.
     */
    @JvmName("flattenListIfRequire")
    fun flattenIfRequire(images: Iterable<TimelineImage>, needFlatten: Boolean?): List<TimelineImage> =
        images.flattenIfRequire(needFlatten)
}
