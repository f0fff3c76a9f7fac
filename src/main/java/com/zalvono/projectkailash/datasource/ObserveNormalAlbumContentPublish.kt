/*
 * When invoked, ignores the disposable it is given and calls publish() on the held ObjectBox
 * query. This pushes the query's current results to its observers.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.database.entity.NormalContentImageTable

import io.objectbox.query.Query
import io.reactivex.disposables.Disposable

internal class ObserveNormalAlbumContentPublish(private val query: Query<NormalContentImageTable>) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        query.publish()
    }
}
