/*
 * Holds the wizard state the app builds from the server's wizard payload and decides which wizard
 * pages should be shown. parseWizardData keeps the server entries marked as shown whose names
 * match a WizardName. For FACIAL, CONCEPT and SIMILAR it also checks the user's settings. It then
 * records the album-owner tip and the extra info, and posts a sticky event. Callers read the
 * result through isNeedShow and getShowWizardList, and setAllShown empties it after the choices
 * are committed. The page set lives only in this singleton, while the photo-backup flag is kept in
 * PreferenceManager.
 */
package com.zalvono.projectkailash.ui.wizard

import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.item.WizardItem.TipName
import com.zalvono.projectkailash.datasource.item.WizardItem.WizardName
import com.zalvono.projectkailash.datasource.network.vo.WizardVo
import com.zalvono.projectkailash.photobackup.event.PromoteSimilarEvent
import com.zalvono.projectkailash.util.event.ShowWizardEvent
import javax.inject.Inject
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus

@Singleton
class WizardHelper @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val userSettingsManager: UserSettingsManager,
) {
    /**
     * Holds a default instance until the first parseWizardData call, which replaces it with the
     * server's info.
     */
    var wizardInfo: WizardVo.WizardAdditionalInfo = WizardVo.WizardAdditionalInfo()
    var showPhotoBackupPage: Boolean
        get() = preferenceManager.wizardShowPhotoBackupPage
        set(value) {
            preferenceManager.wizardShowPhotoBackupPage = value
        }
    /**
     * Only the ALBUM_OWNER_CHANGE tip changes this, so if a payload lacks that tip, the previous
     * value stays.
     */
    var albumOwnerChanged: Boolean = false
    val enableHomeService get() = wizardInfo.enableHomeService

    /**
     * Rebuilt from scratch on each parse and never persisted.
     */
    private val wizardSet = HashSet<WizardName>()

    fun isShowPersonFacial() = userSettingsManager.enableHomeService && userSettingsManager.allowUserTurnOnPerson

    fun isShowTeamFacial() = userSettingsManager.enableTeamSpace && userSettingsManager.allowUserTurnOnPerson &&
            userSettingsManager.userIsAdmin

    fun isShowPersonalConcept() = userSettingsManager.enableHomeService && userSettingsManager.getAllowUserTurnOnConcept()

    fun isShowTeamConcept() = userSettingsManager.enableTeamSpace && userSettingsManager.getAllowUserTurnOnConcept() &&
            userSettingsManager.userIsAdmin

    fun isShowPersonalSimilar() = userSettingsManager.enableHomeService && userSettingsManager.getAllowUserTurnOnSimilar()

    fun isShowTeamSimilar() = userSettingsManager.enableTeamSpace && userSettingsManager.getAllowUserTurnOnSimilar() &&
            userSettingsManager.userIsAdmin

    private val hasWizardToShow get() = wizardSet.isNotEmpty() || showPhotoBackupPage

    fun parseWizardData(data: WizardVo.WizardData, isLoginTime: Boolean = false) {
        // Server names of the entries flagged show; entries with show false are dropped before
        // matching.
        val serverWizards = data.wizard.filter { it.show }.map { it.name }
        // Cleared first so pages from an earlier payload do not linger.
        wizardSet.clear()
        // 先做簡單過濾
        wizardSet.addAll(
            WizardName.entries.filter { serverWizards.contains(it.serverName) }
                .filter {
                    // Only these three pages need extra setting checks; any other matched name is
                    // kept whenever the server asks for it.
                    when (it) {
                        WizardName.FACIAL -> checkFacialCondition()
                        WizardName.CONCEPT -> checkConceptCondition()
                        WizardName.SIMILAR -> checkSimilarCondition()
                        else -> true
                    }
                }
        )
        // 沒開備份空間，也不顯示備份頁
        if (userSettingsManager.noBackupSpacePermission) {
            // This can only force the page off, so otherwise the stored preference is left as it
            // was.
            showPhotoBackupPage = false
        }

        // If several tips carry this name, the last one wins.
        data.tip.forEach { item ->
            if (item.name == TipName.ALBUM_OWNER_CHANGE.serverName) {
                albumOwnerChanged = item.show
            }
        }

        wizardInfo = data.info
        userSettingsManager.supportHomeService = wizardInfo.supportHomeService

        // Only the first matching branch runs. Example: set {WELCOME, SIMILAR} with isLoginTime
        // false posts only PromoteSimilarEvent and no ShowWizardEvent. Both events are sticky, so
        // a subscriber that registers later still receives them.
        when {
            isNeedShow(WizardName.SIMILAR) && !isLoginTime -> {
                // 不是 Login time 的時候改送 PromoteSimilarEvent
                EventBus.getDefault().postSticky(PromoteSimilarEvent)
            }

            hasWizardToShow -> {
                EventBus.getDefault().postSticky(ShowWizardEvent())
            }
        }
    }

    fun isNeedShow(name: WizardName) = (name in wizardSet)

    fun getShowWizardList() = wizardSet.toList()

    /**
     * Resets all three sources that hasWizardToShow and the tip depend on.
     */
    fun setAllShown() {
        wizardSet.clear()
        showPhotoBackupPage = false
        albumOwnerChanged = false
    }

    private fun checkFacialCondition() = isShowPersonFacial() || isShowTeamFacial()

    /**
     * The server-side support check must pass, and then either the personal or the team variant
     * must be allowed.
     */
    private fun checkConceptCondition() = userSettingsManager.isSupportConcept() &&
            (isShowPersonalConcept() || isShowTeamConcept())

    private fun checkSimilarCondition() = userSettingsManager.isSupportSimilar() &&
            (isShowPersonalSimilar() || isShowTeamSimilar())
}
