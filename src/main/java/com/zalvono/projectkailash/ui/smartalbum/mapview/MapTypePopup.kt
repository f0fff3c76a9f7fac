/*
 * Shows a small popup for choosing the map type, with the currently active type highlighted.
 * Construction inflates popup_map_type, sizes the window to its content and makes it focusable,
 * then setupView styles the current type's icon and label. It also wires the default and satellite
 * buttons, and hides the terrain button. A tap reports type 1 or 2 through Callback and then
 * dismisses the popup.
 */
package com.zalvono.projectkailash.ui.smartalbum.mapview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zalvono.projectkailash.R

class MapTypePopup(
        private val context: Context,
        private val type: Int,
        private val callback: Callback
) : PopupWindow() {
    interface Callback {
        fun onSelectType(type: Int)
    }

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        contentView = layoutInflater.inflate(R.layout.popup_map_type, null)

        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Makes the popup take input focus while it is shown.
        isFocusable = true

        setupView()
    }

    private fun setupView() {
        val stringImgRes: Int
        val stringTextRes: Int
        // Map type 2 is satellite, 1 is the default map
        when(type) {
            // Only type 2 selects the satellite pair; 1 and any other value highlight the default
            // pair.
            2 -> {
                stringImgRes = R.id.img_satellite
                stringTextRes = R.id.tv_satellite
            }
            else -> {
                stringImgRes = R.id.img_default
                stringTextRes = R.id.tv_default
            }
        }

        // Only the chosen icon and label get the selected background and text style; the other
        // pair keeps its layout styling.
        val drawable = ContextCompat.getDrawable(context, R.drawable.bg_map_type_btn_selected)
        contentView.findViewById<ImageView>(stringImgRes)?.background = drawable
        // The text appearance is applied before the color because a style can set text color, and
        // the later setTextColor must win.
        contentView.findViewById<TextView>(stringTextRes)?.setTextAppearance(R.style.LF8)
        contentView.findViewById<TextView>(stringTextRes)?.setTextColor(context.getColor(R.color.AC4))

        contentView.findViewById<View>(R.id.btn_default)?.setOnClickListener {
            // The value 1 sent here matches the default branch of the when above.
            callback.onSelectType(1)
            dismiss()
        }

        contentView.findViewById<View>(R.id.btn_satellite)?.setOnClickListener {
            callback.onSelectType(2)
            dismiss()
        }

        // Hiding terrain leaves only the default and satellite options.
        contentView.findViewById<View>(R.id.btn_terrain)?.visibility = View.GONE
    }
}
