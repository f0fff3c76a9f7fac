/*
 * Maps an album's type string to one of two kinds.
 */
package com.zalvono.projectkailash.datasource.items

enum class NormalAlbumType(val type: String) {
    NORMAL("normal"),
    CONDITION("condition");

    val isNormal: Boolean
        get() = this == NORMAL

    val isCondition: Boolean
        get() = this == CONDITION

    companion object {
        /**
         * Yields CONDITION only for an exact "condition" match; null or any other string gives
         * NORMAL.
         */
        fun fromType(type: String?): NormalAlbumType {
            return if (type == CONDITION.type) CONDITION else NORMAL
        }
    }
}
