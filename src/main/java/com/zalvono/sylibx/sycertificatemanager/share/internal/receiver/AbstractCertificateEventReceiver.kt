/*
 * Handles the shared certificate broadcast. It ignores intents with another action, and intents
 * whose sender CertificateShare does not accept. It then applies the event to storage before
 * calling the matching handle* hook, so a hook always sees the stored list already updated.
 * Unknown event kinds and unreadable certificate extras end without a hook call.
 */
package com.zalvono.sylibx.sycertificatemanager.share.internal.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import com.zalvono.sylibx.sycertificatemanager.CertificateItem
import com.zalvono.sylibx.sycertificatemanager.CertificateShare
import com.zalvono.sylibx.sycertificatemanager.CertificateStorageManager

/**
 * Receives the certificate events of the maker's other apps (see [CertificateShare]), applies them
 * to this app's trusted certificates, then lets the app react through the handle* calls.
 */
abstract class AbstractCertificateEventReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != CertificateShare.ACTION_CERTIFICATE_EVENT) return
        // The receiver itself is passed along with the intent. A null sender ends the broadcast
        // here, with no storage change and no hook.
        val sender = CertificateShare.getTrustedSender(this, context, intent) ?: return
        val storage = CertificateStorageManager.getInstance(context)
        // Read once for all events, but only add, delete one and delete all pass it to their
        // hooks. It may be null.
        val sentList: List<String?>? = intent.getStringArrayListExtra(CertificateShare.EXTRA_SENT_LIST)

        when (intent.getStringExtra(CertificateShare.EXTRA_EVENT)) {
            CertificateShare.EVENT_REQUEST_ALL -> {
                // A request is answered by sending this app's full list back to the asking
                // package, and only then is the app told.
                CertificateShare.sendAll(context, sender)
                handleRequestAll(context, sender)
            }
            CertificateShare.EVENT_SEND_ALL -> {
                val bundles = IntentCompat.getParcelableArrayListExtra(
                    intent, CertificateShare.EXTRA_CERTIFICATE_ITEMS, Bundle::class.java
                ) ?: return
                // Bundles that fromBundle cannot read stay as null entries, so handleSendAll gets
                // one slot per received bundle, including items that were not stored.
                val items: MutableList<CertificateItem?> = bundles.map { CertificateItem.fromBundle(it) }.toMutableList()
                // Another app's certificate is taken only for an address this app trusts nothing for.
                items.filterNotNull()
                    .filter { storage.getCertificate(it.userInputAddress) == null }
                    .forEach { storage.addCertificate(it) }
                // The hook receives every received item, also those skipped because their address
                // was already taken.
                handleSendAll(context, items)
            }
            CertificateShare.EVENT_ADD_ONE -> {
                val item = readItem(intent) ?: return
                // Unlike send-all, this replaces any certificate this app already trusts for the
                // same address. The result is ignored, so the hook runs even when the item was
                // already stored.
                storage.addCertificate(item)
                handleAddOne(context, item, sentList)
            }
            CertificateShare.EVENT_DELETE_ONE -> {
                val item = readItem(intent) ?: return
                // Removes only an equal entry; a different certificate for the same address stays.
                // The hook runs either way.
                storage.removeCertificate(item)
                handleDeleteOne(context, item, sentList)
            }
            CertificateShare.EVENT_DELETE_ALL -> {
                storage.removeAllCertificates()
                handleDeleteAll(context, sentList)
            }
        }
    }

    /**
     * A null result from fromBundle makes add and delete one return without calling their hooks.
     */
    private fun readItem(intent: Intent): CertificateItem? =
        CertificateItem.fromBundle(intent.getBundleExtra(CertificateShare.EXTRA_CERTIFICATE_ITEM))

    protected abstract fun handleRequestAll(context: Context, senderPackageName: String?)

    protected abstract fun handleDeleteOne(context: Context, certificateItem: CertificateItem, sentList: List<String?>?)

    protected abstract fun handleSendAll(context: Context, certificateItemList: MutableList<CertificateItem?>)

    protected abstract fun handleDeleteAll(context: Context, sentList: List<String?>?)

    protected abstract fun handleAddOne(context: Context, certificateItem: CertificateItem, sentList: List<String?>?)
}
