/*
 * Tells DiffUtil how an old and a new photo request list differ. Two rows count as the same
 * request when their passphrase matches, and as unchanged only when the whole objects are equal. A
 * matching passphrase with different contents therefore yields a change to that row rather than a
 * removal plus an insertion.
 */
package com.zalvono.projectkailash.ui.sharetab

import androidx.recyclerview.widget.DiffUtil

import com.zalvono.projectkailash.datasource.database.entity.PhotoRequestTable

class PhotoRequestDiffCallback(private val mOldList: List<PhotoRequestTable>, private val mNewList: List<PhotoRequestTable>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return mOldList.size
    }

    override fun getNewListSize(): Int {
        return mNewList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return mOldList[oldItemPosition].passphrase == (mNewList[newItemPosition].passphrase)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return mOldList[oldItemPosition] == (mNewList[newItemPosition])
    }
}
