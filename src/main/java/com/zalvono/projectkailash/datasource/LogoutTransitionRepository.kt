/*
 * Keeps local image records across a logout by copying two groups of `ImageTable` rows from the
 * main ObjectBox store into the separate `Logout_Record.db` store, then writing them back later.
 * `storeLocalItemRelation` takes the snapshot, and `restoreLocalItemRelation` reads it back and
 * empties that store. Both methods split the rows with the same `type1Condition` and
 * `type2Condition`, so any change to those conditions must hold for both.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.database.BoxStoreHelper
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.toPseudoItemId
import com.zalvono.projectkailash.datasource.device.type1Condition
import com.zalvono.projectkailash.datasource.device.type2Condition
import com.zalvono.projectkailash.datasource.device.withoutNotSyncReason

import javax.inject.Inject
import javax.inject.Named

class LogoutTransitionRepository @Inject constructor(
        private val objectBoxHelper: ObjectBoxHelper,
        @Named("Logout_Record.db") private val logoutBoxStore: BoxStoreHelper) {

    /**
     * Getter, not a stored field: each access reads the box again from `objectBoxHelper`.
     */
    private val imageTableBox get() = objectBoxHelper.imageTableBox

    /**
     * Also a getter, so `boxFor` is called on every access.
     */
    private val logoutImageTableBox get() = logoutBoxStore.boxStore.boxFor(ImageTable::class.java)

    fun storeLocalItemRelation(){
        // Cleared first so that rows left from an earlier snapshot are not merged with this one.
        logoutImageTableBox.removeAll()
        imageTableBox.run {
            // Of the `type1Condition` rows, only those whose reason is not one of the five listed
            // are kept.
            val standalones = query(type1Condition
                    .withoutNotSyncReason(ImageTable.NotSyncReason.NONE,
                            ImageTable.NotSyncReason.BACKUP_CHECK_NEEDED,
                            ImageTable.NotSyncReason.BACKING_UP_FAIL_CLEARED,
                            ImageTable.NotSyncReason.BACKING_UP_DUPLICATE,
                            ImageTable.NotSyncReason.BACKING_UP_DUPLICATE_CLEARED))
                    .build().find()
            logoutImageTableBox.put(standalones)
            val copies = query(type2Condition)
                    .build().find()
            // Both groups share one box; restore tells them apart only by querying with the same
            // two conditions again.
            logoutImageTableBox.put(copies)
        }
    }
    fun restoreLocalItemRelation(){
        // Restored `type1Condition` rows are the stored entities themselves, with only the owner
        // and reason changed.
        logoutImageTableBox.query(type1Condition).build().find()
                .map {
                    it.apply {
                        // Owner is reset: 0 for team-library items, null for all others.
                        ownerUserId = if(inTeamLib) 0 else null
                        notSyncReason = when(notSyncReason) {
                            // Only `REMOTE_DELETED` is rewritten, to `USER_IGNORED`; every other
                            // reason carries over unchanged.
                            ImageTable.NotSyncReason.REMOTE_DELETED -> ImageTable.NotSyncReason.USER_IGNORED
                            else -> notSyncReason
                        }
                    }
                }.run { imageTableBox.put(this) }
        logoutImageTableBox.query(type2Condition).build().find()
                .map {
                    // `type2Condition` rows are rebuilt as new entities, so any field not copied
                    // below keeps its default.
                    ImageTable().apply {
                        itemId = it.mediaStoreId.toPseudoItemId(it.inTeamLib)
                        mediaStoreId = it.mediaStoreId
                        inTeamLib = it.inTeamLib
                        localUri = it.localUri
                        localPath = it.localPath
                        mTime = it.mTime
                        mediaStoreFileSize = it.mediaStoreFileSize
                        notSyncReason = ImageTable.NotSyncReason.BACKED_UP_BEFORE_LOGOUT
                        // `inTeamLib` was set three lines above, so this reads the copied value.
                        ownerUserId = if(inTeamLib) 0 else null
                    }
                }.run { imageTableBox.put(this) }
        // Runs only after both puts succeed; if either throws, the snapshot is kept.
        logoutImageTableBox.removeAll()
    }
}
