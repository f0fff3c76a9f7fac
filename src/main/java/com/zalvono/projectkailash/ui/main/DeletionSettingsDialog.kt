/*
 * Asks whether local photos should be deleted and saves the radio choice to preferences on the
 * positive button. The pressed button is kept in dialogResult and reported with dialogId when the
 * dialog is dismissed, if the host implements SimpleAlertDialog.Listener. show assigns dialogId,
 * and the saved-state bundle keeps it across recreation.
 */
package com.zalvono.projectkailash.ui.main

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.DialogDeletionSettingsBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.ui.ScrollableGreetingDialogFragment
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import javax.inject.Inject

class DeletionSettingsDialog : ScrollableGreetingDialogFragment() {

    companion object {

        private const val TAG = "DeleteLocalPhotoDialog"

        private const val WIDTH_TABLET = 560f

        private const val KEY_DIALOG_ID = "key_dialog_id"
    }

    @Inject
    lateinit var preferenceManager: PreferenceManager

    override fun positiveButtonStringRes() = R.string.str_ok

    override fun negativeButtonStringRes() = R.string.str_cancel

    private var binding: DialogDeletionSettingsBinding? = null

    private var dialogId = 0

    /**
     * Stays BUTTON_NEUTRAL unless a button handler sets it, so a dismissal without either button
     * reports neutral.
     */
    private var dialogResult = DialogInterface.BUTTON_NEUTRAL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores the id that show assigned, because a recreated fragment does not go through
        // show again.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_DIALOG_ID)) {
            dialogId = savedInstanceState.getInt(KEY_DIALOG_ID)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_DIALOG_ID, dialogId)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateContentView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val b = DialogDeletionSettingsBinding.inflate(layoutInflater, container, false)
        b.title.setTextAppearance(if (Utils.isTablet(b.title.context)) R.style.LF2 else R.style.LF3)

        binding = b

        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Blocks dismissal by back press or outside touch, so the dialog closes through one of its
        // buttons.
        isCancelable = false

        val isPhone = !Utils.isTablet(activity)
        lockHostActivityOrientation(isPhone)
    }

    override fun onPositiveClick() {
        // Any other checked id stores false, as do no selection (-1) and a null binding.
        preferenceManager.deleteLocalPhoto = (
            binding?.deleteSettings?.checkedRadioButtonId == R.id.rb_enable
        )

        dialogResult = DialogInterface.BUTTON_POSITIVE
    }

    override fun onNegativeClick() {
        dialogResult = DialogInterface.BUTTON_NEGATIVE
    }

    override fun onDestroyView() {
        // Called with false as the view goes away, the counterpart of the call in onViewCreated,
        // which passes true only on phones.
        lockHostActivityOrientation(false)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        (context as? SimpleAlertDialog.Listener)?.onDialogResult(dialogId, dialogResult, null)

        super.onDismiss(dialog)
    }

    override fun onSetDialogSize() {
        if (Utils.isTablet(context)) {
            return
        }

        if (Utils.isLandscape(context)) {
            val windowWidth = context?.let { Utils.getWindowWidth(it) } ?: 0

            // For example, a 1920 px window gives 1440. A missing context leaves 0, which falls
            // back to MATCH_PARENT below.
            val newWidth = (windowWidth * 0.75f).toInt()

            dialog?.window?.setLayout(
                if (newWidth > 0) newWidth else ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    fun show(activity: FragmentActivity, dialogId: Int) {
        // If a fragment with this tag already exists, nothing happens, so repeated calls don't
        // stack dialogs and dialogId is left unchanged.
        if (activity.supportFragmentManager.findFragmentByTag(TAG) == null) {
            this.dialogId = dialogId

            val fm = activity.supportFragmentManager
            show(fm, TAG)
        }
    }
}
