/*
 * Carries a JSON handshake and photo commands over one custom Cast namespace between this app and
 * the receiver. Incoming text is parsed into a type and an optional data object. A challenge is
 * answered with an identify message holding the MD5 hash of its seed. The identify result then
 * either reports success or ends the connection through the provider. Outgoing messages are built
 * by SenderItem, turned into JSON with Gson and sent through the session.
 */
package com.zalvono.projectkailash.chromecast

import android.content.Context
import android.util.Log
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.CastSession
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zalvono.projectkailash.chromecast.item.BaseReceiveItem
import com.zalvono.projectkailash.chromecast.item.GotoIndexItem
import com.zalvono.projectkailash.chromecast.item.PhotoListItem
import com.zalvono.projectkailash.chromecast.item.SenderItem
import com.zalvono.symediawatcher.common.MD5Utils
import java.security.NoSuchAlgorithmException

/**
 * Results leave this class only through castMessageProvider; the class keeps no handshake state of
 * its own.
 */
class CastMessageChannel(private val context: Context, private val castSession: CastSession, private val castMessageProvider: CastMessageProvider): Cast.MessageReceivedCallback {

    companion object {
        const val NAMESPACE = "urn:x-cast:com.zalvono.photos"
        val LOG_TAG: String = CastMessageChannel::class.java.simpleName
        private const val TYPE_IDENTIFY = "identify"
        private const val TYPE_CHALLENGE = "challenge"
        private const val TYPE_DISCONNECT = "disconnect"
        private const val KEY_IDENTIFY_SUCCESS = "success"
        private const val KEY_CHALLENGE_SEED = "seed"
    }

    private val gson = Gson()

    override fun onMessageReceived(castDevice: CastDevice, namespace: String, message: String) {
        Log.d(LOG_TAG, "onMessageReceived: ${message}")
        // Types other than the three constants are ignored. An identify or challenge message with
        // no data object is dropped without a reply or a disconnect.
        gson.fromJson(message, BaseReceiveItem::class.java).apply {
            when (type) {
                TYPE_IDENTIFY -> data?.let { handleIdentify(it) }
                TYPE_DISCONNECT -> castMessageProvider.disconnect()
                TYPE_CHALLENGE -> data?.let { handleChallenge(it) }
            }
        }
    }

    // Answers the receiver's challenge with the lower-case MD5 of its seed
    private fun handleChallenge(data: JsonObject) {
        // With no seed key no reply is sent, so the receiver gets no identify answer to this
        // challenge.
        if (data.has(KEY_CHALLENGE_SEED)) {
            try {
                val seed = data.get(KEY_CHALLENGE_SEED).asString
                // The hash is lower-cased whatever case MD5Utils returns, so the reply is always
                // lower-case hex.
                identify(MD5Utils.getMD5Code(seed).lowercase())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
        }
    }

    private fun handleIdentify(data: JsonObject) {
        // A missing success key counts as failure, so an identify reply without it disconnects.
        val isSuccess = data.has(KEY_IDENTIFY_SUCCESS) && data.get(KEY_IDENTIFY_SUCCESS).asBoolean
        if (isSuccess) {
            castMessageProvider.onIdentifySuccess()
        } else {
            castMessageProvider.disconnect()
        }
    }

    /**
     * With the default null it sends an identify item without a key; handleChallenge calls it
     * again with the hashed seed as the key.
     */
    @Throws(IllegalStateException::class)
    fun identify(authKey: String? = null) {
        sendMessage(gson.toJson(SenderItem.getIdentifyItem(context, authKey, castSession.castDevice)))
    }

    fun gotoIndex(gotoIndexItem: GotoIndexItem) {
        sendMessage(gson.toJson(SenderItem.getShowPhotoItem(gotoIndexItem)))
    }

    fun setPhotoList(photoListItem: PhotoListItem) {
        sendMessage(gson.toJson(SenderItem.getPhotoListItem(photoListItem)))
    }

    /**
     * A failed send is only logged and any thrown exception is caught here, so callers of
     * identify, gotoIndex and setPhotoList never learn that a send failed.
     */
    private fun sendMessage(message: String) {
        try {
            Log.d(LOG_TAG, "send message: $message")
            castSession.sendMessage(NAMESPACE, message).setResultCallback { result ->
                if (!result.isSuccess) {
                    Log.e(LOG_TAG, "Sending message failed")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The owner reacts to the handshake through this interface: onIdentifySuccess after a
     * successful identify, and disconnect after a failed identify or a disconnect message.
     */
    interface CastMessageProvider {
        fun onIdentifySuccess()
        fun disconnect()
    }
}
