/*
 * Keeps an in-memory priority queue of thumbnail contribution tasks that a worker takes one at a
 * time, plus a set of queued unit ids whose size is published through taskCount. Tasks arrive one
 * at a time from addThumbTask or in batches from server lists, which queryTasksFromServer fetches
 * on an IO coroutine. getTask makes the head of the queue the current task. The caller then either
 * calls markTaskDone or postponeCurrentTask to put it back. All queue and cache changes go through
 * synchronized methods.
 */
package com.zalvono.projectkailash.thumbcontributor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.ConvertNeededListVo
import java.util.LinkedHashSet
import java.util.PriorityQueue
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Provides thumb contribution tasks.
 */
@Singleton
class ThumbContributionTaskProvider @Inject constructor(
    private val connectionManager: ConnectionManager,
    private val userSettingsManager: UserSettingsManager,
    private val prefManager: ThumbContributionPrefManager
) {
    private val taskQueue: PriorityQueue<ThumbContributionTask>
    /**
     * The queue may hold the same unit id more than once, but this set holds it once, so the
     * published count counts distinct units.
     */
    private val queuingTasksUnitsIdCache: MutableSet<Long>

    /**
     * While this is set, new tasks with the same unitId are dropped by addThumbTask and addTasks.
     */
    private var curTask: ThumbContributionTask? = null

    private val mTaskCount = MutableLiveData(0)
    val taskCount: LiveData<Int>
        get() = mTaskCount

    init {
        taskQueue = PriorityQueue<ThumbContributionTask>(ThumbContributionTask.TaskComparator())
        queuingTasksUnitsIdCache = LinkedHashSet<Long>()
    }

    @Synchronized
    fun addThumbTask(
        unitId: Long,
        fileName: String?,
        isVideo: Boolean,
        inTeamLib: Boolean,
        p: ThumbContributionParam = ThumbContributionParam()
    ) {
        // Don't post task if unitId is same as current task's unitId.
        if (curTask != null && unitId == curTask!!.unitId) {
            return
        }

        addAllTasks(
            taskQueue,
            listOf<ThumbContributionTask>(
                ThumbContributionTask.create(
                    unitId, fileName, isVideo, inTeamLib, needThumb = true,
                    albumId = p.albumId, passphrase = p.passphrase, folderId = p.folderId
                )
            )
        )
    }
    
    @Synchronized
    private fun addTasks(taskVos: List<ConvertNeededListVo.ConvertNeededVo>, inTeamLib: Boolean) {
        // Matches the check in addThumbTask, so a batch from the server cannot re-queue the unit
        // that is being worked on.
        val tasks = taskVos.map { ThumbContributionTask.createByVo(it, inTeamLib) }.filter { curTask == null || it.unitId != curTask!!.unitId }
        addAllTasks(taskQueue, tasks)
    }

    @Synchronized
    fun getTask(): ThumbContributionTask? {
        // When the worker is not allowed to run, the queue is left untouched, so queued tasks wait
        // for a later call.
        if (prefManager.allowRunWorker.value == true) {
            // poll returns null on an empty queue, which also clears any previous current task.
            curTask = taskQueue.poll()
            if (curTask != null) {
                queuingTasksUnitsIdCache.remove(curTask!!.unitId)
            }
            return curTask
        }
        return null
    }

    @Synchronized
    fun markTaskDone(unitId: Long) {
        // Removes every queued copy of the unit, since the queue can hold duplicates that the id
        // set does not.
        taskQueue.removeIf { task -> task.unitId == unitId }
        queuingTasksUnitsIdCache.remove(unitId)
        curTask = null
        mTaskCount.postValue(queuingTasksUnitsIdCache.size)
    }

    @Synchronized
    fun postponeCurrentTask() {
        if (curTask != null) {
            // Because this goes through addAllTasks, the task is not re-queued if contribution is
            // unsupported or disabled, but curTask is still cleared.
            addAllTasks(taskQueue, listOf<ThumbContributionTask>(curTask!!))
            curTask = null
        }
    }

    private var personalLibAllDone: Boolean = false
    private var teamLibAllDone: Boolean = false

    private fun getCanContributePersonalLib(): Boolean {
        return userSettingsManager.supportHomeService && userSettingsManager.enableHomeService
    }

    private fun getCanContributeTeamLib(): Boolean {
        return userSettingsManager.enableTeamSpace && userSettingsManager.teamSpacePermission.isManagement
    }

    private fun getNeedCheckPersonalSpace(): Boolean {
        return getCanContributePersonalLib() && !personalLibAllDone
    }

    private fun getNeedCheckTeamSpace(): Boolean {
        return getCanContributeTeamLib() && !teamLibAllDone
    }

    private fun hasSpaceToCheck(): Boolean {
        return getNeedCheckPersonalSpace() || getNeedCheckTeamSpace()
    }

    fun queryTasksFromServer() {
        if (prefManager.allowRunWorker.value == true) {
            // All spaces were checked already, so start a new round.
            if (!hasSpaceToCheck()) {
                personalLibAllDone = false
                teamLibAllDone = false
            }

            AppScope.launch(Dispatchers.IO) {
                try {
                    var list: List<ConvertNeededListVo.ConvertNeededVo>
                    // Starts with the team space only when the personal space needs no check. For
                    // example, if personal is enabled and not done, the first query is personal.
                    // If that returns empty, personalLibAllDone is set and the next pass queries
                    // the team space, as long as hasSpaceToCheck is still true.
                    var inTeamLib = !getNeedCheckPersonalSpace()
                    do {
                        list = connectionManager.listConvertNeededPhotos(inTeamLib)
                        addTasks(list, inTeamLib)
                        if (list.isEmpty()) {
                            if (inTeamLib) {
                                teamLibAllDone = true
                            } else {
                                personalLibAllDone = true
                            }
                        }
                        // The loop stops on the first non-empty list without setting a done flag,
                        // so the next call queries the same space again.
                        inTeamLib = !getNeedCheckPersonalSpace()
                    } while (list.isEmpty() && hasSpaceToCheck())
                } catch (e: Exception) {
                    // do nothing
                }
            }
        }
    }

    @Synchronized
    fun logoutClean() {
        // Also clears both done flags below, so the next query starts over with the personal
        // space.
        prefManager.onEnvChanged()
        taskQueue.clear()
        queuingTasksUnitsIdCache.clear()
        curTask = null
        mTaskCount.postValue(0)
        personalLibAllDone = false
        teamLibAllDone = false
    }

    @Synchronized
    private fun addAllTasks(queue: PriorityQueue<ThumbContributionTask>, tasks: List<ThumbContributionTask>) {
        // When contribution is unsupported or disabled, tasks are dropped rather than queued, and
        // the count is not posted.
        if (prefManager.isSupportThumbContribution() && prefManager.isEnabledThumbContribution()) {
            queue.addAll(tasks)
            for (t in tasks) {
                queuingTasksUnitsIdCache.add(t.unitId)
            }
            mTaskCount.postValue(queuingTasksUnitsIdCache.size)
        }
    }
}
