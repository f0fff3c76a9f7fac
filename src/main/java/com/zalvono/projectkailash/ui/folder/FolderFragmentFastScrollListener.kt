/*
 * Hides the fragment's capsule while the fast scroller is dragged and shows it again afterwards.
 * Each override also calls the base listener. The capsule helper may be null, and then nothing is
 * hidden or shown.
 */
package com.zalvono.projectkailash.ui.folder

import android.view.View
import com.zalvono.projectkailash.widget.fastscroll.BaseOnFastScrollListenerImpl
import com.zalvono.projectkailash.widget.fastscroll.FastScrollDelegate

class FolderFragmentFastScrollListener(private val fragment: FolderFragment) : BaseOnFastScrollListenerImpl(fragment) {
    override fun onFastScrollStart(v: View, delegate: FastScrollDelegate) {
        super.onFastScrollStart(v, delegate)
        fragment.capsuleHelper?.hide()
    }

    override fun onFastScrollEnd(v: View, delegate: FastScrollDelegate) {
        fragment.capsuleHelper?.show()
        super.onFastScrollEnd(v, delegate)
    }
}
