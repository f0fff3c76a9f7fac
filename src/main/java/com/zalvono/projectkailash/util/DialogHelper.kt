/*
 * Builds and shows the app's alert dialogs: an error dialog and a sharing-limit notice built
 * directly as AlertDialogs, and a large set of SimpleAlertDialog fragments that carry a
 * caller-supplied dialogID. Most show methods read string resources from the activity, choose a
 * title, message and button labels (some by item count or boolean flags), create the dialog
 * through a SimpleAlertDialog factory, and pass it to showIfNotShowing with the activity's
 * supportFragmentManager. The get methods stop after creation and return the dialog, so the caller
 * chooses when and where to show it. The object holds no state, so the methods can be called in
 * any order.
 */
package com.zalvono.projectkailash.util

import android.content.Context
import android.content.DialogInterface

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.appwidget.common.WidgetError
import com.zalvono.projectkailash.datasource.item.CantMigrateCondition
import com.zalvono.projectkailash.datasource.network.exception.CompatibilityException
import com.zalvono.projectkailash.datasource.network.exception.ExceptionInterpreter
import com.zalvono.projectkailash.widget.SimpleAlertDialog

import java.io.IOException

/**
 * Stateless singleton, so every method depends only on its arguments and the resources it reads.
 */
object DialogHelper {
    /**
     * Turns the throwable into display text with ExceptionInterpreter.interpret, then delegates to
     * the String overload. Both overloads therefore build the same dialog.
     */
    fun showErrorDialog(context: Context, @StringRes titleStr: Int, e: Throwable?, positiveOnClickListener: DialogInterface.OnClickListener?) {
        showErrorDialog(context, titleStr, ExceptionInterpreter.interpret(context, e), positiveOnClickListener)
    }

