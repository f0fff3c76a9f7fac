/*
 * An insertion-ordered set that pushes itself to subject after each mutating call that reports a
 * change; clear always emits, even on an empty set. The set itself is emitted, not a copy, and as
 * a PublishSubject it gives subscribers only the emissions made after they subscribe.
 */
package com.zalvono.projectkailash.widget

import io.reactivex.subjects.PublishSubject

class ObservableHashSet<T> : LinkedHashSet<T>() {
    val subject = PublishSubject.create<Set<T>>()

    override fun add(element: T): Boolean = super.add(element).also {
        if (it) {
            subject.onNext(this)
        }
    }

    override fun addAll(elements: Collection<T>): Boolean = super.addAll(elements).also {
        if (it) {
            subject.onNext(this)
        }
    }

    override fun clear() = super.clear().also {
        subject.onNext(this)
    }

    override fun remove(element: T): Boolean = super.remove(element).also {
        if (it) {
            subject.onNext(this)
        }
    }

    override fun removeAll(elements: Collection<T>): Boolean = super.removeAll(elements).also {
        if (it) {
            subject.onNext(this)
        }
    }

    override fun retainAll(elements: Collection<T>): Boolean = super.retainAll(elements).also {
        if (it) {
            subject.onNext(this)
        }
    }
}

fun <T> observableHashSetOf() = ObservableHashSet<T>()
