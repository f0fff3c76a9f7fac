/*
 * Thumbnail size levels, each with a short string code; only NOT_AVAILABLE reports isAvailable as
 * false.
 */
package com.zalvono.projectkailash.datasource.item

enum class ThumbSize(val stringValue: String) {
    ORIGINAL("orig"),
    XL("xl"),
    M("m"),
    SM("sm"),
    NOT_AVAILABLE("na");

    val isAvailable: Boolean get() {
        return this != NOT_AVAILABLE
    }
}
