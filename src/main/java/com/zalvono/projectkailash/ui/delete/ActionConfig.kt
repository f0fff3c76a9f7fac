/*
 * Bundles an image operation with flattened and top-pick item counts.
 */
package com.zalvono.projectkailash.ui.delete

import com.zalvono.projectkailash.ui.operation.ImageOp

data class ActionConfig(
    val op: ImageOp,
    val flattenItems: Int,
    val topPickItems: Int
)
