/*
 * Tells DiffUtil how a TimelineImage list changed: entries match by itemId, and matched entries
 * count as unchanged while their cacheKey is equal.
 */
package com.zalvono.projectkailash.ui.lightbox

import androidx.recyclerview.widget.DiffUtil
import com.zalvono.projectkailash.datasource.item.TimelineImage

class LightboxDiffCallBack(private val mOldData: List<TimelineImage>, private val mNewData: List<TimelineImage>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return mOldData.size
    }

    override fun getNewListSize(): Int {
        return mNewData.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return mOldData[oldItemPosition].itemId == mNewData[newItemPosition].itemId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The same itemId with a different cacheKey is reported as a change in place, not as a
        // removal plus an insertion.
        return mOldData[oldItemPosition].cacheKey == mNewData[newItemPosition].cacheKey
    }
}
