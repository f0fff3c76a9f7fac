package com.zalvono.projectkailash.chromecast.item

/**
 * The structure for sending the command to go to the photo at an index
 */
data class GotoIndexItem(val is_first_photo: Boolean, val index : Int)
