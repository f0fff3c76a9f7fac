/*
 * Event that keeps its own list of folder ids.
 */
package com.zalvono.projectkailash.util.event

class UploadToFolderEvent(folderIdList: List<Long>) : IEvent {
    /**
     * Copying the list keeps later changes to the caller's list out of this event.
     */
    val folderIdList = ArrayList(folderIdList)
}
