/*
 * Checks thumbnail generation on the device from start to end. setUp seeds the server with one
 * HEIC file it cannot thumbnail and starts it. generate logs in and confirms that file is the only
 * one the server lists as needing conversion. It then turns the setting on from its settings page,
 * waits until that list is empty and reads the photo's xl thumbnail status. The two tests differ
 * only in whether Robolectric's bitmap decoding accepts invalid image data.
 */
package com.zalvono.projectkailash.thumbcontributor

import androidx.preference.Preference
import com.zalvono.projectkailash.testing.AppTestSupport
import com.zalvono.projectkailash.testing.DeviceSupport
import com.zalvono.projectkailash.ui.settings.PrefGenerateThumbnailFragment
import com.zalvono.projectkailash.ui.settings.PrefSettingsActivity
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBitmapFactory
import stubs.server.PhotoServer

/** Job 18: the device generates the thumbnails that the server asks for (ThumbContributor). */
@RunWith(RobolectricTestRunner::class)
class ThumbContributorTest {
    private lateinit var server: PhotoServer

    @Before
    fun setUp() {
        // a photo whose thumbnails the server cannot make (it reads no HEIC)
        val seed = Files.createTempDirectory("seed").toFile()
        // The file holds text rather than image data, so whether the device can decode it rests on
        // ShadowBitmapFactory's setting.
        File(seed, "scan.heic").writeBytes("ftypheic: no decoder on the server".toByteArray())
        // Set before the server starts and cleared in tearDown, so it does not reach another
        // test's server.
        System.setProperty("PHOTO_SERVER_SEED_DIR", seed.path)
        server = AppTestSupport.startServer()
        DeviceSupport.prepare()
    }

    @After
    fun tearDown() {
        System.clearProperty("PHOTO_SERVER_SEED_DIR")
        AppTestSupport.stopServer(server)
    }

    /** Logs in, turns on Settings > Generate thumbnails on the device, and waits until the server asks for none; returns the photo's thumbnail status. */
    private fun generate(): String? {
        DeviceSupport.startAndLogin(server)
        val cm = AppTestSupport.app.connectionManager
        // Precondition: before the setting is on, the server asks for exactly this one file.
        assertEquals(listOf("scan.heic"), runBlocking { cm.listConvertNeededPhotos(false) }.map { it.fileName })

        val settings = Robolectric.buildActivity(
            PrefSettingsActivity::class.java, PrefSettingsActivity.getGenerateThumbnailSettingsIntent(AppTestSupport.app)
        ).setup().get()
        val page = settings.supportFragmentManager.fragments.filterIsInstance<PrefGenerateThumbnailFragment>().single()
        page.findPreference<Preference>("is_enabled_thumb_contribution")!!.performClick()

        // Polls the server until no photo still needs a thumbnail; both outcomes, ready and
        // broken, empty the list.
        AppTestSupport.waitUntil("the server's thumbnail requests done") { runBlocking { cm.listConvertNeededPhotos(false) }.isEmpty() }
        val scan = runBlocking { cm.listTimelineById(false, null) }.single { it.fileName == "scan.heic" }
        // Only the xl status is compared; null when the timeline entry carries no thumbnail
        // status.
        return scan.imageTableAdditional?.thumbnailStatus?.xlStatus
    }

    @Test
    fun generatesAndUploadsTheThumbnailsTheServerAsksFor() {
        assertEquals("ready", generate())
    }

    @Test
    fun aPhotoTheDeviceCannotDecodeEitherIsMarkedBroken() {
        // With invalid data refused, the text bytes cannot be decoded, so the expected status
        // becomes broken.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        assertEquals("broken", generate())
    }
}
