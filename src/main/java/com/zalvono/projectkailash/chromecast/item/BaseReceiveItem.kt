package com.zalvono.projectkailash.chromecast.item

import com.google.gson.JsonObject

/**
 * The base item for receiving data
 *
 */
class BaseReceiveItem {
    var version: Int = 0
        private set

    val type: String = ""

    /**
     * Setter is private; readers must handle a null data.
     */
    var data: JsonObject? = null
        private set
}
