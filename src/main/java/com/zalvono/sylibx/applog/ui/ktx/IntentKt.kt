/*
 * Prepares a share intent before sending. The read flag is added even when there is no stream, and
 * clip data only when EXTRA_STREAM holds a Uri.
 */
package com.zalvono.sylibx.applog.ui.ktx

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import androidx.core.content.IntentCompat

/**
 * Lets the app that receives this intent read the shared file. The stream is also set as clip
 * data, because a chooser passes the grant on only through the clip data.
 */
fun Intent.grantUriPermission() {
    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val uri = IntentCompat.getParcelableExtra(this, Intent.EXTRA_STREAM, Uri::class.java) ?: return
    clipData = ClipData.newRawUri("", uri)
}
