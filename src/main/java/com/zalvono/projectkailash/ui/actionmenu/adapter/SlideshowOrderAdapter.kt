/*
 * Offers two radio rows, off and on, for the stored shuffle flag. Position 0 means not shuffled
 * and position 1 means shuffled.
 */
package com.zalvono.projectkailash.ui.actionmenu.adapter

import android.content.Context
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.util.toInt

class SlideshowOrderAdapter(private val preferenceManager: PreferenceManager) :
    RadioGroupAdapter() {

    companion object {
        /**
         * SlideshowMenuHelper reads this list too, so its order is also the order of the summary
         * text.
         */
        val slideshowOrders = listOf(
            R.string.str_off,
            R.string.str_on
        )
    }

    override val selectedIndex: Int
        get() = preferenceManager.slideshowIsShuffle.toInt()

    override fun getItemCount(): Int = slideshowOrders.size

    override fun getTitle(context: Context, position: Int) =
        context.getString(slideshowOrders[position])

    override fun onItemSelected(position: Int) {
        // Tapping position 1 stores true; tapping position 0 stores false.
        preferenceManager.slideshowIsShuffle = position > 0
    }
}
