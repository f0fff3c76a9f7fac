/*
 * For a matched index, reports that image to the photo-info helper, puts it into a copy of the
 * original list at a fixed position, publishes the copy, and sets the flag.
 */
package com.zalvono.projectkailash.ui.lightbox

import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.ui.lightbox.datasource.IndexedLightboxData

import kotlin.jvm.internal.Ref

internal class TopPickChangedAction(private val images: IndexedLightboxData, private val model: LightboxViewModel, private val found: Ref.BooleanRef, private val position: Int) : (Int, Pair<Long, Int>) -> Unit {
    override fun invoke(index: Int, _pair: Pair<Long, Int>) {
        // The cast throws if the raw item at this index is not a TimelineImage.
        val image: TimelineImage = images.rawData[index] as TimelineImage
        model.photoInfoModifyHelper.onItemDeleted(image.itemId)

        // The copy leaves originalImageList unchanged, and set throws if position is out of range.
        val list = ArrayList(model.originalImageList)
        list[position] = image
        model.imageLiveData.value = list
        found.element = true
    }
}
