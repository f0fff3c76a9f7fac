package com.zalvono.projectkailash.receiver

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.sylibx.sycertificatemanager.CertificateItem
import com.zalvono.sylibx.sycertificatemanager.CertificateShare
import com.zalvono.sylibx.sycertificatemanager.CertificateStorageManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Job 21: trusted certificates shared by the maker's other apps. */
@RunWith(RobolectricTestRunner::class)
class CertificateEventReceiverTest {
    private val app get() = AppTestSupport.app
    private val nas = CertificateItem("nas.example", "Example CA", null, "AA:BB", "CC:DD", "nas.example:5001")

    /** Another app of the maker on the device: same signing key, with its own certificate event receiver. */
    private fun installOtherApp(packageName: String, signature: String) {
        val pm = shadowOf(app.packageManager)
        pm.getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("cafe"))
        pm.installPackage(PackageInfo().apply {
            this.packageName = packageName
            signatures = arrayOf(Signature(signature))
        })
        val receiver = ComponentName(packageName, "$packageName.CertificateEventReceiver")
        pm.addOrUpdateReceiver(ActivityInfo().apply { this.packageName = packageName; name = receiver.className })
        pm.addIntentFilterForReceiver(receiver, android.content.IntentFilter(CertificateShare.ACTION_CERTIFICATE_EVENT))
    }

    /** What CertificateShare in [sender] broadcasts to this app. */
    private fun event(sender: String, event: String, fill: Intent.() -> Unit = {}) {
        val ours = app.packageManager.queryBroadcastReceivers(Intent(CertificateShare.ACTION_CERTIFICATE_EVENT), 0)
            .single { it.activityInfo.packageName == app.packageName }.activityInfo
        app.sendBroadcast(Intent(CertificateShare.ACTION_CERTIFICATE_EVENT).apply {
            component = ComponentName(ours.packageName, ours.name)
            putExtra("event", event)
            putExtra("sender_package", sender)
            fill()
        })
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun takesTheCertificatesAnotherAppTrustsAndDropsWhatItDeletes() {
        installOtherApp("com.zalvono.otherapp", "cafe")
        val storage = CertificateStorageManager.getInstance(app)

        event("com.zalvono.otherapp", "send_all") { putParcelableArrayListExtra("certificate_items", arrayListOf(nas.toBundle())) }
        assertEquals(nas, storage.getCertificate("nas.example:5001"))

        event("com.zalvono.otherapp", "delete_one") { putExtra("certificate_item", nas.toBundle()) }
        assertNull(storage.getCertificate("nas.example:5001"))
    }

    @Test
    fun ignoresAnAppSignedWithAnotherKey() {
        installOtherApp("com.example.stranger", "beef")
        event("com.example.stranger", "add_one") { putExtra("certificate_item", nas.toBundle()) }
        assertNull(CertificateStorageManager.getInstance(app).getCertificate("nas.example:5001"))
    }
}
