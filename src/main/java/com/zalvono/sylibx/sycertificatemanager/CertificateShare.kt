/*
 * Every event is one explicit broadcast per receiver the package manager finds, leaving out this
 * app's own receivers. Each broadcast carries the event name, the sending package and the distinct
 * packages it went to, plus item bundles where the event needs them. sendAll answers a single
 * package with every stored certificate. getTrustedSender is the filter for the receiving side.
 */
package com.zalvono.sylibx.sycertificatemanager

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

/**
 * Shares the trusted certificates with the maker's other apps installed on the device. Each app
 * declares a receiver for [ACTION_CERTIFICATE_EVENT] (a subclass of
 * share.internal.receiver.AbstractCertificateEventReceiver); events go to each of them by
 * explicit broadcast, and only apps signed with the same key are listened to.
 */
object CertificateShare {
    const val ACTION_CERTIFICATE_EVENT = "com.zalvono.sylibx.sycertificatemanager.action.CERTIFICATE_EVENT"

    internal const val EXTRA_EVENT = "event"
    internal const val EXTRA_SENDER_PACKAGE = "sender_package"
    internal const val EXTRA_CERTIFICATE_ITEM = "certificate_item"
    internal const val EXTRA_CERTIFICATE_ITEMS = "certificate_items"
    internal const val EXTRA_SENT_LIST = "sent_list"

    internal const val EVENT_REQUEST_ALL = "request_all"
    internal const val EVENT_SEND_ALL = "send_all"
    internal const val EVENT_ADD_ONE = "add_one"
    internal const val EVENT_DELETE_ONE = "delete_one"
    internal const val EVENT_DELETE_ALL = "delete_all"

    /**
     * Asks the other apps (or only targetPackageName) to send their trusted certificates, which
     * the receiver merges in. Does nothing before the certificate storage was first opened.
     */
    @JvmStatic
    fun queryCertificatesFromSynoApps(targetPackageName: String?) {
        val context = CertificateStorageManager.applicationContext ?: return
        send(context, EVENT_REQUEST_ALL, targetPackageName) {}
    }

    @JvmStatic
    fun shareAddOne(context: Context, certificateItem: CertificateItem) {
        send(context, EVENT_ADD_ONE, null) {
            putExtra(EXTRA_CERTIFICATE_ITEM, certificateItem.toBundle())
        }
    }

    @JvmStatic
    fun shareDeleteOne(context: Context, certificateItem: CertificateItem) {
        send(context, EVENT_DELETE_ONE, null) {
            putExtra(EXTRA_CERTIFICATE_ITEM, certificateItem.toBundle())
        }
    }

    @JvmStatic
    fun shareDeleteAll(context: Context) {
        send(context, EVENT_DELETE_ALL, null) {}
    }

    internal fun sendAll(context: Context, targetPackageName: String) {
        val items = CertificateStorageManager.getInstance(context).getAllCertificates()
        send(context, EVENT_SEND_ALL, targetPackageName) {
            // Items go as bundles rather than as Serializable objects, so they can be read back
            // with CertificateItem.fromBundle.
            putParcelableArrayListExtra(EXTRA_CERTIFICATE_ITEMS, ArrayList<Bundle>(items.map { it.toBundle() }))
        }
    }

    /**
     * The sender's package when it is another app signed like this one, else null.
     */
    internal fun getTrustedSender(receiver: BroadcastReceiver, context: Context, intent: Intent): String? {
        // The sender package is only a claim in the extras. The checks below must all pass before
        // it is used.
        val sender = intent.getStringExtra(EXTRA_SENDER_PACKAGE) ?: return null
        // Own broadcasts are ignored, so an app never merges its own events.
        if (sender == context.packageName) return null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // From Android 14, sentFromPackage may name the real sender. When it does and it
            // differs from the claim, the event is dropped. It stays null unless the sender chose
            // to share its identity, leaving only the signature check.
            val sentFrom = receiver.sentFromPackage
            if (sentFrom != null && sentFrom != sender) return null
        }
        return try {
            // checkSignatures compares the signing certificates of both packages. Anything but
            // SIGNATURE_MATCH, or any exception, makes the sender untrusted.
            if (context.packageManager.checkSignatures(sender, context.packageName) == PackageManager.SIGNATURE_MATCH) sender else null
        } catch (e: Exception) {
            null
        }
    }

    private fun send(context: Context, event: String, targetPackageName: String?, fill: Intent.() -> Unit) {
        val targets = findReceivers(context, targetPackageName)
        // With no receivers, nothing is sent, so sentList is never empty when a broadcast goes
        // out.
        if (targets.isEmpty()) return
        // Each package appears once in sentList even when it declares several receivers, and each
        // receiver still gets its own copy.
        val sentList = ArrayList(targets.map { it.packageName }.distinct())
        for (component in targets) {
            val intent = Intent(ACTION_CERTIFICATE_EVENT).apply {
                setComponent(component)
                putExtra(EXTRA_EVENT, event)
                putExtra(EXTRA_SENDER_PACKAGE, context.packageName)
                putStringArrayListExtra(EXTRA_SENT_LIST, sentList)
                fill()
            }
            context.sendBroadcast(intent)
        }
    }

    private fun findReceivers(context: Context, targetPackageName: String?): List<ComponentName> {
        val resolved = try {
            context.packageManager.queryBroadcastReceivers(Intent(ACTION_CERTIFICATE_EVENT), 0)
        } catch (e: Exception) {
            emptyList()
        }
        // Entries without activityInfo are dropped. Each component is built from the receiver's
        // package and class name.
        return resolved.mapNotNull { it.activityInfo }
            .filter { it.packageName != context.packageName }
            .filter { targetPackageName == null || it.packageName == targetPackageName }
            .map { ComponentName(it.packageName, it.name) }
    }
}
