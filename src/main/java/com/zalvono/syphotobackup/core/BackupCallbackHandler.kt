/*
 * Lets the backup library call back into its owner, who implements the three actions. After
 * doReconnect the owner reports the outcome through onReconnectSuccess or onReconnectFailed, which
 * pass it on to whatever reconnectListener is set.
 */
package com.zalvono.syphotobackup.core

/**
 * What the backup library asks its owner to do while backing up. A reconnect reports its outcome
 * through onReconnectSuccess or onReconnectFailed, which resume or stop the backup.
 */
abstract class BackupCallbackHandler {
    /**
     * Called after an item was uploaded, so the owner can refresh its image database.
     */
    abstract fun updateImageDb()

    /**
     * Called when the converted copy of a video is no longer needed.
     */
    abstract fun clearConvertFiles()

    /**
     * Called when the connection to the server was lost during a backup.
     */
    abstract fun doReconnect()

    var reconnectListener: ReconnectListener? = null

    interface ReconnectListener {
        fun onReconnectSuccess()
        fun onReconnectFailed()
    }

    /**
     * Does nothing while no listener is set, so a reconnect outcome reported before the listener
     * is assigned is lost.
     */
    fun onReconnectSuccess() {
        reconnectListener?.onReconnectSuccess()
    }

    fun onReconnectFailed() {
        reconnectListener?.onReconnectFailed()
    }
}
