/*
 * Hooks an upload owner implements: handling the end of uploading and deciding whether a service
 * stop must wait.
 */
package com.zalvono.sylibx.symediauploader.core

interface UploadCallback {
    fun onUploadStopped()
    fun needDelayServiceStop(): Boolean
}
