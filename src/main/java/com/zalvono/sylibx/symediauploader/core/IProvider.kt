/*
 * Contract for a queue of upload items, carrying an id and a fast-lane flag.
 */
package com.zalvono.sylibx.symediauploader.core

interface IProvider<T : IUploadQueueItem> {
    fun pop(): T?
    fun peek(): T?
    fun addAll(elements: Collection<T>)
    fun add(element: T)
    fun toList(): List<T>
    fun size(): Long
    fun getId(): Int
    fun getFastLane(): Boolean
}
