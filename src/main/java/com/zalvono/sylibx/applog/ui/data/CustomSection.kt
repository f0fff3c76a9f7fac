/*
 * Sections are built by chaining add calls. Each intent is kept as a URI string, since Intent is
 * Parcelable rather than Serializable, and toIntent parses it back with the same
 * URI_INTENT_SCHEME.
 */
package com.zalvono.sylibx.applog.ui.data

import android.content.Intent
import java.io.Serializable

/**
 * A titled group of entries that the app adds to the log setting screen; each entry opens the
 * intent it was added with.
 */
class CustomSection(val title: String) : Serializable {

    class Item(val title: String, val intentUri: String) : Serializable {
        fun toIntent(): Intent = Intent.parseUri(intentUri, Intent.URI_INTENT_SCHEME)
    }

    val items: ArrayList<Item> = ArrayList()

    fun add(title: String, intent: Intent): CustomSection {
        items.add(Item(title, intent.toUri(Intent.URI_INTENT_SCHEME)))
        return this
    }
}
