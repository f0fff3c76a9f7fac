/*
 * Response model for a folder copy or move, giving the source and target_new folders. Each has an
 * id, name, parent id and original id, where a missing int defaults to 0 and a missing name to an
 * empty string.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName

class FolderCopyMoveVo : BaseDataVo<FolderCopyMoveVo.CopyMoveResult>() {

    class CopyMoveResult {
        @SerializedName("source")
        var source: FolderChanges? = null

        @SerializedName("target_new")
        var targetNew: FolderChanges? = null
    }

    class FolderChanges {
        @SerializedName("id")
        var id: Int = 0

        @SerializedName("name")
        var name: String = ""

        @SerializedName("parent")
        var parent: Int = 0

        @SerializedName("original_id")
        var originalId: Int = 0
    }

}
