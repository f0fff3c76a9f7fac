/*
 * Gives the Cast framework its setup: the receiver application ID and media options. The options
 * add a media notification with toggle-playback and stop-casting actions. VideoControlsActivity is
 * both the notification's target and the expanded controller.
 */
package com.zalvono.projectkailash.chromecast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.zalvono.projectkailash.chromecast.ui.VideoControlsActivity

class CastOptionsProvider: OptionsProvider {

    companion object {
        private const val RECEIVER_APP_ID_QC = "YOUR_RECEIVER_APP_ID_QC"
        private const val RECEIVER_APP_ID_RD = "YOUR_RECEIVER_APP_ID_RD"
        private const val RECEIVER_APP_ID = "YOUR_RECEIVER_APP_ID"
    }

    override fun getCastOptions(context: Context): CastOptions {
        // The index array picks entries of the actions list for the compact notification view; 0
        // and 1 select both actions.
        val notificationOptions = NotificationOptions.Builder()
                .setActions(listOf(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK, MediaIntentReceiver.ACTION_STOP_CASTING), intArrayOf(0, 1))
                .setTargetActivityClassName(VideoControlsActivity::class.java.name )
                .build()

        val castMediaOptions = CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(VideoControlsActivity::class.java.name)
                .build()

        // Only RECEIVER_APP_ID is passed to the builder.
        return CastOptions.Builder()
                .setReceiverApplicationId(RECEIVER_APP_ID)
                .setCastMediaOptions(castMediaOptions)
                .build()
    }

    /**
     * Null means no session providers beyond the Cast one.
     */
    override fun getAdditionalSessionProviders(appContext: Context): List<SessionProvider>? = null
}
