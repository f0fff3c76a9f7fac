/*
 * Records the latest certificate failure and runs recovery. onOccurError stores it, flags the
 * LiveData and pauses backup and all tasks. handleCertificateError later shows a qualifying SSL
 * error to CertificateUtil's trust prompt. Trusting, or forcing with no qualifying error, calls
 * resolve, which logs in again, clears the error and restarts uploads. currentError is the state
 * these methods share.
 */
package com.zalvono.projectkailash.datasource

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.photobackup.service.BackupCheckJobService
import com.zalvono.projectkailash.ui.main.CertificateManageActivity
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.util.isTrue
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.sylibx.applog.core.SyLog
import com.zalvono.sylibx.sycertificatemanager.util.AbstractCertificateUtil
import com.zalvono.sylibx.sycertificatemanager.util.CertificateUtil
import com.zalvono.sylibx.syhttp3.exceptions.IQcServerSSLException
import com.zalvono.sylibx.symediauploader.core.SyMediaUploader
import com.zalvono.sylibx.symediauploader.core.UploadFailReason
import com.zalvono.sylibx.symediauploader.core.util.ServiceStatus

import java.io.EOFException

import javax.inject.Inject
import javax.inject.Singleton
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Singleton
class CertificateManager @Inject constructor(private val connectionManager: ConnectionManager, private val uploadTaskManager: UploadTaskManager) {
    /**
     * Last error from onOccurError; reset only by clear.
     */
    private var currentError: Throwable? = null

    var isCertificateErrorLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun onOccurError(error: Throwable) {
        currentError = error
        // postValue lets this run from any thread.
        isCertificateErrorLiveData.postValue(true)
        uploadTaskManager.pauseBackupAndStopAllTasks(UploadFailReason.CERTIFICATE_UNTRUSTED)
        SyMediaUploader.setStatusMainThread(ServiceStatus.ERROR_CERTIFICATE_UNTRUSTED)
    }

    fun handleCertificateError(activity: AppCompatActivity, force: Boolean = false, callback: AbstractCertificateUtil.CallBack? = null) {
        val error = currentError
        // With no stored error or a non-certificate error and force false, nothing runs and
        // callback is never called.
        if (error != null && determineCertificateError(error)) {
            CertificateUtil.handleCertificateError(error, activity, object : AbstractCertificateUtil.CallBack {
                override fun trust() {
                    resolve()
                    callback?.trust()
                }

                // Declining leaves currentError set and the LiveData true.
                override fun unTrust() {
                    callback?.unTrust()
                }
            }, CertificateManageActivity::class.java)
        } else if (force) {
            resolve()
        }
    }

    // Logs in again and restarts uploads once the certificate is trusted
    private fun resolve() {
        // GlobalScope keeps this work on the IO dispatcher, with no tie to the activity's
        // lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                SyLog.d("Certificate error resolved.")

                connectionManager.tryReLogin()

                // Runs only after tryReLogin returns; if it throws, the error stays recorded and a
                // snackbar shows the failure.
                clear()
                SyMediaUploader.resetUploaderStatus()

                uploadTaskManager.loadAllTasksAndStartUpload(true)
                BackupCheckJobService.scheduleIfNotRunning(connectionManager.context)
            } catch (e: Throwable) {
                SyLog.e("Certificate error resolved failed", e)
                SnackbarHelper.showError(e)
            }
        }
    }

    fun clear() {
        // Posts false only once per recorded error, so repeated calls change nothing.
        if (currentError != null) {
            isCertificateErrorLiveData.postValue(false)
            currentError = null
        }
    }

    companion object {
        /**
         * For example, a plain SSLHandshakeException gives true, an SSL exception that also
         * implements IQcServerSSLException gives false, and any other exception gives false.
         */
        fun determineCertificateError(throwable: Throwable): Boolean = when (throwable) {
            is SSLHandshakeException, is SSLPeerUnverifiedException -> throwable !is IQcServerSSLException
            else -> false
        }

        /**
         * True only when an SSLHandshakeException is caused by an EOFException whose message
         * contains "connection closed", compared case-sensitively.
         */
        fun determineHandshakeConnectionClosed(throwable: Throwable): Boolean {
            val cause = (throwable as? SSLHandshakeException)?.cause
            return if (cause is EOFException) {
                cause.message?.contains("connection closed").isTrue()
            } else {
                false
            }
        }
    }
}
