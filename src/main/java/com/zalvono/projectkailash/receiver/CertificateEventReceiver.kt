/*
 * Receives certificate events from the shared certificate manager library. Only the delete-one and
 * delete-all events act: they evict the connection pool on a background coroutine, so later
 * requests open fresh connections. Add, request-all and send-all events are ignored.
 */
package com.zalvono.projectkailash.receiver

import android.content.Context
import android.content.Intent
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.sylibx.sycertificatemanager.CertificateItem
import com.zalvono.sylibx.sycertificatemanager.share.internal.receiver.AbstractCertificateEventReceiver
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CertificateEventReceiver : AbstractCertificateEventReceiver() {
    @Inject
    lateinit var connectionManager: ConnectionManager

    override fun onReceive(context: Context, intent: Intent) {
        // Injecting first sets connectionManager before super.onReceive, which may dispatch to the
        // handlers below.
        AndroidInjection.inject(this, context)
        super.onReceive(context, intent)
    }

    override fun handleRequestAll(context: Context, senderPackageName: String?) {
        // do nothing
    }

    override fun handleDeleteOne(
        context: Context,
        certificateItem: CertificateItem,
        sentList: List<String?>?
    ) {
        releaseConnectionPoolCache()
    }

    override fun handleSendAll(
        context: Context,
        certificateItemList: MutableList<CertificateItem?>
    ) {
        // do nothing
    }

    override fun handleDeleteAll(context: Context, sentList: List<String?>?) {
        releaseConnectionPoolCache()
    }

    override fun handleAddOne(
        context: Context,
        certificateItem: CertificateItem,
        sentList: List<String?>?
    ) {
        // do nothing
    }

    private fun releaseConnectionPoolCache() {
        // Eviction runs on AppScope with the IO dispatcher, so onReceive returns without waiting
        // for it. The work is not bound to the receiver's short lifetime.
        AppScope.launch(Dispatchers.IO) {
            connectionManager.evictConnectionPool()
        }
    }
}
