/*
 * Chained add calls return the same section and append lines in order. A repeated title adds a
 * second line rather than replacing the first.
 */
package com.zalvono.sylibx.applog.ui.data

import java.io.Serializable

/**
 * A titled group of key and value lines shown on the log setting screen, for example the
 * connection type and address.
 */
class InfoSection(val title: String) : Serializable {

    class Item(val title: String, val value: String) : Serializable

    val items: ArrayList<Item> = ArrayList()

    fun add(title: String, value: String): InfoSection {
        items.add(Item(title, value))
        return this
    }
}
