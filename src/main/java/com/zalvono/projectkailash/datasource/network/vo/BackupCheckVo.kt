/*
 * Response model for backup checks. Its payload lists results, and each result has a "new" flag
 * and an optional list of unit id and item id pairs found as duplicates.
 */
package com.zalvono.projectkailash.datasource.network.vo

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class BackupCheckVo: BaseDataVo<BackupCheckVo.BackupCheckList>() {

    inner class BackupCheckList {
        @SerializedName("list")
        var list: List<BaseBackupCheckVo>? = null
    }

    class BaseBackupCheckVo {
        @SerializedName("new")
        var isNew: Boolean = false

        @SerializedName("duplicate_id_array")
        var duplicateIdArray: List<DuplicateId>? = null

        companion object {
            /**
             * Merges two results without changing either one. The merged result is new only when
             * both inputs are, and then its duplicate list is null. Otherwise it gets a new list
             * with the first result's duplicates followed by the second's, and a null list counts
             * as empty. Example: if first is new with no list and second is not new with two
             * duplicates, the result is isNew false with those two duplicates.
             */
            fun merge(first: BaseBackupCheckVo, second: BaseBackupCheckVo): BaseBackupCheckVo {
                val mergedIsNew = first.isNew && second.isNew
                val mergedDuplicateIdArray = if(mergedIsNew) {
                    null
                }
                else {
                    val tmpList = ArrayList<DuplicateId>()
                    tmpList.addAll(first.duplicateIdArray.orEmpty())
                    tmpList.addAll(second.duplicateIdArray.orEmpty())

                    tmpList
                }

                return BaseBackupCheckVo().apply {
                    isNew = mergedIsNew
                    duplicateIdArray = mergedDuplicateIdArray
                }
            }
        }
    }

    inner class DuplicateId {
        @SerializedName("unit_id")
        var unitId: Long = 0

        @SerializedName("id_item")
        var itemId: Long = 0
    }

}
