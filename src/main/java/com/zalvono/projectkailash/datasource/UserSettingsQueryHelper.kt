/*
 * Refreshes the user settings from the server and reacts to what changed. getUserSetting saves a
 * snapshot of the current permission state, fetches and parses the new settings, and then either
 * warns that no space is usable or reports permission changes. It then rewrites the per-type smart
 * album team-library preferences and clears the certificate manager. getUserSettingAsync runs the
 * same work on AppScope with the IO dispatcher, so its caller gets no result. Failures reach other
 * code as EventBus events only when the force flag is set.
 */
package com.zalvono.projectkailash.datasource

import android.content.Context
import android.content.Intent
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.AlbumRepository.SmartAlbumType
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.photobackup.ui.PBStatusActivity
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.event.CertificateErrorEvent
import com.zalvono.projectkailash.util.event.ForceLogoutEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@Singleton
class UserSettingsQueryHelper
@Inject
constructor(
    private val context: Context,
    private val userSettings: UserSettingsManager,
    private val connectionManager: ConnectionManager,
    private val preferenceManager: PreferenceManager,
    private val certificateManager: CertificateManager,
) {

    // Created once and reused on every refresh. storeCurrentData must run before parseCompound, so
    // that the change checks compare the old settings with the newly parsed ones.
    private var currentPermissionState = UserSettingsPermissionState(userSettings)

    /**
     * This will ask server for user settings and pass post event when needed.
     */
    fun getUserSettingAsync(forceDetermineChangeAndError: Boolean = false) {
        // Fire-and-forget. Nothing is returned, and callers see the outcome only through events,
        // snackbars and the updated settings.
        AppScope.launch(Dispatchers.IO) {
            getUserSetting(forceDetermineChangeAndError)
        }
    }

    /**
     * This will ask server for user settings and pass post event when needed.
     */
    suspend fun getUserSetting(forceDetermineChangeAndError: Boolean = false) {
        // The order matters: snapshot, fetch, parse, and then the two handlers, which read the
        // parsed values. A throw at any step skips the rest, including certificateManager.clear().
        try {
            // Store current user settings.
            currentPermissionState.storeCurrentData()

            // Get from server.
            val compound = connectionManager.getFullUserSettingsData()

            // Parse user settings.
            userSettings.parseCompound(compound)

            // Handle the situation base space permission changed.
            handleBaseSpacePermissionChanged(forceDetermineChangeAndError)

            // Handle the enabling change of smart albums based on space permission.
            handleSmartAlbumsSpacePermissionChanged()

            // Reached only when the fetch, the parse and both handlers finished without throwing.
            certificateManager.clear()
        } catch (t: Throwable) {
            // Without the force flag every error is silently dropped. Force logout is checked
            // first, so an error that matches both checks posts only ForceLogoutEvent.
            if (forceDetermineChangeAndError) {
                if (ApiException.determineForceLogoutError(t)) {
                    EventBus.getDefault().post(ForceLogoutEvent())
                } else if (CertificateManager.determineCertificateError(t)) {
                    // Posted sticky, so a subscriber that registers later still receives the
                    // certificate error.
                    EventBus.getDefault().postSticky(CertificateErrorEvent(t))
                }
            }
        }
    }

    // When the home service is off and there is no team space permission, the user has no space at
    // all. In that case only a message is shown, and no permission or similar change is reported.
    private fun handleBaseSpacePermissionChanged(forceDetermineChangeAndError: Boolean) {
        if (!userSettings.enableHomeService &&
            userSettings.teamSpacePermission.noTeamSpacePermission
        ) {
            if (userSettings.userIsAdmin) {
                // Admins get one of two messages, chosen by whether the server supports the home
                // service. Non-admins always get the generic message.
                if (userSettings.supportHomeService) {
                    context.getString(R.string.error_admin_no_space_enabled).let {
                        SnackbarHelper.show(it)
                    }
                } else {
                    context.getString(R.string.error_admin_no_space_enable_with_home_peta_volume)
                        .let {
                            SnackbarHelper.show(it)
                        }
                }
            } else {
                context.getString(R.string.error_no_space_enabled).let {
                    SnackbarHelper.show(it)
                }
            }
        } else {
            // Passes both the caller's force flag and whether the permission differs from the
            // snapshot taken before parsing.
            userSettings.notifySpacePermissionChange(
                forceDetermineChangeAndError,
                currentPermissionState.isPermissionChanged(),
            )
            userSettings.notifySimilarEnablingChange(currentPermissionState.isSimilarChanged())

            // The migration notice is shown at most once. The preference flag is cleared only
            // after the server reports the migration as finished, so the notice stays pending
            // across refreshes until then.
            if (preferenceManager.isNeedToShowServerMigrationFinished) {
                if (userSettings.getUserIsMigrationFinished()) {
                    context.getString(R.string.str_finish_migrate).let {
                        // The action starts PBStatusActivity from a non-Activity context, which is
                        // why FLAG_ACTIVITY_NEW_TASK is set on the intent.
                        SnackbarHelper.showSticky(
                            message = it,
                            actionMessage = context.getString(R.string.str_photo_backup),
                            actionCallback = {
                                val intent =
                                    Intent(
                                        context,
                                        PBStatusActivity::class.java,
                                    )
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(intent)
                            },
                        )
                    }
                    preferenceManager.isNeedToShowServerMigrationFinished = false
                }
            }
        }
    }

    // Each smart album type is counted as enabled in a space only when that space is usable: for
    // home, the home service is on; for team, the user has management permission. The team-library
    // preference is set to false when only home qualifies and to true when only team qualifies.
    // When both or neither qualify, the stored preference is left unchanged.
    private fun handleSmartAlbumsSpacePermissionChanged() {
        // If user doesn't have any permission in home space,
        // enabling of Home space won't be able to use,
        // and get enabling from team space if we can use team space.
        val homeEnablingPerson =
            userSettings.personalSpaceEnablePerson && userSettings.enableHomeService
        val teamEnablingPerson =
            userSettings.teamSpaceEnablePerson && userSettings.teamSpacePermission.isManagement
        // Example: the personal person flag and the home service are on, and the team person flag
        // is on but without management. Then home is true and team is false, so PERSON is set to
        // false.
        if (homeEnablingPerson && !teamEnablingPerson) {
            preferenceManager.setSmartAlbumTypeInTeamLib(SmartAlbumType.PERSON, false)
        } else if (!homeEnablingPerson && teamEnablingPerson) {
            preferenceManager.setSmartAlbumTypeInTeamLib(SmartAlbumType.PERSON, true)
        }

        val homeEnablingConcept =
            userSettings.getPersonalSpaceEnableConcept() && userSettings.enableHomeService
        val teamEnablingConcept =
            userSettings.getTeamSpaceEnableConcept() && userSettings.teamSpacePermission.isManagement
        if (homeEnablingConcept && !teamEnablingConcept) {
            preferenceManager.setSmartAlbumTypeInTeamLib(SmartAlbumType.CONCEPT, false)
        } else if (!homeEnablingConcept && teamEnablingConcept) {
            preferenceManager.setSmartAlbumTypeInTeamLib(SmartAlbumType.CONCEPT, true)
        }

        val homeEnablingSimilar =
            userSettings.getPersonalSpaceEnableSimilar() && userSettings.enableHomeService
        val teamEnablingSimilar =
            userSettings.getTeamSpaceEnableSimilar() && userSettings.teamSpacePermission.isManagement
        if (homeEnablingSimilar && !teamEnablingSimilar) {
            preferenceManager.setSmartAlbumTypeInTeamLib(SmartAlbumType.SIMILAR, false)
        } else if (!homeEnablingSimilar && teamEnablingSimilar) {
            preferenceManager.setSmartAlbumTypeInTeamLib(SmartAlbumType.SIMILAR, true)
        }

        // The remaining five types have no per-space toggle, so they follow service availability
        // alone and always receive the same value together.
        val homeService = userSettings.enableHomeService
        val teamService = userSettings.teamSpacePermission.isManagement
        if (homeService && !teamService) {
            preferenceManager.setSmartAlbumTypeInTeamLib(
                SmartAlbumType.RECENTLY_ADDED,
                false,
            )
            preferenceManager.setSmartAlbumTypeInTeamLib(
                SmartAlbumType.MAP,
                false,
            )
            preferenceManager.setSmartAlbumTypeInTeamLib(
                SmartAlbumType.PLACE,
                false,
            )
            preferenceManager.setSmartAlbumTypeInTeamLib(SmartAlbumType.TAG, false)
            preferenceManager.setSmartAlbumTypeInTeamLib(
                SmartAlbumType.VIDEO,
                false,
            )
        } else if (!homeService && teamService) {
            preferenceManager.setSmartAlbumTypeInTeamLib(
                SmartAlbumType.RECENTLY_ADDED,
                true,
            )
            preferenceManager.setSmartAlbumTypeInTeamLib(
                SmartAlbumType.MAP,
                true,
            )
            preferenceManager.setSmartAlbumTypeInTeamLib(
                SmartAlbumType.PLACE,
                true,
            )
            preferenceManager.setSmartAlbumTypeInTeamLib(SmartAlbumType.TAG, true)
            preferenceManager.setSmartAlbumTypeInTeamLib(
                SmartAlbumType.VIDEO,
                true,
            )
        }
    }
}
