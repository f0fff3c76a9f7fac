/*
 * Feeds a list of MyTag items to an AdapterView. Each row is the layout passed to the constructor,
 * either inflated or reused from convertView, and its R.id.label TextView shows the tag name.
 * Clicking that label sends the bound tag to onItemClickListener. The listener is read at click
 * time, so it can be set after the rows are bound.
 */
package com.zalvono.projectkailash.widget.tagview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.zalvono.projectkailash.R

class TagAdapter(
    private val mContext: Context,
    private val mLabelList: List<MyTag>,
    private val mLabelLayout: Int,
) :
    BaseAdapter() {

    override fun getCount(): Int {
        return mLabelList.size
    }

    override fun getItem(position: Int): MyTag? {
        // Positions outside the list give null instead of throwing, and the label then shows no
        // text.
        return mLabelList.getOrNull(position)
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so the same tag gets a different id if the list is reordered.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(mContext).inflate(mLabelLayout, parent, false)
        // A new holder is built on every call and not stored on the view. The layout must contain
        // a TextView with the id label.
        val viewHolder = TagViewHolder(view.findViewById(R.id.label))
        bindView(position, viewHolder)
        return view
    }

    private fun bindView(
        position: Int,
        viewHolder: TagViewHolder,
    ) {
        viewHolder.bind(getItem(position))
    }

    interface OnItemClickListener {
        fun onItemClick(item: MyTag?)
    }

    inner class TagViewHolder(private val textView: TextView) {
        fun bind(tag: MyTag?) {
            textView.text = tag?.name
            // The click listener is replaced on each bind, so a reused view reports the tag it
            // shows now.
            textView.setOnClickListener {
                onItemClickListener?.onItemClick(tag)
            }
        }
    }

    var onItemClickListener: OnItemClickListener? = null
}
