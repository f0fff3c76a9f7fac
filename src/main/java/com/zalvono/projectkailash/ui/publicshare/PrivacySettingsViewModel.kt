/*
 * Holds a screen's sharing-privacy state and forwards privacy type, password and expiration
 * changes to SharingManager. init first posts the manager's current sharing item to
 * sharingInfoLiveData, then subscribes to the manager's sharing-info stream so later changes
 * arrive there too; onCleared disposes that subscription. Each update method sets isBusyLiveData
 * to true and runs the manager call in an IO coroutine. On failure it shows an error and emits
 * true on notifyErrorObservable, and it clears the busy flag in every case.
 */
package com.zalvono.projectkailash.ui.publicshare

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalvono.projectkailash.datasource.database.entity.SharingInfoBaseTable
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.SnackbarHelper

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrivacySettingsViewModel @Inject constructor(
        val sharingManager: SharingManager
) : ViewModel() {

    val isBusyLiveData = MutableLiveData<Boolean>()
    val sharingInfoLiveData = MutableLiveData<SharingInfoBaseTable?>()
    /**
     * A PublishSubject only delivers to observers subscribed when onNext fires, so errors raised
     * before the screen subscribes are not replayed.
     */
    val notifyErrorObservable: PublishSubject<Boolean> = PublishSubject.create()
    private var sharingInfoDisposable: Disposable? = null

    val sharingInfo: SharingInfoBaseTable?
        get() = sharingManager.currentSharingItem

    val privacyType: SharingManager.PrivacyType
        get() {
            val sharingInfo = sharingInfo

            // With no current sharing item, the screen treats sharing as PRIVATE.
            return sharingInfo?.privacyType ?: SharingManager.PrivacyType.PRIVATE
        }

    override fun onCleared() {
        sharingInfoDisposable?.dispose()
        super.onCleared()
    }

    fun init() {
        sharingInfoLiveData.postValue(sharingInfo)

        // A live subscription already exists, so a repeated init only reposts the current value
        // instead of subscribing twice.
        if (sharingInfoDisposable?.isDisposed == false) {
            return
        }

        sharingInfoDisposable = sharingManager.observeSharingInfo()
                .subscribeOn(SchedulerProvider.io())
                .subscribe({ sharingInfoBaseTable: SharingInfoBaseTable ->
                    isBusyLiveData.postValue(false)
                    // After a stream error the subscription reports itself disposed, so the next
                    // init subscribes again.
                    sharingInfoLiveData.postValue(sharingInfoBaseTable)
                }, { isBusyLiveData.postValue(false) })
    }

    fun updatePrivacy(privacyType: SharingManager.PrivacyType) {
        isBusyLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The finally block clears the busy flag whether this call returns or throws.
                sharingManager.setPrivacyType(privacyType)
            } catch (e: Throwable) {
                SnackbarHelper.showError(e)
                notifyErrorObservable.onNext(true)
            } finally {
                isBusyLiveData.postValue(false)
            }
        }
    }

    fun updatePassword(password: String) {
        isBusyLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Follows the same busy, error and finally pattern as updatePrivacy.
                sharingManager.setPassword(password)
            } catch (e: Throwable) {
                SnackbarHelper.showError(e)
                notifyErrorObservable.onNext(true)
            } finally {
                isBusyLiveData.postValue(false)
            }
        }
    }

    fun updateExpiration(expiration: Long) {
        isBusyLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                sharingManager.setExpiration(expiration)
            } catch (e: Throwable) {
                SnackbarHelper.showError(e)
                notifyErrorObservable.onNext(true)
            } finally {
                isBusyLiveData.postValue(false)
            }
        }
    }
}
