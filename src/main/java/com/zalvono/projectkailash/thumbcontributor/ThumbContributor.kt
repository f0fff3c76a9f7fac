/*
 * Runs one background worker thread that takes thumbnail tasks one at a time, puts each task's
 * original image in a per-unit cache folder (copied from Glide's cache or downloaded), uploads it
 * as a converted thumbnail and then deletes that folder. Three forever-observers set up in init
 * start the worker when the media uploader is idle, when tasks are queued or when the preference
 * allows running. They interrupt it when the uploader becomes busy while the contributor is
 * working, or when the preference is turned off. The AtomicBoolean and the thread reference keep a
 * second worker from starting while one is alive, and onStopWork releases the flag. Each failure
 * is sorted by exception type: the task is either marked done and the loop goes on, or a stop
 * status is recorded and the loop ends.
 */
package com.zalvono.projectkailash.thumbcontributor

import android.content.Context
import android.system.ErrnoException
import android.system.OsConstants
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.zalvono.projectkailash.datasource.CertificateManager
import com.zalvono.projectkailash.datasource.glide.util.GlideExtensions
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.thumbcontributor.ui.ThumbContributorStatusHelper
import com.zalvono.projectkailash.upload.thumbnail.ThumbGenerationException
import com.zalvono.projectkailash.util.CrashlyticsUtil
import com.zalvono.projectkailash.util.isTrue
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.syhttp3.relay.RelayException
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader
import com.zalvono.sylibx.symediauploader.core.util.ServiceStatus
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import org.apache.commons.lang3.exception.ExceptionUtils

