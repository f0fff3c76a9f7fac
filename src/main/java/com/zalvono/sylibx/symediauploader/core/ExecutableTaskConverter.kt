/*
 * Turns a queued upload item into an executable UploadTask and gives that item's upload name.
 */
package com.zalvono.sylibx.symediauploader.core

interface ExecutableTaskConverter {

    fun createTaskFromItem(item: IUploadQueueItem): UploadTask

    fun getUploadName(item: IUploadQueueItem): String

    companion object {
        /**
         * This placeholder converter builds tasks with an empty upload name and returns an empty
         * name for every item.
         */
        fun dummy() = object : ExecutableTaskConverter {
            override fun createTaskFromItem(item: IUploadQueueItem): UploadTask {
                return object : UploadTask(item) {
                    override var uploadName: String = ""
                        protected set

                }
            }

            override fun getUploadName(item: IUploadQueueItem): String = ""
        }
    }
}
