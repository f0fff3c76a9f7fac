/*
 * Helpers for ObjectBox boxes, mostly for ImageTable entities. The status setters pass each list
 * through setTo, which changes each entity's notSyncReason on the instance itself, and then write
 * the whole list back with one put call. The finders split the id collection into chunks of
 * QUERY_LIMIT, run one oneOf query per chunk, optionally AND it with an extra condition, and join
 * the results. batchRemoveByLong runs every chunk query before it removes anything. Smaller
 * builders wrap oneOf, notOneOf and nullable conditions.
 */
package com.zalvono.projectkailash.util

import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_
import io.objectbox.Box
import io.objectbox.BoxStoreBuilder
import io.objectbox.Property
import io.objectbox.query.QueryBuilder
import io.objectbox.query.QueryCondition

/**
 * Chunk size for the oneOf queries: 250 ids run as three queries of 100, 100 and 50 values.
 */
const val QUERY_LIMIT = 100

fun Box<ImageTable>.toggleDuplicated(
    images: List<ImageTable>,
    duplicateWith: Long
) {
    // Each image gets duplicateId set to duplicateWith, even when that is 0, and then gets its
    // reason. A value of 0 selects the cleared reason, and any other value selects the duplicate
    // reason.
    put(
        images.map { setTo(
            if (duplicateWith == 0L) ImageTable.NotSyncReason.BACKING_UP_DUPLICATE_CLEARED
            else ImageTable.NotSyncReason.BACKING_UP_DUPLICATE
        )(it.apply { this.duplicateId = duplicateWith }) }
    )
}

fun Box<ImageTable>.setToNone(images: List<ImageTable>) = put(images.map(
    setTo(ImageTable.NotSyncReason.NONE)
))

fun Box<ImageTable>.setToBackupFailed(images: List<ImageTable>) = put(images.map(
    setTo(ImageTable.NotSyncReason.BACKING_UP_FAIL)
))

fun Box<ImageTable>.setToSkippedCleared(images: List<ImageTable>) = put(images.map(
    setTo(ImageTable.NotSyncReason.BACKING_UP_FAIL_CLEARED)
))

fun Box<ImageTable>.setToUserIgnored(images: List<ImageTable>) = put(images.map(
    setTo(ImageTable.NotSyncReason.USER_IGNORED)
))

fun Box<ImageTable>.setToRotateNotAppliedToLocal(images: List<ImageTable>) = put(images.map(
    setTo(ImageTable.NotSyncReason.ROTATE_NOT_APPLY_TO_LOCAL)
))

/**
 * Returns a lambda that uses apply, so it changes and returns the same entity it receives. The
 * lists handed to put therefore hold the caller's own objects.
 */
private fun setTo(r: ImageTable.NotSyncReason): (ImageTable) -> ImageTable = { it.apply { notSyncReason = r } }

fun Box<ImageTable>.findByItemIds(
    inValues: Collection<Long>,
    additionalCondition: (() -> QueryCondition<ImageTable>)? = null
): List<ImageTable> {
    // The callback runs once, even when inValues is empty, and its result is reused for every
    // chunk.
    val condition = additionalCondition?.invoke()
    if (inValues.isEmpty()) {
        return emptyList()
    }
    val result = mutableListOf<ImageTable>()
    var pendingInValues = inValues

    while (pendingInValues.isNotEmpty()) {
        // take reads at most QUERY_LIMIT ids from the pending values, so a query never gets more
        // values than that.
        val conditionWithoutCallback = ImageTable_.itemId.oneOf(pendingInValues.take(QUERY_LIMIT).toLongArray())
        // Calls and() on the extra condition when one exists. Otherwise the chunk condition is
        // used alone.
        val andConditionIfNotNull = condition
            ?.and(conditionWithoutCallback)
            ?: conditionWithoutCallback
        result.addAll(query(andConditionIfNotNull).build().find())
        // drop returns a new list without the ids just queried. The loop ends once that list is
        // empty.
        pendingInValues = pendingInValues.drop(QUERY_LIMIT)
    }
    return result
}

fun Box<ImageTable>.findByMediaStoreIds(
    inValues: List<Long>,
    additionalCondition: (() -> QueryCondition<ImageTable>)? = null
): List<ImageTable> {
    // Works the same way as findByItemIds but matches on mediaStoreId, and the callback is still
    // run before the empty check.
    val condition = additionalCondition?.invoke()
    if (inValues.isEmpty()) {
        return emptyList()
    }
    val result = mutableListOf<ImageTable>()
    var pendingInValues = inValues

    while (pendingInValues.isNotEmpty()) {
        val conditionWithoutCallback = ImageTable_.mediaStoreId.oneOf(pendingInValues.take(QUERY_LIMIT).toLongArray())
        val andConditionIfNotNull = condition
            ?.and(conditionWithoutCallback)
            ?: conditionWithoutCallback
        result.addAll(query(andConditionIfNotNull).build().find())
        pendingInValues = pendingInValues.drop(QUERY_LIMIT)
    }
    return result
}

/**
 * Generic form of the chunked lookup. It takes an already built condition instead of a callback,
 * so the same condition object is ANDed into each chunk query.
 */