@Singleton
class ThumbContributor @Inject constructor(
	private val prefManager: ThumbContributionPrefManager,
	private val taskCompletedHelper: ThumbContributionTaskCompletedHelper,
	private val taskProvider: ThumbContributionTaskProvider,
	private val certificateManager: CertificateManager,
	private val connectionManager: ConnectionManager,
	private val statusHelper: ThumbContributorStatusHelper
) {
	companion object {
		private const val LOG_TAG = "ThumbContributorManager"

		/**
		 * Three minutes; the worker stops once the app has been in the background longer than
		 * this.
		 */
		private const val APP_BG_TIMEOUT_MILLIS = 180_000
	}

	private val uploaderStatus: LiveData<ServiceStatus> = SyMediaUploader.uploadStatus
	private val isThreadRunning = AtomicBoolean(false)
	private var workThread: Thread? = null
	/**
	 * Long.MAX_VALUE means not in the background: now minus MAX_VALUE is negative, so the timeout
	 * in checkInterrupted cannot fire.
	 */
	private var appOnBgTimeStamp = Long.MAX_VALUE

	init {
		uploaderStatus.observeForever {
			// Pauses only if the contributor itself is working; when the uploader goes idle, the
			// contributor tries to resume.
			if (isWorking(uploaderStatus) && statusHelper.isWorking) {
				pause()
			} else if (!isWorking(uploaderStatus)) {
				tryStart()
			}
		}
		taskProvider.taskCount.observeForever { size ->
			if (size > 0) {
				tryStart()
			}
		}
		prefManager.allowRunWorker.observeForever { allow ->
			if (allow) {
				tryStart()
			} else {
				pause()
			}
		}
	}

	/**
	 * Passing isAppOnFg clears the background timestamp and also skips the error guard, so after
	 * an error stop a retry happens only from the foreground.
	 */
	fun tryStart(isAppOnFg: Boolean = false) {
		if (isAppOnFg) {
			resetAppOnBgTime()
		}
		if (!isWorking(uploaderStatus) && prefManager.allowRunWorker.value.isTrue()) {
			if (statusHelper.isError && !isAppOnFg) return
			// Claims the flag atomically. If an interrupted thread is still alive and has not
			// reached onStopWork, the flag is released and nothing starts.
			if (!isThreadRunning.getAndSet(true)) {
				if (workThread == null || !workThread!!.isAlive) {
					workThread = Thread(ContributionWork())
					workThread!!.start()
				} else {
					isThreadRunning.set(false)
				}
			}
		} else {
			// Refreshes the stop status when the uploader is busy or running is not allowed.
			statusHelper.checkStopStatus()
		}
	}

	/**
	 * The interrupt only takes effect at checkInterrupted calls or inside interruptible blocking
	 * IO.
	 */
	fun pause() {
		workThread?.interrupt()
	}

	fun appOnBg() {
		appOnBgTimeStamp = System.currentTimeMillis()
	}

	private fun resetAppOnBgTime() {
		appOnBgTimeStamp = Long.MAX_VALUE
	}

	private fun isWorking(status: LiveData<ServiceStatus>): Boolean {
		return status.value == ServiceStatus.STARTED || status.value == ServiceStatus.UPLOADING
	}

	// API error codes after which the contributor moves on to the next task
	private fun canKeepGoing(exception: ApiException): Boolean {
		return when (exception.errorCode) {
			105,
			117,
			120,
			602,
			801,
			806 -> true
			else -> false
		}
	}

	/**
	 * Built on the caller's thread in tryStart, so the refresh lists are cleared before the new
	 * thread runs.
	 */
	inner class ContributionWork() : Runnable {

		val context: Context = connectionManager.context

		init {
			taskCompletedHelper.clearRefreshLists()
		}

		override fun run() {
			statusHelper.setStatus(ServiceStatus.STARTED)
			// The loop ends on interrupt or background timeout, on an empty queue after asking the
			// server for more, on a lost link, or when checkFailure returns false.
			while (true) {
				try {
					checkInterrupted()
				} catch (e: InterruptedException) {
					break
				}
				val task = taskProvider.getTask()
				if (task == null) {
					taskProvider.queryTasksFromServer()
					break
				}
				// ex is null on success; otherwise it holds the caught exception, including an
				// InterruptedException from checkInterrupted.
				val ex = try {
					val orig = try {
						prepareOriginalFile(task)
					} catch (e: FileNotFoundException) {
						throw ThumbGenerationException.noSrcFile()
					} catch (e: InterruptedIOException) {
						// SocketTimeoutException is an InterruptedIOException, so it lands here
						// too: a real interrupt becomes InterruptedException (postpone), and
						// otherwise the timeout is rethrown and mapped to NO_NETWORK.
						checkInterrupted()
						throw e
					} catch (e: IOException) {
						// ENOSPC arrives only as the ErrnoException cause, so it is rewrapped to
						// reach ERROR_STORAGE_FULL in checkFailure.
						val errno = (e.cause as? ErrnoException)?.errno
						throw if (errno == OsConstants.ENOSPC) {
							DeviceStorageFullException()
						} else {
							e
						}
					}
					// For videos nothing is fetched, so this catches an original that was never
					// cached.
					if (!orig.exists() || orig.length() == 0L) {
						throw ThumbGenerationException.noSrcFile()
					}
					checkInterrupted()
					connectionManager.uploadConvertedThumbnail(task.unitId, task.inTeamLib, orig)
					checkInterrupted()
					ThumbContributorCacheUtils.removeCache(context, task.unitId, task.inTeamLib)
					null
				} catch (e: Exception) {
					e
				}
				if (ex == null) {
					taskProvider.markTaskDone(task.unitId)
					taskCompletedHelper.onTaskDone(task)
				} else {
					// The stack trace is logged on a separate thread so the loop does not wait on
					// it.
					Thread {
						SyLog.d("ThumbContributor: ${ExceptionUtils.getStackTrace(ex)}")
					}.start()
					// With no link the loop ends without marking or postponing the task, so it
					// stays current.
					if (!connectionManager.isLinked) {
						break
					} else if (checkFailure(task, ex)) {
						taskProvider.markTaskDone(task.unitId)
					} else {
						taskProvider.postponeCurrentTask()
						break
					}
				}
			}
			onStopWork()
		}

		private fun checkInterrupted() {
			if (Thread.interrupted()) {
				throw InterruptedException()
			} else if (System.currentTimeMillis() - appOnBgTimeStamp > APP_BG_TIMEOUT_MILLIS) {
				// Applies only after appOnBg has set a real timestamp.
				throw InterruptedException("App on background over 3 mins, terminate thumb contributor.")
			}
		}

		private fun prepareOriginalFile(task: ThumbContributionTask): File {
			// getOrigFile also creates the unit folder.
			val cacheOrigFile = ThumbContributorCacheUtils.getOrigFile(context, task.unitId, task.inTeamLib)
			if (!task.isVideo) {
				val file = tryGetFileFromGlideCache(task)
				if (file != null) {
					// Overwrites any stale original left by an earlier attempt.
					file.copyTo(cacheOrigFile, true)
				} else {
					connectionManager.downloadUnitToFile(task.unitId, task.inTeamLib, cacheOrigFile)
				}
			}
			return cacheOrigFile
		}

		private fun tryGetFileFromGlideCache(task: ThumbContributionTask): File? {
			val url = connectionManager.composeDownloadUnitUrl(
				isRemote = false,
				unitId = task.unitId,
				itemInTeamLib = task.inTeamLib,
				getParamBuilder = null
			)
			return with(GlideExtensions) {
				Glide.with(context).blockingRetrieveFromCache(url)
			}
		}

		private fun checkFailure(task: ThumbContributionTask, ex: Exception): Boolean {
			// Branches are checked in order, so the SSLException subclasses are matched before the
			// SSLException branch. Only ThumbGenerationException and the ApiException codes in
			// canKeepGoing let the loop continue.
			when (ex) {
				is ThumbGenerationException -> {
					SyLog.d(ex.generateAppLogMsg(task))
					CrashlyticsUtil.logException(LOG_TAG, ex.generateCrashlyticsNonFatalMsg(task), ex)
					if (ex.needSetBroken) {
						setThumbBroken(task)
					}
					return true
				}
				is InterruptedException -> {
					return false
				}
				is ApiException -> {
					return if (canKeepGoing(ex)) {
						true
					} else {
						statusHelper.setStatus(ServiceStatus.ERROR_API, ex)
						false
					}
				}
				is ConnectException,
				is UnknownHostException,
				is SocketTimeoutException,
				is NoRouteToHostException,
				is RelayException -> {
					statusHelper.setStatus(ServiceStatus.NO_NETWORK, ex)
					return false
				}
				is SSLHandshakeException,
				is SSLPeerUnverifiedException -> {
					// A certificate error is also handed to certificateManager and gets its own
					// status; other handshake failures are reported as unknown.
					val stopStatus = if (CertificateManager.determineCertificateError(ex)) {
						certificateManager.onOccurError(ex)
						ServiceStatus.ERROR_CERTIFICATE_UNTRUSTED
					} else {
						ServiceStatus.ERROR_UNKNOWN
					}
					statusHelper.setStatus(stopStatus, ex)
					return false
				}
				is SSLException -> {
					// An aborted connection counts as a stop rather than an error
					val stopStatus = if (ex.message?.contains("Software caused connection abort") == true) {
						ServiceStatus.STOPPED
					} else {
						ServiceStatus.ERROR_UNKNOWN
					}
					statusHelper.setStatus(stopStatus, ex)
					return false
				}
				is SecurityException -> {
					statusHelper.setStatus(ServiceStatus.ERROR_NO_STORAGE_PERMISSION, ex)
					return false
				}
				is DeviceStorageFullException -> {
					statusHelper.setStatus(ServiceStatus.ERROR_STORAGE_FULL, ex)
					return false
				}
				else -> {
					statusHelper.setStatus(ServiceStatus.ERROR_UNKNOWN, ex)
					return false
				}
			}
		}

		private fun setThumbBroken(task: ThumbContributionTask) {
			// Any failure here is swallowed, so the task is still marked done.
			runCatching {
				connectionManager.setConvertBroken(task.unitId, task.inTeamLib)
			}
		}

		/**
		 * The flag is cleared last, so tryStart cannot start a new worker until the stop status
		 * has been checked.
		 */
		private fun onStopWork() {
			taskCompletedHelper.onWorkStopped()
			statusHelper.checkStopStatus()
			isThreadRunning.set(false)
		}
	}

	// "IOException: No space left on device" is not a distinct type. It is checked by ErrnoException.errno.
	private class DeviceStorageFullException : IOException()
}
