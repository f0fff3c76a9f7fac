/*
 * Works on the server address typed into a form. handleAddressUnfocus moves a leading scheme into
 * the HTTPS check box and strips it from the text. composeValidURL builds a URL from a bare host,
 * the scheme choice and the matching port. Nothing is kept between calls.
 */
package com.zalvono.sylib.data

import android.widget.CheckBox
import android.widget.EditText
import java.net.MalformedURLException
import java.net.URL

/**
 * Helpers for the server address that a user types: host[:port], optionally with a scheme.
 */
object SynoURL {
    private const val HTTP_PREFIX = "http://"
    private const val HTTPS_PREFIX = "https://"

    /**
     * The server URL for host, using httpsPort or httpPort by isHttps; a port of 0 or less leaves
     * the scheme's default. Null for a host that makes no URL.
     */
    @JvmStatic
    fun composeValidURL(host: String?, isHttps: Boolean, httpPort: Int, httpsPort: Int): URL? {
        if (host.isNullOrEmpty()) return null
        val port = if (isHttps) httpsPort else httpPort
        // A host that holds a colon and is not already in brackets is wrapped, e.g. fe80::1
        // becomes [fe80::1], the form URL uses for IPv6 literals.
        val bracketed = if (host.contains(':') && !host.startsWith("[")) "[$host]" else host
        return try {
            if (port > 0) {
                URL(if (isHttps) "https" else "http", bracketed, port, "")
            } else {
                URL(if (isHttps) "https" else "http", bracketed, "")
            }
        } catch (e: MalformedURLException) {
            null
        }
    }

    /**
     * When the typed address starts with a scheme, the scheme sets the HTTPS box and is removed
     * from the text, as is a trailing "/".
     */
    @JvmStatic
    fun handleAddressUnfocus(addressText: EditText, httpsCheckBox: CheckBox) {
        var address = addressText.text?.toString()?.trim() ?: return
        val lower = address.lowercase()
        when {
            lower.startsWith(HTTPS_PREFIX) -> {
                httpsCheckBox.isChecked = true
                address = address.substring(HTTPS_PREFIX.length)
            }
            lower.startsWith(HTTP_PREFIX) -> {
                httpsCheckBox.isChecked = false
                address = address.substring(HTTP_PREFIX.length)
            }
        }
        address = address.trimEnd('/')
        // The text is written back only when it changed, so setText and the field's text listeners
        // run only for a real change.
        if (address != addressText.text?.toString()) {
            addressText.setText(address)
        }
    }
}
