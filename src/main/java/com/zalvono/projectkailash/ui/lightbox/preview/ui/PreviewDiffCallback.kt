/*
 * Tells DiffUtil how two lists of preview images differ. MediaStore items whose size or date
 * changed count as changed contents of the same item.
 */
package com.zalvono.projectkailash.ui.lightbox.preview.ui

import androidx.recyclerview.widget.DiffUtil
import com.zalvono.projectkailash.ui.lightbox.preview.datasource.PreviewImage
import com.zalvono.projectkailash.upload.MediaStoreItem

/**
 * Both lists are only read by index, so they must not change while DiffUtil runs.
 */
class PreviewDiffCallback(private val mOldData: List<PreviewImage>, private val mNewData: List<PreviewImage>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return mOldData.size
    }

    override fun getNewListSize(): Int {
        return mNewData.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Media store items are equal when their uri matches.
        return mOldData[oldItemPosition] == mNewData[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = mOldData[oldItemPosition]
        val newItem = mNewData[newItemPosition]
        // A local file edited in place keeps its uri but changes size or modified time, and is
        // rebound.
        if (oldItem is MediaStoreItem && newItem is MediaStoreItem) {
            return oldItem.fileSize == newItem.fileSize && oldItem.mDate == newItem.mDate
        }
        // Other image types, and pairs of mixed types, fall back to equals. Since areItemsTheSame
        // already used equals, such items are never reported as changed.
        return oldItem == newItem
    }
}
