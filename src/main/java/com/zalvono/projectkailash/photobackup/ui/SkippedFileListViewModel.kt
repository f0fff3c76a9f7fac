package com.zalvono.projectkailash.photobackup.ui

import android.content.ContentUris
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.upload.datasource.UploadObjectBoxHelper
import com.zalvono.projectkailash.upload.datasource.entity.UploadQueueTable
import com.zalvono.projectkailash.upload.datasource.timelineicon.UploadIconStateMediator
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lists the upload tasks that were skipped (error or unknown status) and puts them back into the
 * queue on request.
 */
class SkippedFileListViewModel @Inject constructor(
    private val objectBoxHelper: ObjectBoxHelper,
    private val uploadTaskManager: UploadTaskManager,
    private val uploadObjectBoxHelper: UploadObjectBoxHelper,
    private val uploadIconStateMediator: UploadIconStateMediator,
) : ViewModel() {

    val skippedFilesLiveData = MutableLiveData<List<UploadQueueTable>>()

    fun loadSkippedFiles() {
        viewModelScope.launch(Dispatchers.IO) {
            skippedFilesLiveData.postValue(uploadObjectBoxHelper.listSkippedFiles())
        }
    }

    fun resumeAll() {
        resume(skippedFilesLiveData.value ?: emptyList())
    }

    fun resume(tasks: List<UploadQueueTable>) {
        if (tasks.isEmpty()) return
        uploadTaskManager.resumeTasks(tasks, true) {
            tasks.forEach { task ->
                mediaStoreIdOf(task)?.let { uploadIconStateMediator.clearIconState(it, task.toTeamLib ?: false) }
            }
            loadSkippedFiles()
        }
    }

    private fun mediaStoreIdOf(task: UploadQueueTable): Long? {
        return try {
            ContentUris.parseId(Uri.parse(task.srcUri))
        } catch (e: Exception) {
            null
        }
    }
}