    /**
     * Builds an AppCompat AlertDialog directly with the alertDialogTheme style rather than a
     * fragment. It is not tied to a FragmentManager and needs no dialogID.
     */
    fun showErrorDialog(context: Context, @StringRes titleStr: Int, message: String?, positiveOnClickListener: DialogInterface.OnClickListener?) {
        val builder = AlertDialog.Builder(context, R.style.alertDialogTheme)
        builder.setTitle(titleStr)
        builder.setMessage(message)
        // OK is the only button. A null listener still lets the standard AlertDialog button
        // dismiss the dialog.
        builder.setPositiveButton(android.R.string.ok, positiveOnClickListener)
        val dialog: AlertDialog = builder.create()
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun showNoStoragePermissionDialog(activity: AppCompatActivity, dialogID: Int) {
        val title = activity.getString(R.string.str_alert)
        // The message resource is a format template, and the app's full name is substituted into
        // it with String.format.
        val message = String.format(activity.getString(R.string.str_error_no_storage_permission), activity.getString(R.string.app_full_name))
        // Positive label opens settings and negative label cancels. The dialogID is passed through
        // unchanged so the caller can tell this dialog apart from others.
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, message, activity.getString(R.string.str_go_to_setting_page), activity.getString(R.string.str_cancel), true)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showNoLocationServiceDialog(activity: AppCompatActivity, dialogID: Int) {
        val title = activity.getString(R.string.str_alert)
        val message = String.format(activity.getString(R.string.error_no_location_service), activity.getString(R.string.app_full_name))
        // Only an OK label is given. The negative label is a typed null, so no second button label
        // is supplied.
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, message, activity.getString(R.string.str_ok), null as String?, false)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showNoLocationPermissionDialog(activity: AppCompatActivity, dialogID: Int) {
        val title = activity.getString(R.string.str_alert)
        val message = String.format(activity.getString(R.string.error_no_location_permission), activity.getString(R.string.app_full_name))
        // Same layout as the location-service dialog; only the message resource differs.
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, message, activity.getString(R.string.str_ok), null as String?, false)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showConfirmDeleteFilesDialog(activity: AppCompatActivity, dialogID: Int, itemCount: Int, @StringRes msgResId: Int? = null) {
        // Singular wording covers every count of 1 or less, including 0. For example, itemCount 1
        // gives str_delete_question and 3 gives str_delete_question_plurals.
        val titleResId = if (itemCount <= 1) R.string.str_delete_question else R.string.str_delete_question_plurals
        // The local shadows the parameter. A message resource passed by the caller always wins,
        // and the count-based shared-photo message is only the fallback when none is given.
        val msgResId = if (msgResId != null) msgResId else if (itemCount <= 1) R.string.confirm_delete_shared_photo_item else R.string.confirm_delete_shared_photo_item_plurals
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, activity.getString(titleResId), activity.getString(msgResId), activity.getString(R.string.str_delete), activity.getString(R.string.str_no), true)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showRemoveFromAlbumDialog(activity: AppCompatActivity, dialogID: Int) {
        // Uses fixed resources with no count or name, so the wording is the same whatever is
        // selected.
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, activity.getString(R.string.str_remove_from_album_question), activity.getString(R.string.str_remove_from_album_desc), activity.getString(R.string.str_remove), activity.getString(R.string.str_no), true)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showRemoveFromConceptDialog(activity: AppCompatActivity, dialogID: Int, albumName: String, lessThenThreshold: Boolean = false) {
        // The album name is formatted into the title template, so the title names the specific
        // album.
        val title = String.format(activity.getString(R.string.str_remove_from_specific_album), albumName)
        // The flag only swaps the message text for the below-threshold variant. Title and buttons
        // stay the same.
        val message = if (lessThenThreshold) activity.getString(R.string.str_remove_selected_photos_from_subject_desc_less_than_threshold) else activity.getString(R.string.str_remove_selected_photos_from_subject_desc)
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, message, activity.getString(R.string.str_remove), activity.getString(R.string.str_no), true)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showConfirmDeleteAlbumDialog(activity: AppCompatActivity, dialogID: Int) {
        // The same resource serves as both the title and the positive button label (see delete
        // below), each passed through capitalizeWords.
        val title = activity.getString(R.string.str_delete_album).capitalizeWords()
        val msg = activity.getString(R.string.str_delete_album_desc)
        val delete = activity.getString(R.string.str_delete_album).capitalizeWords()
        val cancel = activity.getString(R.string.str_no)
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, msg, delete, cancel, true)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showConfirmDeleteConceptDialog(activity: AppCompatActivity, dialogID: Int, itemCount: Int) {
        // Title wording follows the same count rule as showConfirmDeleteFilesDialog, where 1 or
        // less is singular.
        val titleResId = if (itemCount <= 1) R.string.str_delete_question else R.string.str_delete_question_plurals
        // The message is fixed regardless of itemCount, unlike the file-delete dialog.
        val msgResId = R.string.delete_concept_photo_info
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, activity.getString(titleResId), activity.getString(msgResId), activity.getString(R.string.str_delete), activity.getString(R.string.str_no), true)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    /**
     * The default album name is evaluated on each call from the current date, so two calls at
     * different times get different defaults. The dialog is returned unshown.
     */
    fun getCreateAlbumDialog(context: Context, dialogID: Int, albumName: String = DateUtil.getDateString(DateUtil.getCurrentDate(), true)): SimpleAlertDialog {
        val title = context.getString(R.string.str_album_name)
        // Title and message use the same resource.
        val msg = context.getString(R.string.str_album_name)
        val positive = context.getString(R.string.str_ok)
        val negative = context.getString(R.string.str_cancel)
        // albumName goes into the factory's initial-text position. There is no positive/negative
        // dialog flag here, because the input factory has its own signature.
        return SimpleAlertDialog.createInputDialog(dialogID, title, null, albumName, msg, 255, positive, negative)
    }

    fun showRenameAlbumDialog(activity: AppCompatActivity, dialogID: Int, albumName: String) {
        // Rename reuses the create-album input dialog, passing the existing name instead of the
        // date default, and shows it immediately.
        getCreateAlbumDialog(activity, dialogID, albumName).showIfNotShowing(activity.supportFragmentManager)
    }

    fun showFolderInputDialog(activity: AppCompatActivity, dialogID: Int, defaultFolderName: String) {
        val title = activity.getString(R.string.str_folder_name)
        val msg = activity.getString(R.string.str_folder_name)
        val positive = activity.getString(R.string.str_ok)
        val negative = activity.getString(R.string.str_cancel)
        // Same shape as getCreateAlbumDialog, but with folder wording and the caller's default
        // name, and it is shown here instead of returned.
        val dialog = SimpleAlertDialog.createInputDialog(dialogID, title, null, defaultFolderName, msg, 255, positive, negative)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showConfirmDisableBackupDialog(activity: AppCompatActivity, dialogID: Int) {
        val title = activity.getString(R.string.str_photo_backup_disable)
        val msg = activity.getString(R.string.str_photo_backup_disable_desc)
        val delete = activity.getString(R.string.str_photo_backup_disable_action)
        val cancel = activity.getString(R.string.str_photo_backup_disable_cancel)
        // The local named delete actually holds the disable-backup action label. It becomes the
        // positive button.
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, msg, delete, cancel, true)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showConfirmReleaseSpaceDialog(activity: AppCompatActivity, dialogID: Int) {
        val title = activity.getString(R.string.str_start_free_up_space)
        val msg = activity.getString(R.string.str_free_up_space_alert_desc)
        val delete = activity.getString(R.string.str_clean)
        val cancel = activity.getString(R.string.str_cancel)
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, msg, delete, cancel, true)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showReleaseSpaceMultiPermissionCheckDialog(activity: AppCompatActivity, dialogID: Int) {
        val title = activity.getString(R.string.str_free_up_space_limit_alert_title)
        // "Android" is supplied as the format argument of the message resource through getString's
        // formatting overload.
        val msg = activity.getString(R.string.str_free_up_space_limit_alert_desc, "Android")
        val next = activity.getString(R.string.str_continue)

        // Only a continue button is labeled. The negative label is a typed null.
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, msg, next, null as String?, true)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showReleaseSpaceClearingAlert(activity: AppCompatActivity, dialogID: Int) {
        val title = activity.getString(R.string.str_in_process)
        val msg = activity.getString(R.string.str_free_up_space_clearing_alert)
        val ok = activity.getString(R.string.str_ok)

        // A single OK button. Unlike the continue dialog above, the final factory flag is false
        // here.
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, msg, ok, null as String?, false)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    /**
     * The default title is read from the activity at call time, which works because Kotlin
     * defaults may use earlier parameters. A caller may pass null for either title or message.
     */
    fun showInputPasswordDialog(activity: AppCompatActivity, dialogID: Int, title: String? = activity.getString(R.string.str_enter_password), message: String? = null) {
        val msg = activity.getString(R.string.str_password)
        val positive = activity.getString(R.string.str_ok)
        val negative = activity.getString(R.string.str_cancel)
        // Uses the password variant of the input factory. The title and message arguments come
        // straight from the caller, while msg is the field label text.
        val dialog = SimpleAlertDialog.createInputPasswordDialog(dialogID, title, message, "", msg, 32, positive, negative)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showSwitchToFolderViewDialog(activity: AppCompatActivity, dialogID: Int) {
        val msg = activity.getString(R.string.str_alert_msg_switch_to_folder_view)
        val positive = activity.getString(R.string.str_got_it)
        // A null title gives a message-only dialog with a single "got it" button.
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, null, msg, positive, null, true)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    /**
     * Takes a FragmentActivity rather than an AppCompatActivity, so callers only need a
     * fragment-capable activity. supportFragmentManager is available on both.
     */
    fun showNoBackupStoragePermissionDialog(activity: FragmentActivity, dialogID: Int) {
        val title = activity.getString(R.string.str_photo_backup_status_suspended)
        val msg = activity.getString(R.string.str_backup_no_storage_permission)
        val delete = activity.getString(R.string.str_go_to_setting_page)
        val cancel = activity.getString(R.string.str_cancel)
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, msg, delete, cancel, true)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    /**
     * Uses a single "yes" button as acknowledgement, with no negative label.
     */
    fun showNoBackupSpacePermissionDialog(activity: FragmentActivity, dialogID: Int) {
        val title = activity.getString(R.string.error_no_upload_permission)
        val msg = activity.getString(R.string.error_no_backup_space_permission)
        val ok = activity.getString(R.string.str_yes)

        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, msg, ok, null as String?, false)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    /**
     * The annotation declares IOException to Java callers as checked. Nothing in this method
     * catches it, so a failure while building the condition text propagates before any dialog is
     * shown.
     */
    @Throws(IOException::class)
    fun showFreezeAlbumDialog(activity: AppCompatActivity, cantMigrateCondition: CantMigrateCondition, dialogID: Int) {
        val title = activity.getString(R.string.str_unsupported_conditions_title)
        // The message is produced by the migration condition itself from the activity context.
        val msg = cantMigrateCondition.getDisplayedString(activity)
        val positive = activity.getString(R.string.str_ok)

        // A dedicated factory builds this dialog with only a positive label.
        val dialog = SimpleAlertDialog.createFreezeAlbumDialog(dialogID, title, msg, positive)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showServerMigrationDialog(activity: AppCompatActivity, dialogID: Int) {
        val title = activity.getString(R.string.title_backup_when_migrate)
        val msg = activity.getString(R.string.str_backup_when_migrate)
        val positive = activity.getString(R.string.str_got_it)
        // A single "got it" button with the final flag false.
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, msg, positive, null, false)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showConfirmDefaultSortingDialog(activity: AppCompatActivity, dialogID: Int) {
        val title = activity.getString(R.string.str_confirm_default_sorting_title)
        val msg = activity.getString(R.string.str_confirm_default_sorting_desc)
        val ok = activity.getString(R.string.str_proceed)
        val cancel = activity.getString(R.string.str_cancel)
        // Proceed/cancel pair, built with the flag false, unlike most confirm dialogs here.
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, msg, ok, cancel, false)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showRefreshAlbumConditionDialog(activity: AppCompatActivity, isSharedWithMe: Boolean, dialogID: Int) {
        // isSharedWithMe switches title and message together, so the two texts always describe the
        // same album case.
        val title = activity.getString(if (isSharedWithMe) R.string.str_condition_update_shared_with_me_title else R.string.str_condition_update_title)
        val msg = activity.getString(if (isSharedWithMe) R.string.str_condition_update_shared_with_me_desc else R.string.str_condition_update_desc)
        val ok = activity.getString(R.string.str_ok)
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, msg, ok, null as String?, false)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showGainPermissionDialog(activity: AppCompatActivity, dialogID: Int, isLocal: Boolean) {
        val title = activity.getString(R.string.str_start_free_up_space)
        // Only the message depends on isLocal, choosing local-storage or SD-card permission
        // wording. The title matches the free-up-space confirm dialog.
        val msg = activity.getString(if (isLocal) R.string.str_grant_permission_local else R.string.str_grant_permission_sdcard)
        val ok = activity.getString(R.string.str_ok)
        val cancel = activity.getString(R.string.str_cancel)
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, msg, ok, cancel, true)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showCertIllegalDialog(activity: AppCompatActivity, dialogID: Int) {
        val title = activity.getString(R.string.error_https_certificate_have_replaced)
        val msg = activity.getString(R.string.str_video_play_cert_invalid_desc)
        val continueTxt = activity.getString(R.string.str_continue)

        // A dedicated certificate factory builds this dialog with a single continue label.
        val dialog = SimpleAlertDialog.createCertIllegalDialog(dialogID, title, msg, continueTxt)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    /**
     * Chooses texts from two flags on the exception, then from fromLogin and isAdmin. For example,
     * forceLogout with canUpgrade shows the app-outdated title and message, an update button, and
     * "not now" from login or "logout" elsewhere. forceLogout without canUpgrade shows the
     * server-outdated title and no update button, with OK from login or "logout" elsewhere. No
     * forceLogout with canUpgrade shows new-version texts, an update button and "continue to use".
     * No forceLogout and no canUpgrade shows the new-version title, no update button and OK.
     */
    fun showMobileCompatibilityDialog(activity: AppCompatActivity, dialogID: Int, result: CompatibilityException, fromLogin: Boolean, isAdmin: Boolean) {
        var titleRes = R.string.str_new_version_title
        // Admin users keep this message unless a branch below replaces it
        var messageRes = R.string.str_server_new_version_desc_admin
        // Nullable because the cases where the app cannot upgrade drop the update button entirely.
        var updateRes: Int? = R.string.str_update
        var cancelRes = R.string.str_ok
        if (result.forceLogout) {
            if (result.canUpgrade) {
                titleRes = R.string.str_app_version_outdated_title
                messageRes = R.string.str_app_version_outdated_desc
                // From the login flow the user can defer; elsewhere the negative action is labeled
                // logout.
                cancelRes = if (fromLogin) R.string.str_not_now else R.string.str_logout
            } else {
                if (!isAdmin) {
                    messageRes = R.string.str_server_new_version_desc
                }
                if (!fromLogin) {
                    cancelRes = R.string.str_logout
                }
                titleRes = R.string.str_server_version_outdated_title
                // The server is outdated and the app cannot upgrade, so no update action is
                // offered.
                updateRes = null
            }
        } else {
            if (result.canUpgrade) {
                // canUpgrade without forced logout lets the user keep using the app, so the
                // negative becomes "continue to use".
                cancelRes = R.string.str_continue_to_use
                messageRes = R.string.str_new_version_desc
            } else {
                titleRes = R.string.str_new_version_title
                if (!isAdmin) {
                    messageRes = R.string.str_server_new_version_desc
                }
                updateRes = null
            }
        }
        val title = activity.getString(titleRes)
        val msg = activity.getString(messageRes)
        // A null updateRes yields a null positive label, so only the negative button text is
        // supplied.
        val positive = if (updateRes != null) activity.getString(updateRes) else null
        val negative = activity.getString(cancelRes)
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, msg, positive, negative, false)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showBackupSrcChangedDialog(activity: AppCompatActivity, dialogID: Int, folderAbleToResume: Boolean = false) {
        // All texts come from the backup-rule factory. The flag only selects the factory's
        // resumable-folder variant.
        val dialog = SimpleAlertDialog.createBackupRuleDialog(dialogID, folderAbleToResume)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showConfirmIgnoreDialog(activity: AppCompatActivity, dialogID: Int, itemCount: Int) {
        // Singular only when exactly 1 item is selected. 0 falls to the plural wording, unlike the
        // delete dialogs that use 1 or less.
        val titleRes = if (itemCount == 1) R.string.confirm_ignore_items_title else R.string.confirm_ignore_items_title_plurals
        val msgRes = if (itemCount == 1) R.string.confirm_ignore_items_desc else R.string.confirm_ignore_items_desc_plurals
        // itemCount is also passed as a format argument to the title, so the title can include the
        // number.
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, activity.getString(titleRes, itemCount), activity.getString(msgRes), activity.getString(R.string.ignore), activity.getString(R.string.str_cancel), true)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showLoginToBeeErrorDialog(activity: AppCompatActivity, dialogID: Int) {
        val title = activity.getString(R.string.login_title)
        val msg = activity.getString(R.string.error__login__bee_not_support)
        val positive = activity.getString(R.string.str_ok)
        val negative = activity.getString(R.string.str_action_learn_more)

        // Here the negative slot carries "learn more" rather than a cancel action, with OK as
        // positive.
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, msg, positive, negative, true)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showEnableSuggestionDialog(activity: AppCompatActivity, dialogID: Int) {
        val title: String = activity.getString(R.string.str_ame_defect_alert_title)
        val msg: String = activity.getString(R.string.str_ame_turn_on_gen_thumb)
        val learnMore: String = activity.getString(R.string.str_content_learn_more)
        val useCellularData: String = activity.getString(R.string.str_use_cellular_data)
        val done: String = activity.getString(R.string.str_done)
        val setting: String = activity.getString(R.string.str_setting)

        // The factory gets a help link with its label plus three action labels: cellular data,
        // done and settings.
        val dialog = SimpleAlertDialog.createPositiveNegativeDialogWithLearnMore(
            dialogID,
            0,
            title,
            msg,
            "https://help.example/learn-more",
            learnMore,
            useCellularData,
            done,
            setting,
            true
        )

        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    /**
     * Returned unshown, so the caller shows it.
     */
    fun getUploadLocalItemDialog(context: Context, dialogID: Int): SimpleAlertDialog {
        val title = context.getString(R.string.str_backup_photo_now_title)
        val msg = context.getString(R.string.str_backup_photo_to_album_desc)
        val ok = context.getString(R.string.str_backup_now)
        val cancel = context.getString(R.string.str_cancel)
        return SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, msg, ok, cancel, false)
    }

    /**
     * Returned unshown, like getUploadLocalItemDialog, with switch/cancel labels.
     */
    fun getChangeBackupDestinationSpaceDialog(context: Context, dialogID: Int): SimpleAlertDialog {
        val title = context.getString(R.string.str_switch_spaces)
        val msg = context.getString(R.string.str_switch_spaces_desc)
        val ok = context.getString(R.string.str_switch)
        val cancel = context.getString(R.string.str_cancel)
        return SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, title, msg, ok, cancel, false)
    }

    fun getAllBackupNowItemsDuplicatedDialog(context: Context, dialogID: Int, itemCount: Int): SimpleAlertDialog {
        // Plural wording only above 1. Counts of 1, 0 or negative take the singular message.
        val msg = if (itemCount > 1) context.getString(R.string.str_duplicate_item_cant_backup_plurals) else context.getString(R.string.str_duplicate_item_cant_backup)
        // A null title gives a message-only dialog with a single close button.
        return SimpleAlertDialog.createPositiveNegativeDialog(dialogID, 0, null, msg, context.getString(R.string.str_close), null, true)
    }

    fun showWidgetErrorDialog(activity: AppCompatActivity, widgetError: WidgetError) {
        // getDialogErrorMsg is an extension declared in WidgetError's companion. The run block
        // brings it into scope so it can resolve the message resource id for this error.
        val msg = activity.getString(WidgetError.Companion.run { widgetError.getDialogErrorMsg() })
        // Always uses dialogID 0 rather than a caller value, so this dialog cannot be told apart
        // by id from other dialogs created with 0.
        val dialog = SimpleAlertDialog.createPositiveNegativeDialog(0, 0, null, msg, activity.getString(R.string.str_ok), null, false)
        dialog.showIfNotShowing(activity.supportFragmentManager)
    }

    fun showShareTooMuchItemsDialog(context: Context) {
        // Uses the framework AlertDialog with its default theme rather than the AppCompat builder
        // above. 1000 is formatted into the message as the selection limit, and the empty click
        // handler means the button only dismisses the dialog.
        android.app.AlertDialog.Builder(context)
            .setTitle(R.string.str_share)
            .setMessage(context.getString(R.string.str_select_no_more_than_num_items, 1000))
            .setPositiveButton(R.string.str_got_it) { _, _ ->
            }
            .show()
    }
}
