package com.zalvono.projectkailash.upload

import com.zalvono.projectkailash.upload.datasource.FastlaneUploadProvider
import com.zalvono.projectkailash.upload.datasource.PhotoBackupProvider
import com.zalvono.projectkailash.upload.datasource.ProviderType
import com.zalvono.projectkailash.upload.datasource.StdUploadProvider
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.util.firebase.PeriodUserDataHelper
import com.zalvono.sylibx.symediauploader.core.IProvider

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProviderManager @Inject constructor(
    private val fastLaneProvider: FastlaneUploadProvider,
    private val standardProvider: StdUploadProvider,
    private val photoBackupProvider: PhotoBackupProvider,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper,
    private val periodUserDataHelper: PeriodUserDataHelper,
    private val uploadObjectBoxHelper: UploadObjectBoxHelper
) {

    /**
     * The list order is also the order isNotEmpty checks the providers in.
     */
    val providers: List<IProvider<UploadQueueTable>> = listOf(
        fastLaneProvider,
        standardProvider,
        photoBackupProvider
    )

    /**
     * True as soon as any provider has an item at its head. It stops at the first one found and
     * returns false only when every peek gives null.
     */
    fun isNotEmpty(): Boolean {
        providers.forEach {
            if (it.peek() != null) {
                return true
            }
        }

        return false
    }

    /**
     * Adds entries to the provider of the given type.
     *
     * @param uploadItemList items to be added.
     * @param type provider type
     * @param onAddedAction action to be performed after entries added to the FastLane provider
     * @return Int count of entries added for FASTLANE, otherwise the size of uploadItemList
     */
    fun addToProvider(
        uploadItemList: Collection<UploadQueueTable>,
        type: ProviderType,
        onAddedAction: (List<UploadQueueTable>) -> Unit
    ): Int {
        // Only FASTLANE replaces this with a filtered count. NORMAL and PHOTO_BACKUP return the
        // input size, so for PHOTO_BACKUP the count includes items dropped as duplicates.
        var totalAddedCount = uploadItemList.size

        when(type) {

            // Add the item to FastLane Provider. If the same item was added to Photo Backup Provider,
            // this case will remove this item from Photo Backup Provider.
            ProviderType.FASTLANE -> {
                val nonDupAddList = ArrayList<UploadQueueTable>()
                val pbpRemoveList = ArrayList<UploadQueueTable>()
                // One lookup for all the URIs. It is made mutable so each match can be removed,
                // and a later upload item with the same srcUri then can't pair with that Photo
                // Backup entry again.
                val photoBackupProviderList = photoBackupProvider.getItemsByUri(uploadItemList.map { it.srcUri }).toMutableList()

                uploadItemList.forEach { uploadItem ->
                    val pbpItem = photoBackupProviderList.indexOfFirst { pbpItem -> pbpItem.srcUri == uploadItem.srcUri }.let {
                        if (it < 0) null else photoBackupProviderList.removeAt(it)
                    }

                    pbpItem?.let {
                        // An errored Photo Backup entry drops this upload item: it is neither
                        // added to FastLane nor removed from Photo Backup.
                        if (it.isError) return@forEach
                        // Album-bound items always go to FastLane. Other items go only when the
                        // Photo Backup entry is still waiting; a non-waiting, non-error entry is
                        // kept and the upload item is dropped.
                        if (uploadItem.willAddToAlbum()) {
                            if (it.isWaiting) pbpRemoveList.add(it)
                            nonDupAddList.add(uploadItem)
                        } else {
                            if (it.isWaiting) {
                                pbpRemoveList.add(it)
                                nonDupAddList.add(uploadItem)
                            }
                        }
                    } ?: run {
                        nonDupAddList.add(uploadItem)
                    }
                }

                // Waiting duplicates leave Photo Backup before FastLane receives their
                // replacements.
                photoBackupProvider.remove(pbpRemoveList)
                fastLaneProvider.addAll(nonDupAddList)
                totalAddedCount = nonDupAddList.size

                // The callback gets only the accepted items, and may get an empty list.
                onAddedAction.invoke(nonDupAddList)
            }

            // Add to Standard Provider.
            ProviderType.NORMAL -> {
                standardProvider.addAll(uploadItemList)
                totalAddedCount = uploadItemList.size
                periodUserDataHelper.increaseManualUploadActionCount()
                firebaseAnalyticsHelper.logManualUploadItemCount(uploadItemList.size)
            }

            // Add the non-duplicate items to Photo Backup Provider.
            ProviderType.PHOTO_BACKUP -> {
                val nonDupAddList = uploadObjectBoxHelper.getNonDuplicate(uploadItemList)
                photoBackupProvider.addAll(nonDupAddList)
            }

            else -> {}
        }

        return totalAddedCount
    }
}
