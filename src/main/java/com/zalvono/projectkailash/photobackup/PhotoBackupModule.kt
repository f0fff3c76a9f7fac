/*
 * Provides, for dependency injection, the AlarmManager and the one JobInfo that runs
 * PBJobSchedulerService when media content changes. The job fires on changes under the external
 * image and video URIs and their descendants, and on changes to the media root URI itself without
 * descendants. The update and max delays group bursts of changes into one run.
 */
package com.zalvono.projectkailash.photobackup

import android.app.AlarmManager
import android.app.job.JobInfo
import android.content.ComponentName
import android.content.Context
import android.net.Uri
import com.zalvono.symediawatcher.common.MediaStoreSource
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class PhotoBackupModule {

    @Provides
    fun provideAlarmManager(context: Context): AlarmManager {
        return context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    @Provides
    @Singleton
    fun provideJobInfo(context: Context): JobInfo {
        val builder = JobInfo.Builder(
            PBJobSchedulerService.JOB_ID,
            ComponentName(context, PBJobSchedulerService::class.java.name)
        )
        builder.addTriggerContentUri(
            JobInfo.TriggerContentUri(
                MediaStoreSource.EXTERNAL_IMAGE.uri,
                JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS
            )
        )
        builder.addTriggerContentUri(
            JobInfo.TriggerContentUri(
                MediaStoreSource.EXTERNAL_VIDEO.uri,
                JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS
            )
        )
        builder.addTriggerContentUri(
            JobInfo.TriggerContentUri(
                MEDIA_URI,
                0
            )
        )
        // The job waits until no change has arrived for 3000 ms, but at most 10000 ms after the
        // first change; e.g. a change every second runs the job about 10 seconds after the first.
        builder.setTriggerContentUpdateDelay(TRIGGER_CONTENT_UPDATE_DELAY)
        builder.setTriggerContentMaxDelay(TRIGGER_CONTENT_MAX_DELAY)
        return builder.build()
    }

    companion object {
        private const val TRIGGER_CONTENT_UPDATE_DELAY: Long = 3000
        private const val TRIGGER_CONTENT_MAX_DELAY: Long = 10000
        private val MEDIA_URI = Uri.parse("content://media/")!!
    }
}
