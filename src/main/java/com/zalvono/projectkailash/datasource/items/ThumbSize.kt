/*
 * Thumbnail size levels, each carrying its short string value.
 */
package com.zalvono.projectkailash.datasource.items

enum class ThumbSize(val stringValue: String) {
    ORIGINAL("orig"),
    XL("xl"),
    M("m"),
    SM("sm"),
    NOT_AVAILABLE("na")
}
