/*
 * Common RecyclerView holder type for free-up preview list rows.
 */
package com.zalvono.projectkailash.freeupspace

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class AbsFreeUpPreviewViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
