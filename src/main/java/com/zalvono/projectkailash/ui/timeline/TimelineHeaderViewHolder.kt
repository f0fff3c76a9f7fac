/*
 * Holds the views of one timeline section header row. These are the title, an optional location
 * with a separator dot, and a selection check that takes the place of a start padding view while
 * selecting.
 */
package com.zalvono.projectkailash.ui.timeline

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.databinding.ItemTimelineHeaderBinding
import com.zalvono.projectkailash.widget.ToggleImageView

class TimelineHeaderViewHolder(binding: ItemTimelineHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    var title: TextView = binding.title
    var paddingStart: View = binding.paddingStart
    private var seperator: View = binding.separatorDot
    private var location: TextView = binding.location
    var checkImageView: ToggleImageView = binding.cbSelect

    /**
     * A null or empty location hides both the text and the dot, so the dot never shows on its own.
     */
    fun setLocation(text: String?) {
        if (text.isNullOrEmpty()) {
            seperator.visibility = View.GONE
            location.visibility = View.GONE
        } else {
            location.text = text
            seperator.visibility = View.VISIBLE
            location.visibility = View.VISIBLE
        }
    }

    /**
     * Exactly one of the check view and paddingStart is visible, so the title keeps its start
     * inset when the check is hidden.
     */
    fun setIsSelecting(isSelecting: Boolean) {
        if (isSelecting) {
            checkImageView.visibility = View.VISIBLE
            paddingStart.visibility = View.GONE
        } else {
            checkImageView.visibility = View.GONE
            paddingStart.visibility = View.VISIBLE
        }
    }

    fun setChecked(checked: Boolean) {
        checkImageView.setChecked(checked)
    }
}
