package com.zalvono.projectkailash.datasource.device

import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable.NotSyncReason
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_.isSharedWithMe
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_.isTopPick
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_.itemId
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_.mediaStoreId
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_.notSyncReason
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_.parentFolderSynced
import com.zalvono.symediawatcher.SyMediaWatcher
import io.objectbox.query.PropertyQueryCondition
import io.objectbox.query.QueryBuilder
import io.objectbox.query.QueryCondition

/**
 * Builds the timeline filter. Shared-with-me items are always excluded, and only items whose
 * inTeamLib equals the argument are kept, so personal and team timelines never mix.
 */
fun showOnTimelineCondition(inTeamLib: Boolean, stackSimilar: Boolean = false): QueryCondition<ImageTable> {
    var condition: QueryCondition<ImageTable> = isSharedWithMe.equal(false)
        .and(ImageTable_.inTeamLib.equal(inTeamLib))

    // when stacking similar items, only the top pick is shown
    if (stackSimilar) {
        condition = condition.and(isTopPick.equal(true))
    }

    // The watcher setting is read each time this is called, so a condition built earlier does not
    // follow later setting changes. With the watcher on, items matched by getVisibleType1Condition
    // are shown alongside items that have a remote id.
    condition = if (SyMediaWatcher.getSettings().isWatcherEnabled) {
        condition.and(getHasRemoteCondition().or(getVisibleType1Condition()))
    } else {
        condition.and(getHasRemoteCondition())
    }

    return condition
}

fun getBackupCheckNeededCondition(): QueryCondition<ImageTable> =
    getNegativeItemIdCondition().withNotSyncReason(NotSyncReason.BACKUP_CHECK_NEEDED)

fun getHasRemoteCondition(): QueryCondition<ImageTable> {
    return getPositiveItemIdCondition()
}

/**
 * Requires all three: the parent folder is synced, the reason is in the visible list, and the
 * Type1 item-id and mediaStoreId test passes.
 */
private fun getVisibleType1Condition(): QueryCondition<ImageTable> {
    return parentFolderSynced.equal(true)
        .and(getVisibleNotSyncReasonCondition())
        .and(getType1Condition())
}

fun getType1Condition(): QueryCondition<ImageTable> {
    return getNegativeItemIdCondition()
        .and(mediaStoreId.notEqual(0))
        .and(mediaStoreId.notNull())
}

/**
 * Items are visible only with one of these six reasons. A null or unlisted reason fails every
 * branch. Matching ignores case, like every reason match in this file.
 */
private fun getVisibleNotSyncReasonCondition(): QueryCondition<ImageTable> {
    return notSyncReason.equal(NotSyncReason.NONE.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        .or(notSyncReason.equal(NotSyncReason.BACKUP_CHECK_NEEDED.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
        .or(notSyncReason.equal(NotSyncReason.BACKING_UP_DUPLICATE.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
        .or(notSyncReason.equal(NotSyncReason.BACKING_UP_DUPLICATE_CLEARED.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
        .or(notSyncReason.equal(NotSyncReason.BACKING_UP_FAIL.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
        .or(notSyncReason.equal(NotSyncReason.BACKING_UP_FAIL_CLEARED.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
}

/*
 * Matches items whose NotSyncReason keeps them hidden.
 */
internal fun getInvisibleNotSyncReasonCondition(): QueryCondition<ImageTable> {
    // Adding a NotSyncReason means putting it in this list or in the visible list, or it will
    // match neither.
    return notSyncReason.equal(NotSyncReason.REMOTE_DELETED.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE)
        .or(notSyncReason.equal(NotSyncReason.USER_IGNORED.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
        .or(notSyncReason.equal(NotSyncReason.ROTATE_NOT_APPLY_TO_LOCAL.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
        .or(notSyncReason.equal(NotSyncReason.BACKED_UP_BEFORE_VERSION_2_0.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
        .or(notSyncReason.equal(NotSyncReason.BACKED_UP_BEFORE_LOGOUT.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
        .or(notSyncReason.equal(NotSyncReason.USER_SKIP_BACKUP.stringValue, QueryBuilder.StringOrder.CASE_INSENSITIVE))
}

/**
 * Type2 and Type3 split the same item-id range on mediaStoreId. Type2 has a nonzero, non-null
 * mediaStoreId; Type3 has 0 or null.
 */
fun getType2Condition(): QueryCondition<ImageTable> {
    return getPositiveItemIdCondition()
        .and(mediaStoreId.notEqual(0))
        .and(mediaStoreId.notNull())
}

fun getType3Condition(): QueryCondition<ImageTable> {
    return getPositiveItemIdCondition()
        .and(mediaStoreId.equal(0).or(mediaStoreId.isNull()))
}

private fun getNegativeItemIdCondition(): PropertyQueryCondition<ImageTable> = itemId.greater(Long.MAX_VALUE)

/**
 * ObjectBox between is inclusive, so itemId 0 counts here.
 */
private fun getPositiveItemIdCondition(): PropertyQueryCondition<ImageTable> = itemId.between(0, Long.MAX_VALUE)

fun withNotSyncReason(vararg reasons: NotSyncReason, ): QueryCondition<ImageTable> {
    return notSyncReason.oneOf(
        reasons.map { it.stringValue }.toTypedArray(),
        QueryBuilder.StringOrder.CASE_INSENSITIVE,
    )
}

/**
 * ANDs the receiver with "reason is one of these".
 */
fun QueryCondition<ImageTable>.withNotSyncReason(vararg reasons: NotSyncReason): QueryCondition<ImageTable> =
    notSyncReason.oneOf(
        reasons.map { it.stringValue }.toTypedArray(),
        QueryBuilder.StringOrder.CASE_INSENSITIVE,
    ).and(this)

/**
 * Matches every NotSyncReason except the given ones. A row whose reason is null, or matches no
 * entry's stringValue, is never matched.
 */
fun QueryCondition<ImageTable>.withoutNotSyncReason(vararg exclusive: NotSyncReason): QueryCondition<ImageTable> =
    notSyncReason.oneOf(
        NotSyncReason.entries.filter { it !in exclusive }
            .map { it.stringValue }.toTypedArray(),
        QueryBuilder.StringOrder.CASE_INSENSITIVE,
    ).and(this)
