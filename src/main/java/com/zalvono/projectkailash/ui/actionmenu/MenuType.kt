/*
 * Lists the action menu's page modes, each keyed by the string stored in the fragment arguments;
 * fromKey returns SWITCH_SPACE for a null or any unmatched key.
 */
package com.zalvono.projectkailash.ui.actionmenu

enum class MenuType(val key: String) {
    SWITCH_SPACE("switch_space"),
    CHANGE_SORTING("change_sorting"),
    SLIDESHOW("slideshow"),
    SLIDESHOW_SPEED("slideshow_speed"),
    SLIDESHOW_ORDER("slideshow_order");

    companion object {
        fun fromKey(key: String?) = when {
            key == CHANGE_SORTING.key -> CHANGE_SORTING
            key == SLIDESHOW.key -> SLIDESHOW
            key == SLIDESHOW_SPEED.key -> SLIDESHOW_SPEED
            key == SLIDESHOW_ORDER.key -> SLIDESHOW_ORDER
            else -> SWITCH_SPACE
        }
    }
}
