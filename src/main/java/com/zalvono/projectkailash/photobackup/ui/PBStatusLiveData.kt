/*
 * Merges the backup check job's status and the uploader's status into a single PBStatus stream. A
 * source's position in srcList is its priority: index 0 is the check job and index 1 is the
 * uploader. An update is accepted when its index is not below the stored priority, or when the
 * stored status is idle. An idle update is replaced by the status of the nearest lower-index
 * source that is not idle, if there is one.
 */
package com.zalvono.projectkailash.photobackup.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader
import com.zalvono.sylibx.symediauploader.core.util.ServiceStatus
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 任一 status 改變都透過此 LiveData 更新顯示
 */
@Singleton
class PBStatusLiveData @Inject constructor() : MediatorLiveData<PBStatusLiveData.PBStatus>() {
    /**
     * Before any value is set, this reads as STOPPED, which counts as idle, so the first update
     * from either source is always accepted.
     */
    val curStatus: ServiceStatus
        get() = value?.status ?: ServiceStatus.STOPPED

    private val curPriority: Int
        get() = value?.priority ?: 0

    private fun isNormalIdle(status: ServiceStatus): Boolean {
        return status == ServiceStatus.WAITING || status == ServiceStatus.STARTED || status == ServiceStatus.STOPPED
    }

    private val srcList: List<LiveData<ServiceStatus>> = listOf(
        BackupCheckJobService.backupCheckStatus,
        SyMediaUploader.uploadStatus
    )

    class PBStatus(val priority: Int, val status: ServiceStatus)

    init {
        val localSrcList = srcList
        for (liveData in localSrcList) {
            addSource(liveData) { it ->
                var priority = localSrcList.indexOf(liveData)
                // 做了 priority 的檢定以避免顯示較低 priority status，並阻止這邊蓋過
                if (priority >= curPriority || isNormalIdle(curStatus)) {
                    var status = it
                    // 自身閒置時，改顯示較高 priority 中非閒置的 status
                    if (isNormalIdle(it)) {
                        // Example: the uploader (index 1) posts WAITING while the check job holds
                        // a non-idle status, so PBStatus(0, that status) is posted instead of the
                        // idle one.
                        for (i in priority - 1 downTo 0) {
                            val higherLv = localSrcList[i]
                            // A source that has not emitted yet has a null value and is skipped.
                            if (!isNormalIdle(higherLv.value ?: continue)) {
                                priority = i
                                status = higherLv.value!!
                                break
                            }
                        }
                    }
                    postValue(PBStatus(priority, status))
                }
            }
        }
    }
}
