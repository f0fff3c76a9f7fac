/*
 * Builds two single-row preference adapters that show the current slideshow speed and play order
 * read from PreferenceManager, and keeps their summaries current. Row clicks go to prefPageOpener,
 * which the owner must set; while it is null, taps do nothing. Summaries refresh either through
 * refreshSummary or when slideshowPrefChangedListener is registered as an Observer of changed
 * preference keys. Both adapters are lazy, so each one's first summary is read when it is first
 * accessed.
 */
package com.zalvono.projectkailash.ui.actionmenu

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.ui.actionmenu.adapter.ListPrefAdapter
import com.zalvono.projectkailash.ui.actionmenu.adapter.SlideshowOrderAdapter
import com.zalvono.projectkailash.util.toInt
import javax.inject.Inject

class SlideshowMenuHelper @Inject constructor(
    private val context: Context,
    private val prefManager: PreferenceManager
) {

    interface SlideshowPrefsPageOpener {
        fun openSlideshowSpeedPage()
        fun openSlideshowOrderPage()
    }

    var prefPageOpener: SlideshowPrefsPageOpener? = null

    val slideshowSpeedAdapter by lazy {
        ListPrefAdapter(
            R.string.str_slideshow_speed,
            getSlideshowSpeedStr(),
            View.OnClickListener { prefPageOpener?.openSlideshowSpeedPage() }
        )
    }

    val slideshowOrderAdapter by lazy {
        ListPrefAdapter(
            R.string.str_slideshow_play_order,
            getSlideshowOrderStr(),
            View.OnClickListener { prefPageOpener?.openSlideshowOrderPage() }
        )
    }

    /**
     * Updates both rows unconditionally, and creates either lazy adapter not yet built.
     */
    fun refreshSummary() {
        slideshowSpeedAdapter.changeSummary(getSlideshowSpeedStr())
        slideshowOrderAdapter.changeSummary(getSlideshowOrderStr())
    }

    /**
     * Inserts the stored speed value into the str_seconds format string.
     */
    private fun getSlideshowSpeedStr(): String = context.getString(R.string.str_seconds, prefManager.slideshowSpeed)

    /**
     * Uses the same index that SlideshowOrderAdapter treats as selected, so this summary names the
     * radio row shown as checked.
     */
    private fun getSlideshowOrderStr(): String =
        context.getString(
            SlideshowOrderAdapter.slideshowOrders[
                prefManager.slideshowIsShuffle.toInt()
            ]
        )

    val slideshowPrefChangedListener by lazy {
        SlideshowPrefChangedListener()
    }

    inner class SlideshowPrefChangedListener : Observer<String> {
        /**
         * Only the matching row is refreshed; any other key is ignored.
         */
        override fun onChanged(key: String) {
            when (key) {
                "slideshow_speed" -> {
                    slideshowSpeedAdapter.changeSummary(getSlideshowSpeedStr())
                }
                "slideshow_is_shuffle" -> {
                    slideshowOrderAdapter.changeSummary(getSlideshowOrderStr())
                }
            }
        }
    }
}
