/*
 * Holds the folders and images of one delete operation and hands them out in two steps, remote
 * items first and on-device items second. currentStep is derived from two done flags, and the
 * ToBeProcessed getters read it so they return only the current step's lists. A caller processes
 * those lists, calls accumulateCurrentStepItemCount, then proceed. The companion builds instances,
 * splitting images by whether the SDK supports media URI operations.
 */
package com.zalvono.projectkailash.datasource.sync

import android.provider.MediaStore
import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import com.zalvono.symediawatcher.common.MediaPath

class SyncAction private constructor(
    private val folderItems: List<FolderTable>,
    private val remoteImages: List<TimelineImage>,
    private val onDeviceImages: List<TimelineImage>
) {

    /**
     * Step 0: Remote items. (Folders and remote images)
     * Step 1: On device items.
     * Step 2: Done.
     */
    private var isRemoteItemsDone = folderItems.isEmpty() && remoteImages.isEmpty()
    /**
     * Each flag starts true when its lists are empty, so an empty step is skipped; with all three
     * lists empty, currentStep is DONE from construction.
     */
    private var isOnDeviceItemsDone = onDeviceImages.isEmpty()

    var processedCount = 0
        private set

    val processedImages = arrayListOf<TimelineImage>()

    var throwable: Throwable? = null

    var userConfirmed = false

    val foldersToBeProcessed: List<FolderTable>
        get() = when (currentStep) {
            SyncStep.REMOTE -> folderItems
            else -> emptyList()
        }

    val imagesToBeProcessed: List<TimelineImage>
        get() = when (currentStep) {
            SyncStep.REMOTE -> remoteImages
            SyncStep.ON_DEVICE -> onDeviceImages
            else -> emptyList()
        }

    val allImages: List<TimelineImage>
        get() = remoteImages + onDeviceImages

    val hasLocalImage: Boolean
        get() = onDeviceImages.isNotEmpty()

    val hasGroupedImage: Boolean
        get() = onDeviceImages.any { it.isSimilarGroup() }
                || remoteImages.any { it.isSimilarGroup() }

    val currentStep: SyncStep
        get() = when {
            !isRemoteItemsDone -> SyncStep.REMOTE
            !isOnDeviceItemsDone -> SyncStep.ON_DEVICE
            else -> SyncStep.DONE
        }

    /**
     * Marks the current step finished, then re-reads imagesToBeProcessed, which now reflects the
     * next step, so the next batch is returned; at DONE nothing changes and an empty list comes
     * back.
     */
    fun proceed(): List<TimelineImage> {
        when (currentStep) {
            SyncStep.REMOTE -> isRemoteItemsDone = true
            SyncStep.ON_DEVICE -> isOnDeviceItemsDone = true
            else -> return emptyList()
        }
        return imagesToBeProcessed
    }

    /**
     * Must run before proceed for the same step; for example, 2 folders and 3 remote images add 5
     * to processedCount, while the on-device step adds only images.
     */
    fun accumulateCurrentStepItemCount() {
        processedCount += (foldersToBeProcessed.count() + imagesToBeProcessed.count())
        processedImages.addAll(imagesToBeProcessed)
    }

    companion object {
        private val externalContentUriPrefix =
            MediaStore.AUTHORITY_URI.toString() + "/" + MediaStore.VOLUME_EXTERNAL + "/"

        fun String.tryToVolumeContentUri(mediaPath: MediaPath): String {
            return if (mediaPath.isInSdCard && this.startsWith(externalContentUriPrefix)) {
                this.replaceFirst(MediaStore.VOLUME_EXTERNAL, mediaPath.volumeName)
            } else this
        }

        fun delete(items: List<TimelineImage>): SyncAction {
            val remoteItems = filterRemoteItems(items)
            // An image passing both filters sits in both lists, so allImages holds it twice and
            // both steps count it.
            val onDeviceItems = items.filter { it.hasLocal }
            return SyncAction(emptyList(), remoteItems, onDeviceItems)
        }

        fun delete(
            folders: List<FolderTable>,
            type3Images: List<TimelineImage>,
            imagesWithLocal: List<TimelineImage>
        ): SyncAction {
            return if (SdkChecker.isSupportMediaUriOp()) {
                SyncAction(
                    folders,
                    type3Images,
                    imagesWithLocal
                )
            } else {
                val remoteItems = ArrayList(type3Images).apply {
                    addAll(filterRemoteItems(imagesWithLocal))
                }
                SyncAction(folders, remoteItems, imagesWithLocal)
            }
        }

        private fun filterRemoteItems(items: List<TimelineImage>): List<TimelineImage> {
            val isSupportMediaUri = SdkChecker.isSupportMediaUriOp()
            return items.filter { if (isSupportMediaUri) it.isType3() else it.hasRemote }
        }
    }

}
