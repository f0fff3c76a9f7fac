/*
 * Offers six fixed slideshow durations as radio rows and writes the chosen one to
 * PreferenceManager.
 */
package com.zalvono.projectkailash.ui.actionmenu.adapter

import android.content.Context
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.PreferenceManager

class SlideshowSpeedAdapter(private val preferenceManager: PreferenceManager) :
    RadioGroupAdapter() {

    private val items = listOf(
        2, 5, 10, 20, 30, 60
    )

    override fun getItemCount(): Int = items.size

    /**
     * For example, a stored 10 gives index 2; a value missing from the list gives -1, so no row is
     * checked.
     */
    override val selectedIndex: Int
        get() = items.indexOf(preferenceManager.slideshowSpeed)

    override fun getTitle(context: Context, position: Int) =
        context.getString(R.string.str_seconds, items[position])

    override fun onItemSelected(position: Int) {
        preferenceManager.slideshowSpeed = items[position]
    }
}
