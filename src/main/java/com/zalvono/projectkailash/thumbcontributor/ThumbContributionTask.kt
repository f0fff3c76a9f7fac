/*
 * Describes one unit that needs a thumbnail or video generated, with an optional album, passphrase
 * and folder it belongs to. Instances come only from the factory methods, which set accessTime.
 * TaskComparator orders tasks by accessTime.
 */
package com.zalvono.projectkailash.thumbcontributor

import com.zalvono.projectkailash.datasource.network.vo.ConvertNeededListVo
import java.util.Comparator

class ThumbContributionTask private constructor (
    val unitId: Long,
    val fileName: String?,
    val isVideo: Boolean,
    val inTeamLib: Boolean,
    val accessTime: Long,
    val needThumb: Boolean,
    val needVideo: Boolean,
    val albumId: Long = -1,
    val passphrase: String? = null,
    val folderId: Long = -1
) {
    companion object {
        fun create(unitID: Long, fileName: String?, isVideo: Boolean, inTeamLib: Boolean, needThumb: Boolean = false, needVideo: Boolean = false, albumId: Long = -1, passphrase: String? = null, folderId: Long = -1): ThumbContributionTask {
            // accessTime is stamped with the current time, so tasks created later sort ahead of
            // earlier ones.
            return ThumbContributionTask(unitID, fileName, isVideo, inTeamLib, System.currentTimeMillis(), needThumb, needVideo, albumId, passphrase, folderId)
        }

        fun createByVo(vo: ConvertNeededListVo.ConvertNeededVo, inTeamLib: Boolean): ThumbContributionTask {
            // Tasks built from the list VO get accessTime 0 and isVideo false, so they sort after
            // tasks made by create. Album and folder stay at -1.
            return ThumbContributionTask(vo.unitId, vo.fileName, false, inTeamLib, 0, vo.needThumbnail, vo.needVideo)
        }
    }

    class TaskComparator: Comparator<ThumbContributionTask> {
        override fun compare(o1: ThumbContributionTask?, o2: ThumbContributionTask?): Int {
            // Sorts newest first. For o1 at 100 and o2 at 200, 200.compareTo(100) is positive, so
            // o1 goes after o2. A null o2 gives 0, and a null o1 counts as time 0.
            return o2?.accessTime?.compareTo(o1?.accessTime ?: 0) ?: 0
        }
    }
}
