/*
 * Supplies the More tab with the free-up-space status, the user photo and two flags. The flags are
 * computed from preference and user-settings values on each call, so nothing is cached here.
 */
package com.zalvono.projectkailash.ui.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.UserSettingsQueryHelper
import com.zalvono.projectkailash.freeupspace.FreeUpSpaceManager
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import javax.inject.Inject

class MoreTabViewModel @Inject constructor(
    val userSettingsQueryHelper: UserSettingsQueryHelper,
    private val userSettingsManager: UserSettingsManager,
    private val preferenceManager: PreferenceManager
) : ViewModel() {

    // Status of the free-up-space operation
    val releaseSpaceStatusLiveData: MutableLiveData<RequestStatus> =
        FreeUpSpaceManager.statusLiveData

    fun getUserInfoPhotoLiveData(): LiveData<String> = preferenceManager.userInfoPhotoLiveData

    /**
     * This is true only when both conditions hold: the user's migration is not finished, and the
     * preference to show server migration as finished is set.
     */
    fun isNeedRefreshUserInfo() = (!userSettingsManager.getUserIsMigrationFinished())
        && preferenceManager.isNeedToShowServerMigrationFinished

    /**
     * This is a getter, so it is re-evaluated on every access. The entry is enabled only when
     * local photo deletion is on and the SDK check supports media URI operations.
     */
    val enableOutOfSyncChangesEntry get() = preferenceManager.deleteLocalPhoto &&
            SdkChecker.isSupportMediaUriOp()
}
