/*
 * Chooses and shows an explanatory dialog for a timeline item, picking one of four flows in a
 * fixed order: server support for uploading converted files first, then isGeDsm72, then isGeDsm71,
 * then a legacy flow. Each flow records in PreferenceManager that its dialog was shown, and
 * showBubble reads the same flag through the same branch order, so the bubble disappears once the
 * matching dialog has appeared. doReindex starts a background reindex on AppScope, guarded by an
 * in-memory flag. logoutClean clears every shown flag and that guard so the next session starts
 * fresh.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.ImageOwnerHelper
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionPrefManager
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.isFalse
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class AmeDefectHelper @Inject constructor(
    private val userSettingsManager: UserSettingsManager,
    private val preferenceManager: PreferenceManager,
    private val contributionPrefManager: ThumbContributionPrefManager,
    private val imageOwnerHelper: ImageOwnerHelper,
    private val connectionManager: ConnectionManager
) {

    /**
     * A getter rather than a stored value, so each access reads the current capability from
     * ConnectionManager instead of a snapshot taken at construction.
     */
    private val isSupportUploadConvertedFile: Boolean
        get() = connectionManager.apiCapabilities.isSupportUploadConvertedFile
    private val isAdmin: Boolean
        get() = userSettingsManager.userIsAdmin
    private val isAmeInstalled: Boolean
        get() = userSettingsManager.isAmeInstalled()

    /**
     * Lives only in memory, so a new process starts at false; only doReindex sets it, and it is
     * cleared after a failed reindex or by logoutClean.
     */
    private var wasReindexedInThisAppLifeCycle = false

    /**
     * Return if this helper needs to show the AME bubble.
     */
    val showBubble: Boolean
        get() = if (isSupportUploadConvertedFile) {
            // In the converted-file branch the bubble stays only while the enable-conversion
            // dialog has not been shown and thumbnail contribution is still off; either condition
            // hides it.
            !preferenceManager.hasShownAmeEnableConversionDialog &&
                !contributionPrefManager.isEnabledThumbContribution()
        } else if (userSettingsManager.isGeDsm72()) {
            !preferenceManager.hasShownAmeReindexDialog
        } else {
            !preferenceManager.hasShownAmeDefectDialog
        }

    fun showAmeInfoDialog(
        activity: AppCompatActivity,
        item: TimelineImage,
        codec: String? = null,
        downloadPermission: Boolean = false,
        cannotPlayByPlayer: Boolean = false
    ) {
        // This branch order must stay the same as in showBubble, otherwise the flag a dialog sets
        // would not be the one the bubble checks.
        if (isSupportUploadConvertedFile) {
            showUploadConvertedFileDialog(
                activity,
                item,
                codec,
                downloadPermission,
                cannotPlayByPlayer
            );
        } else if (userSettingsManager.isGeDsm72()) {
            showAmeInfoDialog72(activity, item, codec)
        } else if (userSettingsManager.isGeDsm71()) {
            showAmeInfoDialog71(activity, item)
        } else {
            showAmeInfoDialogLegacy(activity, item)
        }
    }

    private fun showUploadConvertedFileDialog(
        activity: AppCompatActivity,
        item: TimelineImage,
        codec: String?,
        downloadPermission: Boolean,
        cannotPlayByPlayer: Boolean
    ) {
        val codecLower = codec?.lowercase()
        // A null codec gives null here, which is never in the list, so canPlayVc1 is false.
        // Example: "WMV3" lowercases to "wmv3", which is in VIDEO_CODEC_VC1_LIST, so the result
        // depends only on getHasVc1Codec().
        val canPlayVc1 = (codecLower in VIDEO_CODEC_VC1_LIST) && userSettingsManager.getHasVc1Codec()
        // True only for a video the player could not play and that is not a playable VC1 file; a
        // photo never counts, whatever the other inputs are.
        val unsupportedHevc = item.isVideo() && !canPlayVc1 && cannotPlayByPlayer
        // The setup prompt is chosen only when contribution is off and the item is not an
        // unsupported format. Setting the flag here, before the dialog is built, turns showBubble
        // false in the converted-file branch.
        val dialog = if (!contributionPrefManager.isEnabledThumbContribution() && !unsupportedHevc) {
            preferenceManager.hasShownAmeEnableConversionDialog = true
            val title = activity.getString(R.string.str_ame_defect_alert_title)
            val msg = activity.getString(R.string.str_ame_turn_on_gen_thumb)
            val moreInfo = activity.getString(R.string.str_content_learn_more)
            val positive = activity.getString(R.string.str_setup_now)
            val negative = activity.getString(R.string.str_not_now)
            // Uses DIALOG_IMAGE_ASSISTANT as the dialog id so callers can recognise this dialog
            // among others by its number.
            SimpleAlertDialog.createPositiveNegativeDialogWithLearnMore(
                DIALOG_IMAGE_ASSISTANT,
                0,
                title,
                msg,
                URL_THUMB_CONTRIBUTION,
                moreInfo,
                positive,
                negative,
                true
            )
        } else {
            val moreInfo = activity.getString(R.string.str_content_learn_more)
            // Team-level permission comes either from the caller's downloadPermission or from the
            // user's management role on the team space.
            val hasPermission = downloadPermission ||
                userSettingsManager.teamSpacePermission.isManagement
            // A personal item counts only when the current user owns it; a team item counts only
            // with the permission above.
            val myPersonalItem = item.inTeamLib.isFalse() && imageOwnerHelper.isOwnedByMe(item)
            val adminTeamItem = item.inTeamLib && hasPermission
            val hasItemPermission = myPersonalItem || adminTeamItem
            // With permission and a supported format the dialog has no title, only the wait
            // message. Example: own personal photo gives title null and
            // str_ame_need_to_wait_gen_thumb.
            val title = if (unsupportedHevc) {
                activity.getString(R.string.str_ame_unsupported_format_title)
            } else if (hasItemPermission) {
                null
            } else {
                activity.getString(R.string.str_ame_defect_alert_title)
            }
            val msg = if (unsupportedHevc) {
                activity.getString(R.string.str_ame_unsupported_format_message)
            } else if (hasItemPermission) {
                activity.getString(R.string.str_ame_need_to_wait_gen_thumb)
            } else if (item.inTeamLib) {
                activity.getString(R.string.str_ame_get_item_admin)
            } else {
                activity.getString(R.string.str_ame_get_item_permission)
            }
            // The learn-more text is passed only for an unsupported format or when the user lacks
            // item permission; in the wait-for-thumbnail case an empty string is passed.
            val infoUrl = if (unsupportedHevc || !hasItemPermission) moreInfo else ""
            // An unsupported format links to the cannot-generate page; every other case links to
            // the thumbnail contribution page.
            val learnMoreUrl = if (unsupportedHevc) URL_CANNOT_GEN_THUMB else URL_THUMB_CONTRIBUTION
            val positive = activity.getString(R.string.str_ok)
            SimpleAlertDialog.createPositiveNegativeDialogWithLearnMore(
                0,
                0,
                title,
                msg,
                learnMoreUrl,
                infoUrl,
                positive,
                null,
                true
            )
        }
        // showIfNotShowing is used so that repeated taps do not stack duplicate dialogs.
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    private fun showAmeInfoDialog72(
        activity: AppCompatActivity,
        item: TimelineImage,
        codec: String? = null
    ) {
        // Returns before the shown flag is set, so for a video with an unknown codec the bubble
        // stays and nothing is shown.
        if (item.isVideo() && codec == null) return
        val codecLower = codec?.lowercase()
        // True when the server has the codec this item needs. Example: codec "H264" becomes "h264"
        // and matches when getHasH264Codec() is true; a photo needs only getHasHevcCodec().
        val isReindexDialog = ((codecLower in VIDEO_CODEC_HEVC_LIST) &&
            userSettingsManager.getHasHevcCodec()) ||
            (!item.isVideo() && userSettingsManager.getHasHevcCodec()) ||
            (codecLower in VIDEO_CODEC_H264_LIST && userSettingsManager.getHasH264Codec()) ||
            (codecLower in VIDEO_CODEC_VC1_LIST && userSettingsManager.getHasVc1Codec())
        val myPersonalItem = !item.inTeamLib && imageOwnerHelper.isOwnedByMe(item)
        val hasPermission = isAdmin || myPersonalItem
        // The reindex button needs both a codec the server already has and either admin rights or
        // ownership of a personal item.
        val needShowReindexBtn = isReindexDialog && hasPermission
        val title: Int
        // title is a val assigned inside each branch; Kotlin requires every branch to assign it
        // exactly once.
        val msg = if (isReindexDialog) {
            title = R.string.str_ame_reindex_title
            if (isAdmin) {
                R.string.str_ame_reindex_admin
            } else if (myPersonalItem) {
                R.string.str_ame_reindex_normal_personal_space
            } else if (item.inTeamLib) {
                R.string.str_ame_reindex_normal_shared_space
            } else {
                R.string.str_ame_reindex_normal_shared_album
            }
        } else {
            title = R.string.str_ame_update_title
            if (isAdmin) {
                R.string.str_ame_update_codec_admin
            } else {
                R.string.str_ame_update_codec_normal
            }
        }
        val dialogId: Int
        val positive: Int
        val negative: Int
        // DIALOG_72_REINDEX marks the dialog whose positive button asks for a reindex;
        // DIALOG_72_INFO is informational only.
        if (needShowReindexBtn) {
            dialogId = DIALOG_72_REINDEX
            positive = R.string.str_reindex_now
            negative = R.string.str_not_now
        } else {
            dialogId = DIALOG_72_INFO
            positive = R.string.str_ok
            negative = R.string.str_action_learn_more
        }

        // Set on every path that reaches this point, whichever message was chosen, so the 7.2
        // bubble shows at most until the first dialog.
        preferenceManager.hasShownAmeReindexDialog = true

        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(
            dialogId,
            0,
            activity.getString(title),
            activity.getString(msg),
            activity.getString(positive),
            activity.getString(negative),
            true
        )
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    private fun showAmeInfoDialog71(activity: AppCompatActivity, item: TimelineImage) {
        val msg: Int
        // AME must be installed and report V2; checks then run in order: license, HEVC codec, then
        // whether the user may reindex this item.
        msg = if (userSettingsManager.isAmeInstalled() && userSettingsManager.isAmeV2()) {
            if (!userSettingsManager.getHasAmeLicense()) {
                if (isAdmin) R.string.str_ame_need_to_buy_license_admin else R.string.str_ame_need_to_buy_license_normal
            } else if (!userSettingsManager.getHasHevcCodec()) {
                if (isAdmin) R.string.str_ame_need_to_download_binary_admin else R.string.str_ame_need_to_download_binary_normal
            } else if (imageOwnerHelper.isOwnedByMe(item) ||
                (item.inTeamLib && userSettingsManager.teamSpacePermission.isManagement)) {
                R.string.str_ame_need_to_reindex_admin
            } else {
                R.string.str_ame_need_to_reindex_normal
            }
        } else {
            if (isAdmin) R.string.str_ame_need_to_install_in_dsm71_admin else R.string.str_ame_need_to_install_in_dsm71_normal
        }
        // This flow and the legacy flow share hasShownAmeDefectDialog, which showBubble reads in
        // its final branch.
        preferenceManager.hasShownAmeDefectDialog = true

        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(
            0,
            0,
            null,
            activity.getString(msg),
            activity.getString(android.R.string.ok),
            null,
            true
        )
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    private fun showAmeInfoDialogLegacy(activity: AppCompatActivity, item: TimelineImage) {
        // Chooses between the reindex and install messages based on whether AME is installed; the
        // admin and normal variants differ only in wording.
        val msg = if (isAmeInstalled) {
            if (imageOwnerHelper.isOwnedByMe(item) ||
                (item.inTeamLib && userSettingsManager.teamSpacePermission.isManagement)) {
                R.string.str_ame_need_to_reindex_admin
            } else {
                R.string.str_ame_need_to_reindex_normal
            }
        } else {
            if (isAdmin) R.string.str_ame_need_to_install_in_dsm70_admin else R.string.str_ame_need_to_install_in_dsm70_normal
        }
        preferenceManager.hasShownAmeDefectDialog = true

        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(
            0,
            0,
            null,
            activity.getString(msg),
            activity.getString(android.R.string.ok),
            null,
            true
        )
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    /**
     * Method to do reindex. Runs at most once per app life cycle; a failed attempt allows another call to reindex again.
     */
    fun doReindex() {
        // Returns early while a reindex has been requested and not failed, so repeated calls start
        // no extra work.
        if (wasReindexedInThisAppLifeCycle) return
        wasReindexedInThisAppLifeCycle = true

        // Runs on AppScope with Dispatchers.IO, so the network call continues after the calling
        // screen closes.
        AppScope.launch(Dispatchers.IO) {
            val result = try {
                // Admins reindex everything through reindexAll; other users call reindex.
                if (isAdmin) {
                    connectionManager.reindexAll()
                } else {
                    connectionManager.reindex()
                }
            } catch (e: Throwable) {
                // Any thrown error is reported through a snackbar and then treated like a false
                // result.
                SnackbarHelper.showError(e)
                false
            }
            // Clearing the guard only on failure lets a later call try again; after success
            // further calls do nothing until logoutClean.
            if (!result) {
                wasReindexedInThisAppLifeCycle = false
            }
        }
    }

    /**
     * Reset all flags after logout.
     */
    fun logoutClean() {
        // Resets all four shown flags, including the snackbar flag that this class never sets, so
        // the next user sees the dialogs and bubble again.
        preferenceManager.apply {
            hasShownAmeDefectDialog = false
            hasShownAmeReindexDialog = false
            hasShownAmeEnableConversionDialog = false
            hasShownAmeEnableConversionSnackbar = false
        }
        wasReindexedInThisAppLifeCycle = false
    }

    companion object {
        /**
         * Public ids that let dialog result handlers tell the 7.2 info, 7.2 reindex and image
         * assistant dialogs apart.
         */
        const val DIALOG_72_INFO = 7200
        const val DIALOG_72_REINDEX = 7201
        const val DIALOG_IMAGE_ASSISTANT = 7220
        private const val URL_INTRODUCE_AME = "https://links.example/introduce-ame"
        private const val URL_CANNOT_GEN_THUMB: String = "https://links.example/cannot-gen-thumb"
        const val URL_THUMB_CONTRIBUTION = "https://links.example/thumb-contribution"

        private val VIDEO_CODEC_HEVC_LIST = listOf("hevc")
        private val VIDEO_CODEC_H264_LIST = listOf("h264")
        /**
         * Both "vc1" and "wmv3" count as VC1; lookups use the lowercased codec, so input case does
         * not matter.
         */
        private val VIDEO_CODEC_VC1_LIST = listOf("vc1", "wmv3")

        val installAmeLearnMoreIntent: Intent
            get() {
                // Builds a new Intent on every access; FLAG_ACTIVITY_NEW_TASK allows it to be
                // started from a non-activity Context.
                return Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(URL_INTRODUCE_AME)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
    }
}
