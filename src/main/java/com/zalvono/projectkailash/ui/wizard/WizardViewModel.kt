/*
 * Backs the wizard screens. Its getters combine WizardHelper's page set with the user's settings
 * to decide which pages and permission toggles to display. The screens write the user's choices
 * into the Permitted fields and then call commitWizardApi. That call sends the choices and the
 * list of shown pages, then clears WizardHelper's state. Busy and completed flags are reported
 * through LiveData whether or not the request fails.
 */
package com.zalvono.projectkailash.ui.wizard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.item.WizardItem.WizardName
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.util.SnackbarHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WizardViewModel @Inject constructor(
    private val userSettingsManager: UserSettingsManager,
    private val wizardHelper: WizardHelper,
    private val connectionManager: ConnectionManager
) : ViewModel() {

    val isBusyLiveData = MutableLiveData<Boolean>()
    val isCompletedLiveData = MutableLiveData<Boolean>()
    var hasShownServerMigrationDialog = false

    val enableWelcomePage: Boolean
        get() = wizardHelper.isNeedShow(WizardName.WELCOME)

    val hasHomeService: Boolean get() = wizardHelper.enableHomeService

    val teamSpacePermission: UserSettingsManager.TeamSpacePermission get() = userSettingsManager.teamSpacePermission

    /**
     * Needs the home service enabled both in the server's wizard info and in the user settings
     * that isShowPersonFacial reads.
     */
    val displayPersonalFacial get() = enableFacialPage && wizardHelper.enableHomeService && wizardHelper.isShowPersonFacial()
    var personalPeopleAlbumPermitted = false
    /**
     * On top of isShowTeamFacial's checks, the team space permission must allow management.
     */
    val displayTeamFacial get() = enableFacialPage && teamSpacePermission.isManagement && userSettingsManager.userIsAdmin && wizardHelper.isShowTeamFacial()
    var teamPeopleAlbumPermitted = false
    val enableFacialPage: Boolean get() = wizardHelper.isNeedShow(WizardName.FACIAL)

    val displayPersonalConcept get() = enableConceptPage && wizardHelper.isShowPersonalConcept()
    var personalConceptAlbumPermitted = false
    val displayTeamConcept get() = enableConceptPage && wizardHelper.isShowTeamConcept()
    var teamConceptAlbumPermitted = false
    val enableConceptPage: Boolean get() = wizardHelper.isNeedShow(WizardName.CONCEPT)

    val displayPersonalSimilar get() = enableSimilarPage && wizardHelper.isShowPersonalSimilar()
    var personalSimilarPermitted = false
    val displayTeamSimilar get() = enableSimilarPage && wizardHelper.isShowTeamSimilar()
    var teamSimilarPermitted = false
    val enableSimilarPage: Boolean get() = wizardHelper.isNeedShow(WizardName.SIMILAR)

    /**
     * Writes go through WizardHelper into PreferenceManager, so they persist.
     */
    var enablePhotoBackupPage: Boolean
        get() = wizardHelper.showPhotoBackupPage
        set(value) {
            wizardHelper.showPhotoBackupPage = value
        }
    var startPhotoBackup = false

    fun isMigrationFinished() = userSettingsManager.getUserIsMigrationFinished()

    /**
     * Each permission is sent only when its toggle was displayed, and null otherwise. Example: if
     * displayTeamFacial is false, the second argument is null even when teamPeopleAlbumPermitted
     * is true.
     */
    fun commitWizardApi() {
        isBusyLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                connectionManager.run {
                    setWizardUserSettingsData(
                        if (displayPersonalFacial) personalPeopleAlbumPermitted else null,
                        if (displayTeamFacial) teamPeopleAlbumPermitted else null,
                        if (displayPersonalConcept) personalConceptAlbumPermitted else null,
                        if (displayTeamConcept) teamConceptAlbumPermitted else null,
                        if (displayPersonalSimilar) personalSimilarPermitted else null,
                        if (displayTeamSimilar) teamSimilarPermitted else null,
                    )
                    // The list must be read before setAllShown empties the set; in the reverse
                    // order an empty list would be sent.
                    setWizardShown(wizardHelper.getShowWizardList())
                    wizardHelper.setAllShown()
                }
            } catch (e: Throwable) {
                SnackbarHelper.showError(e)
            } finally {
                // Runs on success and on failure alike, so the UI always leaves the busy state.
                onSetWizardUserSettingsComplete()
            }
        }
    }

    private fun onSetWizardUserSettingsComplete() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs off the main thread.
            isBusyLiveData.postValue(false)
            isCompletedLiveData.postValue(true)
        }
    }

    /**
     * Stays at -1 until the UI sets an index.
     */
    private var backupPageIndex = -1
    fun getBackupPageIndex() = backupPageIndex
    fun setBackupPageIndex(index: Int) {
        backupPageIndex = index
    }
}
