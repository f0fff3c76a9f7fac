/*
 * Lists the four top-level pages, each with an icon drawable and a title string, and maps each to
 * the fragment class MainFragment adds for it. Enum names also serve as fragment tags and as
 * MainFocusFinder keys, and PageType values are read back from view tags by SideMenuManager.
 */
package com.zalvono.projectkailash.ui.main

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.ui.album.fragment.AlbumFragment
import com.zalvono.projectkailash.ui.photos.PhotosTabFragment
import com.zalvono.projectkailash.ui.settings.SettingsFragment
import com.zalvono.projectkailash.ui.sharing.SharingFragment

enum class PageType(@DrawableRes val iconId: Int, @StringRes val title: Int) {
    PHOTOS(
        R.drawable.bt_photos,
        R.string.str_photos
    ),
    ALBUMS(
        R.drawable.bt_albums,
        R.string.str_albums
    ),
    SHARING(
        R.drawable.bt_sharing,
        R.string.str_sharing
    ),
    SETTINGS(R.drawable.bt_setting, com.zalvono.string.R.string.settings),
    ;

    /**
     * The when is exhaustive, so a new constant without a branch fails to compile.
     */
    fun getFragment(): Class<out Fragment> = when (this) {
        PHOTOS -> PhotosTabFragment::class.java
        ALBUMS -> AlbumFragment::class.java
        SHARING -> SharingFragment::class.java
        SETTINGS -> SettingsFragment::class.java
    }
}
