/*
 * Lists the error states a widget can show and maps each one to the message resources used to
 * display it. Each entry has a numeric id, so it can travel as an Int and be restored with get.
 * getWidgetErrorMsg picks the short hint shown in the widget, and getDialogErrorMsg picks a longer
 * dialog message or 0.
 */
package com.zalvono.projectkailash.appwidget.common

import androidx.annotation.StringRes
import com.zalvono.projectkailash.R

/**
 * Ids run from 1 to 11, and UNKNOWN uses 1000; get depends on each id being unique.
 */
enum class WidgetError(val id: Int) {
    NO_LOGIN(1),
    SOURCE_IS_EMPTY(2),
    INVALID_PASSWORD(3),
    INVALID_SPACE(4),
    INVALID_ALBUM(5),
    INVALID_PEOPLE(6),
    NO_CONNECTION(7),
    CERTIFICATE_UNTRUSTED(8),
    SESSION_EXPIRED(9),
    FAIL_TO_CONNECT_NAS(10),
    PKG_NOT_FOUND(11),
    UNKNOWN(1000);

    companion object {
        const val WIDGET_ERROR_KEY = "widget_error"

        fun get(id: Int): WidgetError? {
            // A linear search over entries; an id that matches nothing, such as 12, returns null.
            return entries.find { it.id == id }
        }

        @StringRes
        fun WidgetError?.getWidgetErrorMsg(): Int {
            return when (this) {
                null -> R.string.widget_hint_open_app
                NO_LOGIN -> R.string.widget_hint_open_app
                SOURCE_IS_EMPTY -> R.string.widget_hint_tap_add
                INVALID_PASSWORD -> R.string.widget_hint_open_app
                NO_CONNECTION -> R.string.widget_hint_open_app
                INVALID_SPACE -> R.string.widget_hint_tap_setup
                INVALID_ALBUM -> R.string.widget_hint_tap_setup
                INVALID_PEOPLE -> R.string.widget_hint_tap_setup
                CERTIFICATE_UNTRUSTED -> R.string.widget_hint_open_app
                SESSION_EXPIRED -> R.string.widget_hint_open_app
                FAIL_TO_CONNECT_NAS -> R.string.widget_hint_open_app
                PKG_NOT_FOUND -> R.string.widget_hint_open_app
                UNKNOWN -> R.string.widget_hint_open_app
            }
        }

        /**
         * The extension function and this function both compile to a companion method that takes
         * one WidgetError, so the JvmName keeps their JVM signatures apart.
         */
        @StringRes
        @JvmName("getWidgetErrorMsgOf")
        fun getWidgetErrorMsg(error: WidgetError?): Int = error.getWidgetErrorMsg()

        // 0 means no dialog message
        @StringRes
        fun WidgetError.getDialogErrorMsg(): Int {
            // NO_LOGIN, SOURCE_IS_EMPTY, INVALID_PASSWORD and SESSION_EXPIRED have no dialog, and
            // INVALID_PEOPLE reuses the album message.
            return when (this) {
                NO_LOGIN -> 0
                SOURCE_IS_EMPTY -> 0
                INVALID_PASSWORD -> 0
                INVALID_SPACE -> R.string.hint_widget_invalid_space
                INVALID_ALBUM -> R.string.hint_widget_invalid_album
                INVALID_PEOPLE -> R.string.hint_widget_invalid_album
                NO_CONNECTION -> R.string.hint_widget_network_error
                CERTIFICATE_UNTRUSTED -> R.string.hint_widget_certificate_untrusted
                SESSION_EXPIRED -> 0
                FAIL_TO_CONNECT_NAS -> R.string.hint_widget_nas_disconnected
                PKG_NOT_FOUND -> R.string.hint_widget_pkg_not_found
                UNKNOWN -> R.string.hint_widget_reloading
            }
        }
    }
}
