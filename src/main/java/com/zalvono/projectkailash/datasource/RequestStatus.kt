package com.zalvono.projectkailash.datasource

/**
 * RequestStatus is used for trace the state of the job.
 */
class RequestStatus private constructor(val stat: Int, val itemCount: Int, val throwable: Throwable?) {

    companion object {

        /**
         * STAT_IDLE is private, so callers can only test against BUSY, COMPLETE and ERROR; only
         * the idle singleton carries it.
         */
        private const val STAT_IDLE: Int = 0
        const val STAT_BUSY: Int = 1
        const val STAT_COMPLETE: Int = 2
        const val STAT_ERROR: Int = 3

        /**
         * Singleton idle.
         */
        val idle: RequestStatus by lazy { RequestStatus(STAT_IDLE, 1, null) }

        /**
         * Singleton busy.
         */
        val busy: RequestStatus by lazy { RequestStatus(STAT_BUSY, 1, null) }

        /**
         * Construct a complete status
         */
        fun complete(itemCount: Int = 1): RequestStatus {
            return RequestStatus(STAT_COMPLETE, itemCount, null)
        }

        /**
         * Construct an error status
         */
        fun error(throwable: Throwable, itemCount: Int = 1): RequestStatus {
            // Only error statuses carry a throwable; every other status keeps it null. itemCount
            // defaults to 1 throughout.
            return RequestStatus(STAT_ERROR, itemCount, throwable)
        }
    }
}
