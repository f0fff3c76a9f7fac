/*
 * Serves upload queue rows for the normal provider type from the ObjectBox store through the
 * helper. The query is fetched again on every access. pop hands out the head row after marking it
 * upcoming and saving it, and this provider is never a fast lane.
 */
package com.zalvono.projectkailash.upload.datasource

import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.sylibx.symediauploader.core.IProvider
import com.zalvono.sylibx.symediauploader.core.IUploadQueueItem

import io.objectbox.query.Query

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StdUploadProvider @Inject constructor(private val boxHelper: UploadObjectBoxHelper) : IProvider<UploadQueueTable> {
    override fun getFastLane() = false
    private val id = ProviderType.NORMAL.id
    override fun getId() = id

    /**
     * Fetched on each use, so a null query makes peek and pop return null, size 0 and toList an
     * empty list.
     */
    private val query: Query<UploadQueueTable>?
        get() = boxHelper.queryProvider(id)

    override fun addAll(elements: Collection<UploadQueueTable>) =
        boxHelper.addAll(elements)

    override fun add(element: UploadQueueTable) = addAll(listOf(element))

    override fun peek(): UploadQueueTable? = query?.findFirst()

    /**
     * The row stays in the store and only its status changes, so later peeks skip it only if the
     * helper's query excludes that status.
     */
    override fun pop(): UploadQueueTable? = peek()?.also {
        it.status = UploadStatus.UPCOMING
        boxHelper.updateTask(it)
    }

    override fun size() = query?.count() ?: 0L

    override fun toList(): List<UploadQueueTable> = query?.find() ?: emptyList()
}
