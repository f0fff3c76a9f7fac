/*
 * Moves cookies to a relay's new address when it changes, and supplies and clears the relay record
 * key for the base RelayService. When connectivity changes, every cookie stored for the old
 * record's real URL is added again to the injected connection manager's cookie store under the new
 * URI, with its domain set to the new host. The record key comes from the injected login info
 * manager, and a failed connection clears that key's relay record. Work is queued through
 * JobIntentService with a fixed job id.
 */
package com.zalvono.projectkailash.datasource.network.relay

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.JobIntentService
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.LoginInfoManager
import com.zalvono.sylibx.syhttp3.relay.RelayRecord
import com.zalvono.sylibx.syhttp3.relay.RelayRecordKey
import com.zalvono.sylibx.syhttp3.relay.RelayService
import com.zalvono.sylibx.syhttp3.relay.utils.RelayUtil
import dagger.android.AndroidInjection
import java.io.IOException
import java.net.HttpCookie
import java.net.URISyntaxException
import javax.inject.Inject

class ConnectivityService : RelayService() {

    companion object {
        private const val TAG = "ConnectivityService"
        private const val JOB_ID = 1000

        /**
         * All intents go through one JOB_ID, so every piece of work for this service joins the
         * same JobIntentService queue.
         */
        fun enqueueWork(context: Context, work: Intent) {
            JobIntentService.enqueueWork(context, ConnectivityService::class.java, JOB_ID, work)
        }
    }

    @Inject
    lateinit var connectionManager: ConnectionManager
    @Inject
    lateinit var loginInfoManager: LoginInfoManager

    override fun onCreate() {
        // Injection runs before super.onCreate, so connectionManager and loginInfoManager are
        // already set before any base-class startup work runs.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onConnectivityChanged(recordKey: RelayRecordKey, oldRecord: RelayRecord, newRecord: RelayRecord) {
        // If either record has no real URL, the method only logs an error and returns, and no
        // cookies are copied.
        val oldURL = oldRecord.realURL ?: run { 
            Log.e(TAG, "oldURL == null")
            return
        }
        val newURL = newRecord.realURL ?: run {
            Log.e(TAG, "newURL == null")
            return
        }

        // If either toURI call throws URISyntaxException, the stack trace is printed and the loop
        // never runs, so no cookies move.
        try {
            val oldURI = oldURL.toURI()
            val newURI = newURL.toURI()
            val cookieStore = connectionManager.cookieStore

            // Copy the cookies of the old address over to the new host
            for (oldCookie in cookieStore[oldURI]) {
                // The copy keeps name, value, path, version, max age, discard and secure. Its
                // domain becomes the new host, so a cookie stored for the old host is matched on
                // the new one.
                val newCookie = HttpCookie(oldCookie.name, oldCookie.value)

                newCookie.domain = newURI.host
                newCookie.path = oldCookie.path
                newCookie.version = oldCookie.version
                newCookie.maxAge = oldCookie.maxAge
                newCookie.discard = oldCookie.discard
                newCookie.secure = oldCookie.secure

                // The old cookies stay in the store, and each copy is added under the new URI.
                cookieStore.add(newURI, newCookie)
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    override fun getRelayRecordKey(): RelayRecordKey? {
        return loginInfoManager.provideRelayRecord()
    }

    override fun onConnectFail(ioe: IOException, recordKey: RelayRecordKey, record: RelayRecord) {
        // Base failure handling runs first, then the stored relay record for this key is cleared.
        super.onConnectFail(ioe, recordKey, record)
        RelayUtil.clearRelayRecord(recordKey)
    }

}
