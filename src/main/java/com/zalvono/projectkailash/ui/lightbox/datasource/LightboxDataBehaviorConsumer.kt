/*
 * Holds the latest IndexedLightboxData pushed through an RxJava Consumer behind a read-write lock,
 * starting from an empty preload so reads before the first push match nothing. Instances come only
 * from create, whose accept stores the value before calling the given callback, so that callback
 * already sees the new value through get.
 */
package com.zalvono.projectkailash.ui.lightbox.datasource

import io.reactivex.functions.Consumer
import java.util.concurrent.locks.ReentrantReadWriteLock

abstract class LightboxDataBehaviorConsumer private constructor(): Consumer<IndexedLightboxData> {
    private val lock = ReentrantReadWriteLock()
    private val readLock = lock.readLock()
    private val writeLock = lock.writeLock()

    private var value = IndexedLightboxData.fromPreload(listOf())

    override fun accept(t: IndexedLightboxData) {
        writeLock.lock()
        try {
            value = t
        } finally {
            writeLock.unlock()
        }
    }

    fun get(): IndexedLightboxData {
        readLock.lock() // Multiple readers can get the lock
        try {
            return value
        } finally {
            readLock.unlock()
        }
    }

    /**
     * The lock is released once the snapshot is read, so the match runs on that snapshot even if a
     * newer one arrives meanwhile.
     */
    fun matchItem(itemId: Long, mediaStoreId: Long?, groupId: Long?, matchResult: (position: Int, simi: Pair<Long, Int>?) -> Unit) {
        get().match(itemId, mediaStoreId, groupId, matchResult)
    }

    companion object {
        fun create(consumer: (IndexedLightboxData) -> Unit): LightboxDataBehaviorConsumer {
            return object : LightboxDataBehaviorConsumer() {
                override fun accept(t: IndexedLightboxData) {
                    super.accept(t)
                    consumer(t)
                }
            }
        }
    }
}
