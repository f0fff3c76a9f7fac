/*
 * Error callback that rethrows whatever throwable it receives, unchanged.
 */
package com.zalvono.projectkailash.datasource

internal object CheckNormalAlbumExistRethrow : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throw throwable
    }
}
