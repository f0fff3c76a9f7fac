package com.zalvono.projectkailash.ui.photos

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zalvono.projectkailash.util.requestLeftFocus

open class DummyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each bind replaces the earlier listener, so the handoff always uses the most recently bound
     * position.
     */
    fun onBindViewHolder(position: Int) {
        // When this placeholder gains focus, hand it to the item on the left
        itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                this@DummyViewHolder.requestLeftFocus(position)
            }
        }
    }
}