fun <ENTITY> Box<ENTITY>.batchFindByLong(
    property: Property<ENTITY>,
    inValues: Collection<Long>,
    additionalCondition: QueryCondition<ENTITY>? = null
): List<ENTITY> {
    if (inValues.isEmpty()) {
        return emptyList()
    }
    val result = mutableListOf<ENTITY>()
    var pendingInValues = inValues

    while (pendingInValues.isNotEmpty()) {
        val conditionWithoutCallback = property.oneOf(pendingInValues.take(QUERY_LIMIT).toLongArray())
        val andConditionIfNotNull = additionalCondition
            ?.and(conditionWithoutCallback)
            ?: conditionWithoutCallback
        result.addAll(query(andConditionIfNotNull).build().find())
        pendingInValues = pendingInValues.drop(QUERY_LIMIT)
    }
    return result
}

fun <ENTITY> Box<ENTITY>.batchFindByString(
    property: Property<ENTITY>,
    inValues: Collection<String>,
    additionalCondition: QueryCondition<ENTITY>? = null
): List<ENTITY> {
    if (inValues.isEmpty()) {
        return emptyList()
    }
    val result = mutableListOf<ENTITY>()
    var pendingInValues = inValues

    while (pendingInValues.isNotEmpty()) {
        // The String oneOf overload is used here without a StringOrder argument.
        val conditionWithoutCallback = property.oneOf(pendingInValues.take(QUERY_LIMIT).toTypedArray())
        val andConditionIfNotNull = additionalCondition
            ?.and(conditionWithoutCallback)
            ?: conditionWithoutCallback
        result.addAll(query(andConditionIfNotNull).build().find())
        pendingInValues = pendingInValues.drop(QUERY_LIMIT)
    }
    return result
}

fun <ENTITY> Box<ENTITY>.batchRemoveByLong(
    property: Property<ENTITY>,
    inValues: Collection<Long>,
    additionalCondition: QueryCondition<ENTITY>? = null
) {
    if (inValues.isEmpty()) {
        return
    }
    // Matches from every chunk are collected first so that a single remove call deletes them all
    // after the last query.
    val entitiesToRemove = mutableListOf<ENTITY>()
    var pendingInValues = inValues

    while (pendingInValues.isNotEmpty()) {
        val conditionWithoutCallback = property.oneOf(pendingInValues.take(QUERY_LIMIT).toLongArray())
        val andConditionIfNotNull = additionalCondition
            ?.and(conditionWithoutCallback)
            ?: conditionWithoutCallback
        entitiesToRemove.addAll(query(andConditionIfNotNull).build().find())
        pendingInValues = pendingInValues.drop(QUERY_LIMIT)
    }
    remove(entitiesToRemove)
}

/**
 * Puts nullableCondition on the left of the AND when it is present. When it is null, the receiver
 * is returned unchanged.
 */
fun <ENTITY> QueryCondition<ENTITY>.andIfNotNull(nullableCondition: QueryCondition<ENTITY>?): QueryCondition<ENTITY> {
    return nullableCondition
        ?.and(this)
        ?: this
}

/**
 * A null value gives a null condition, and that result fits andIfNotNull so an unset filter is
 * skipped.
 */
fun <ENTITY> Property<ENTITY>.equalIfNotNull(value: Boolean?): QueryCondition<ENTITY>? {
    return value?.let { equal(it) }
}

fun <ENTITY> Property<ENTITY>.oneOfString(
    values: Collection<String>
): QueryCondition<ENTITY> {
    return oneOf(values.toTypedArray())
}

/**
 * Same as the single-argument overload, but passes the given StringOrder through to oneOf.
 */
fun <ENTITY> Property<ENTITY>.oneOfString(
    values: Collection<String>,
    order: QueryBuilder.StringOrder
): QueryCondition<ENTITY> {
    return oneOf(values.toTypedArray(), order)
}

fun <ENTITY> Property<ENTITY>.oneOfLong(
    values: Collection<Long>
): QueryCondition<ENTITY> {
    return oneOf(values.toLongArray())
}

/**
 * Gives the inverse of oneOfLong by converting the collection to a LongArray for notOneOf.
 */
fun <ENTITY> Property<ENTITY>.notOneOfLong(
    values: Collection<Long>
): QueryCondition<ENTITY> {
    return notOneOf(values.toLongArray())
}

/**
 * Finds the first entity where [relationProperty] == [relation] and [targetProperty] == [target]
 * and puts it back into the box, so that listeners on the box get notified for that entity.
 * Does nothing if no entity matches.
 */
fun <ENTITY> Box<ENTITY>.triggerRelationUpdateById(
    relationProperty: Property<ENTITY>,
    relation: Long,
    targetProperty: Property<ENTITY>,
    target: Long
) {
    query(
        relationProperty
            .equal(relation)
            .and(targetProperty.equal(target))
    ).build()
        .findFirst()
        ?.apply {
            put(this)
        }
}

fun BoxStoreBuilder.maxSizeInByte(maxSizeInByte: Long): BoxStoreBuilder {

    // Long division truncates, so any bytes below one whole 1.getKB() unit are dropped before the
    // value is passed to maxSizeInKByte.
    val maxSizeInKByte = maxSizeInByte / 1.getKB()
    return maxSizeInKByte(maxSizeInKByte)
}
