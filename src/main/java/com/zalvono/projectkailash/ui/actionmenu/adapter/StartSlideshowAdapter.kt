/*
 * Shows a single play row that acts as a button: selecting any row calls the listener given at
 * construction, and selectedIndex is fixed at -1.
 */
package com.zalvono.projectkailash.ui.actionmenu.adapter

import android.content.Context
import com.zalvono.projectkailash.R

class StartSlideshowAdapter(
    private val playSlideshowClickListener: PlaySlideshowClickListener
) : RadioGroupAdapter() {

    private val items = listOf(R.string.str_slideshow_play)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getTitle(context: Context, position: Int): String {
        return context.getString(items[position])
    }

    override val selectedIndex: Int get() {
        return -1
    }

    override fun onItemSelected(position: Int) {
        playSlideshowClickListener.playSlideShow()
    }

    /**
     * Because it is a fun interface, callers can pass it as a lambda.
     */
    fun interface PlaySlideshowClickListener {
        fun playSlideShow()
    }
}
