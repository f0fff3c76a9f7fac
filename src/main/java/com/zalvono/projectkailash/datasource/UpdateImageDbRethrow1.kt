/*
 * Rethrows every throwable unchanged, so failures reach the caller.
 */
package com.zalvono.projectkailash.datasource

object UpdateImageDbRethrow1 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        throw it
    }
}
