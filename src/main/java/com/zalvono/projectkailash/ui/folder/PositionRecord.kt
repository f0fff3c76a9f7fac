/*
 * Mutable holder for a position, an orientation and an offset, with position defaulting to -1.
 */
package com.zalvono.projectkailash.ui.folder

data class PositionRecord(var position: Int = -1,
                          var orientation: Int = 0,
                          var offset: Int = 0)
