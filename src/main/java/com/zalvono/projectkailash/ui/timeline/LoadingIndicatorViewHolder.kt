/*
 * Holds the timeline's loading row. It binds no data and only wraps the layout root.
 */
package com.zalvono.projectkailash.ui.timeline

import androidx.recyclerview.widget.RecyclerView

import com.zalvono.projectkailash.databinding.ItemTimelineLoadingBinding

internal class LoadingIndicatorViewHolder(binding: ItemTimelineLoadingBinding) : RecyclerView.ViewHolder(binding.root)
