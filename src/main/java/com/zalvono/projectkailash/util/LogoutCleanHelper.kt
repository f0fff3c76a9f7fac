/*
 * Tears down per-user state on logout. It stops media watching and uploading, and clears task
 * queues, caches, repositories, settings and widgets. It then cancels the app-wide coroutine
 * scopes. Last, it disconnects casting and runs a caller-supplied completion callback on the main
 * thread. The outer class only forwards to an injected implementation, so the implementation and
 * its dependencies are obtained from the provider only when logout is actually requested.
 */
package com.zalvono.projectkailash.util

import android.content.Context
import com.zalvono.projectkailash.appwidget.albums.datasource.repo.AlbumsWidgetRepo
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.repo.ThrowbacksWidgetRepo
import com.zalvono.projectkailash.chromecast.ChromecastHelper
import com.zalvono.projectkailash.datasource.CertificateManager
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.LogoutTransitionRepository
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.ThumbCacheManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.MobileCompatibilityManager
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionTaskProvider
import com.zalvono.projectkailash.thumbcontributor.ThumbContributor
import com.zalvono.projectkailash.ui.lightbox.AmeDefectHelper
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader
import com.zalvono.symediawatcher.SyMediaWatcher
import com.zalvono.symediawatcher.common.MediaWatcherAppScope
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class LogoutCleanHelper @Inject constructor(
    private val implProvider: Provider<LogoutCleanHelperImpl>
) {

    /**
     * Fetches an implementation from the provider on every call and suspends until its whole
     * sequence, including the callback, has finished.
     */
    suspend fun doLogout(onDoneAction: suspend () -> Unit) {
        implProvider.get().doLogout(onDoneAction)
    }

    class LogoutCleanHelperImpl @Inject constructor(
        private val context: Context,
        private val imageRepository: ImageRepository,
        private val uploadTaskManager: UploadTaskManager,
        private val sortingManager: SortingManager,
        private val thumbCacheManager: ThumbCacheManager,
        private val thumbContributor: ThumbContributor,
        private val thumbContributionTaskProvider: ThumbContributionTaskProvider,
        private val userSettingsManager: UserSettingsManager,
        private val chromecastHelper: ChromecastHelper,
        private val mobileCompatibilityManager: MobileCompatibilityManager,
        private val certificateManager: CertificateManager,
        private val ameDefectHelper: AmeDefectHelper,
        private val logoutTransitionRepo: LogoutTransitionRepository
    ) {
        /**
         * Steps run strictly in sequence on the caller's dispatcher, and only the final block
         * switches to the main thread. An exception thrown by any step stops the remaining steps,
         * and onDoneAction is then not called.
         */
        suspend fun doLogout(onDoneAction: suspend () -> Unit) {
            SyMediaWatcher.disableMediaWatcher()
            SyMediaUploader.resetUploaderStatus()
            SyMediaUploader.cancelService()
            BackupCheckJobService.clearTaskQueue()
            uploadTaskManager.logoutClean()
            CacheUtils.clearCache(context.applicationContext)

            // Background thumbnail work is cleaned and paused before the image repository and
            // thumbnail cache are cleared below.
            thumbContributionTaskProvider.logoutClean()
            thumbContributor.pause()

            // Runs after thumbnail work is paused and before imageRepository.logoutClean.
            logoutTransitionRepo.storeLocalItemRelation()

            imageRepository.logoutClean()
            userSettingsManager.logoutClean()
            thumbCacheManager.clearThumbCache()
            sortingManager.clear()

            mobileCompatibilityManager.clear()
            certificateManager.clear()
            ameDefectHelper.logoutClean()
            ThrowbacksWidgetRepo.cleanAllWidget(context.applicationContext)
            AlbumsWidgetRepo.cleanAllWidget(context.applicationContext)
            // Cancelling these scopes cancels their jobs, so coroutines already running in them
            // are cancelled and later launches in them will not start.
            AppScope.cancel()
            MediaWatcherAppScope.cancel()

            withContext(Dispatchers.Main) {
                chromecastHelper.disconnect()
                onDoneAction()
            }
        }
    }
}
