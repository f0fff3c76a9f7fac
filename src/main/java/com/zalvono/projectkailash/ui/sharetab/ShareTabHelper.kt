/*
 * Defines the share screen's tabs and picks which of them appear from the user's settings. Each
 * tab carries the string resource for its title. toStrResArray turns a tab list into those titles
 * in the same order.
 */
package com.zalvono.projectkailash.ui.sharetab

import androidx.annotation.StringRes

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.UserSettingsManager

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

object ShareTabHelper {
    enum class ShareTab(@StringRes val strRes: Int) {
        ME(R.string.str_shared_with_me_title),
        OTHERS(R.string.str_shared_with_others_title),
        REQUESTS(R.string.str_photo_request),;

        companion object {
            fun toStrResArray(shareTabs: List<ShareTab>) = shareTabs.map { it.strRes }.toTypedArray()

            /**
             * Any value outside the enum's ordinals, such as -1 or 3, falls back to ME.
             */
            fun fromOrdinal(value: Int): ShareTab =
                when (value) {
                    ME.ordinal -> ME
                    OTHERS.ordinal -> OTHERS
                    REQUESTS.ordinal -> REQUESTS
                    else -> ME
                }
        }
    }

    interface TabHost {
        fun subscribeOnTabSelected(onTabSelected: Consumer<ShareTabHelper.ShareTab>): Disposable
        fun getSelectedTab(position: Int):  ShareTabHelper.ShareTab?
    }

    /**
     * REQUESTS is added only when both sharing and photo request support are on. The result is
     * therefore [ME], [ME, OTHERS] or [ME, OTHERS, REQUESTS], and each tab's list index equals its
     * ordinal.
     */
    fun generateTabTitleRes(userSettingsManager: UserSettingsManager): List<ShareTab> {
        val tabList = mutableListOf<ShareTab>()

        tabList.add(ShareTab.ME)
        if (userSettingsManager.enableSharing) {
            tabList.add(ShareTab.OTHERS)
            if (userSettingsManager.isSupportPhotoRequest) {
                tabList.add(ShareTab.REQUESTS)
            }
        }
        return tabList
    }
}
