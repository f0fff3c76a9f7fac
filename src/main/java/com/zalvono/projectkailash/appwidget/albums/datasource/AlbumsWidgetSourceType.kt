/*
 * Lists the widget source categories; fromName matches names exactly and returns NON_SPECIFIC for
 * null or unknown names.
 */
package com.zalvono.projectkailash.appwidget.albums.datasource

enum class AlbumsWidgetSourceType {
    NON_SPECIFIC,
    PEOPLE,
    NORMAL;

    companion object {
        fun fromName(name: String?) = values().firstOrNull {
            it.name == name
        } ?: NON_SPECIFIC
    }
}
