/*
 * Builds the app's dialogs from one DialogFragment, and the argument Bundle alone decides which
 * kind of dialog appears. The companion factories fill that Bundle with an id, labels and kind
 * flags. onCreateDialog tests those flags in a fixed order and hands off to one builder method.
 * Results go back to the host activity through Listener.onDialogResult as the dialog id, a result
 * code and an optional extras Bundle. The input kinds share the etInput field with
 * onSaveInstanceState and getExtraText, so typed text and selection survive recreation.
 * showIfNotShowing and dismissIfShowing find the fragment by a tag built from the id.
 */
package com.zalvono.projectkailash.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter.LengthFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.DialogBackupRuleBinding
import com.zalvono.projectkailash.databinding.DialogDeviceConversionBinding
import com.zalvono.projectkailash.databinding.DialogEnterFileSizeBinding
import com.zalvono.projectkailash.databinding.DialogEnterOtpBinding
import com.zalvono.projectkailash.databinding.DialogFreezeAlbumLayoutBinding
import com.zalvono.projectkailash.databinding.DialogLearnMoreBinding
import com.zalvono.projectkailash.databinding.TextInputLayoutBinding
import com.zalvono.projectkailash.databinding.ViewDialogDontShowAgainBinding
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.photobackup.ui.PBChooseSourceManager
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.toVisibility

/**
 * Kept as a retained fragment, set both in init and in every factory, so the instance and its
 * arguments outlive activity recreation.
 */
class SimpleAlertDialog : DialogFragment() {
    /**
     * Implemented by the host activity, which getListener reaches by casting the activity, so a
     * host that does not implement it receives no results. result is one of the RESULT_ codes or,
     * for item dialogs, the zero-based item index.
     */
    interface Listener {
        fun onDialogResult(dialogID: Int, result: Int, extra: Bundle?)
    }

    companion object {
        /**
         * These codes are negative so they cannot clash with item indices, which are zero or more
         * and are also delivered as result.
         */
        const val RESULT_POSITIVE = -1
        const val RESULT_NEGATIVE = -2
        const val RESULT_CANCEL = -3
        const val RESULT_NEUTRAL = -4
        /**
         * KEY_ constants name entries in the argument Bundle; which entries are present decides
         * the dialog kind in onCreateDialog.
         */
        const val KEY_ID = "id"
        const val KEY_ICON = "icon"
        const val KEY_TITLE = "title"
        const val KEY_MESSAGE = "message"
        const val KEY_NEUTRAL = "neutral"
        const val KEY_POSITIVE = "positive"
        const val KEY_NEGATIVE = "negative"
        const val KEY_CANCELABLE = "cancelable"
        const val KEY_ITEMS = "items"
        const val KEY_HAS_LEARN_MORE = "has_learn_more"
        const val KEY_URL = "url"
        const val KEY_URL_LABEL = "url_label"
        /**
         * These flags are private, so the dialog kinds they select can only be built through the
         * factories below.
         */
        private const val KEY_IS_PROGRESS = "is_progress"
        private const val KEY_IS_FREEZE_ALBUM = "is_freeze_album"
        private const val KEY_IS_NOT_YET_SHARED_ALBUM = "is_not_yet_shared_album"
        private const val KEY_CONDITION_MESSAGE = "condition_message"

        private const val KEY_DEVICE_CONVERSION = "device_conversion"
        const val KEY_INPUT_HINT = "hint"
        const val KEY_INPUT_TEXT = "input"
        /**
         * EXTRA_ keys name entries in the extras Bundle passed to onDialogResult, not in the
         * arguments.
         */
        const val EXTRA_INPUT_TEXT = "extra_input"
        const val EXTRA_DEVICE_CONVERSION_VALUE = "device_conversion_value"
        const val EXTRA_ALBUM_INFO = "album_info"
        const val EXTRA_OTP_TRUST_DEVICE = "otp_trust_device"
        const val EXTRA_FILE_SIZE = "file_size"
        const val EXTRA_DONT_SHOW_AGAIN = "dont_show_again"

        const val KEY_MAX_LEN = "max_len"
        /**
         * Hold the input text and selection written in onSaveInstanceState and reapplied when an
         * input dialog is recreated.
         */
        private const val STATE_INPUT_TEXT = "state_input"
        private const val STATE_SEL_START = "sel_start"
        private const val STATE_SEL_END = "sel_end"
        private const val KEY_INPUT_TYPE = "input_type"
        private const val KEY_ILLEGAL_CERTIFICATION = "illegal_certification"
        private const val KEY_BACKUP_RULE = "backup_rule"
        /**
         * Shares its string with KEY_BACKUP_RULE, but one lives in the arguments and the other in
         * the result extras, so they never meet in one Bundle.
         */
        const val EXTRA_BACKUP_RULE = "backup_rule"
        private const val KEY_FREE_UP_SELECTION_CHANGED = "free_up_selection_changed"

        /**
         * Stored under KEY_INPUT_TYPE; a missing entry reads as 0, which means plain text.
         */
        const val INPUT_TYPE_PASSWORD = 1
        const val INPUT_TYPE_OTP = 2
        const val INPUT_TYPE_FILE_SIZE = 3
        /**
         * Upper bound for the file-size field. Its length filter allows as many digits as this
         * number has (4), and larger values are clamped to it while typing.
         */
        const val INPUT_FILE_SIZE_MAX_VALUE = 3000

        private const val KEY_FOLDER_ABLE_TO_RESUME = "folder_able_to_resume"

        /**
         * Base factory that the input factories reuse before adding their own entries to the
         * returned arguments. A null label leaves that button out. cancelable is stored for the
         * builder and also set on the fragment.
         */
        fun createPositiveNegativeDialog(
            id: Int,
            icon: Int,
            title: String?,
            message: String?,
            positive: String?,
            negative: String?,
            cancelable: Boolean
        ): SimpleAlertDialog {
            val args = Bundle()
            args.putInt(KEY_ID, id)
            args.putInt(KEY_ICON, icon)
            args.putString(KEY_TITLE, title)
            args.putString(KEY_MESSAGE, message)
            args.putString(KEY_POSITIVE, positive)
            args.putString(KEY_NEGATIVE, negative)
            args.putBoolean(KEY_CANCELABLE, cancelable)
            val dialog = SimpleAlertDialog()
            dialog.arguments = args
            dialog.retainInstance = true
            dialog.isCancelable = cancelable
            return dialog
        }

        /**
         * Delegates with a null neutral label, so no neutral button is added.
         */
        fun createPositiveNegativeDialogWithLearnMore(
            id: Int,
            icon: Int,
            title: String?,
            message: String,
            url: String,
            urlLabel: String,
            positive: String?,
            negative: String?,
            cancelable: Boolean
        ) = createPositiveNegativeDialogWithLearnMore(id, icon, title, message, url, urlLabel, positive, null, negative, cancelable)

        /**
         * Sets KEY_HAS_LEARN_MORE, but the builder shows the linked view only when message, url
         * and urlLabel are all non-empty; otherwise it falls back to the plain message.
         */
        fun createPositiveNegativeDialogWithLearnMore(
            id: Int,
            icon: Int,
            title: String?,
            message: String,
            url: String,
            urlLabel: String,
            positive: String?,
            neutral: String?,
            negative: String?,
            cancelable: Boolean
        ): SimpleAlertDialog {
            val args = bundleOf(
                KEY_ID to id,
                KEY_ICON to icon,
                KEY_TITLE to title,
                KEY_MESSAGE to message,
                KEY_HAS_LEARN_MORE to true,
                KEY_URL to url,
                KEY_URL_LABEL to urlLabel,
                KEY_POSITIVE to positive,
                KEY_NEUTRAL to neutral,
                KEY_NEGATIVE to negative,
                KEY_CANCELABLE to cancelable
            )
            val dialog = SimpleAlertDialog()
            dialog.arguments = args
            dialog.retainInstance = true
            dialog.isCancelable = cancelable
            return dialog
        }

        /**
         * items is the array resource id given to AlertDialog.Builder.setItems. onCreateDialog
         * treats any stored value of 0 or more as an item dialog.
         */
        fun createItemsDialog(id: Int, items: Int, cancelable: Boolean): SimpleAlertDialog {
            val args = Bundle()
            args.putInt(KEY_ID, id)
            args.putInt(KEY_ITEMS, items)
            args.putBoolean(KEY_CANCELABLE, cancelable)
            val dialog = SimpleAlertDialog()
            dialog.arguments = args
            dialog.retainInstance = true
            dialog.isCancelable = cancelable
            return dialog
        }

        /**
         * The hint must be non-null, because onCreateDialog recognises a text-input dialog only by
         * a non-null KEY_INPUT_HINT; a null hint yields a plain message dialog. text is stored
         * only when given, and a maxLength of 0 or less applies no length filter.
         */
        fun createInputDialog(
            id: Int,
            title: String?,
            message: String?,
            text: String?,
            hint: String?,
            maxLength: Int,
            positive: String,
            negative: String
        ): SimpleAlertDialog {
            val dialog = createPositiveNegativeDialog(id, 0, title, message, positive, negative, true)
            dialog.arguments?.let {
                if (text != null) {
                    it.putString(KEY_INPUT_TEXT, text)
                }
                it.putString(KEY_INPUT_HINT, hint)
                it.putInt(KEY_MAX_LEN, maxLength)
                it.putBoolean(KEY_CANCELABLE, true)
            }
            dialog.retainInstance = true
            return dialog
        }

        /**
         * Works like createInputDialog but marks the password input type. That masks the field,
         * shows the show-password checkbox and sends the text untrimmed.
         */
        fun createInputPasswordDialog(
            id: Int,
            title: String?,
            message: String?,
            password: String?,
            hint: String?,
            maxLength: Int,
            positive: String,
            negative: String
        ): SimpleAlertDialog {
            val dialog = createPositiveNegativeDialog(id, 0, title, message, positive, negative, true)
            dialog.arguments?.let {
                if (password != null) {
                    it.putString(KEY_INPUT_TEXT, password)
                }
                it.putString(KEY_INPUT_HINT, hint)
                it.putInt(KEY_MAX_LEN, maxLength)
                it.putBoolean(KEY_CANCELABLE, true)
                it.putInt(KEY_INPUT_TYPE, INPUT_TYPE_PASSWORD)
            }
            dialog.retainInstance = true
            return dialog
        }

        /**
         * errorCode 404 picks the incorrect-code title and action text; any other code, for
         * example 401, picks the code-required ones. The code field is limited to 6 characters,
         * and nothing is added if a dialog with dialogId is already present.
         */
        fun askOtp(context: Context, fm: FragmentManager, dialogId: Int, errorCode: Int) {
            val errorRes = if (errorCode == 404) {
                R.string.error__login__otp_incorrect__action
            } else {
                R.string.error__login__otp_required__action
            }
            val alertTitle =
                context.getString(if (errorCode == 404) R.string.error__login__otp_incorrect else R.string.error__login__otp_required)
            val alertMessage = context.getString(errorRes)
            val otpHint = context.getString(R.string.otp_code)
            val positive = context.getString(R.string.str_ok)
            val negative = context.getString(R.string.str_cancel)
            val dialog = createInputOtpDialog(dialogId, alertTitle, alertMessage, otpHint, 6, positive, negative)
            dialog.showIfNotShowing(fm)
        }

        /**
         * Passes cancelable false, so the fragment itself is not cancelable, and then stores
         * KEY_CANCELABLE true, which only the builder reads. The stored hint also matches the
         * generic input check, which is why onCreateDialog tests INPUT_TYPE_OTP first.
         */
        private fun createInputOtpDialog(
            id: Int,
            title: String?,
            message: String?,
            hint: String?,
            maxLength: Int,
            positive: String?,
            negative: String?
        ): SimpleAlertDialog {
            val dialog = createPositiveNegativeDialog(id, 0, title, message, positive, negative, false)
            dialog.arguments?.let {
                it.putString(KEY_INPUT_HINT, hint)
                it.putInt(KEY_MAX_LEN, maxLength)
                it.putBoolean(KEY_CANCELABLE, true)
                it.putInt(KEY_INPUT_TYPE, INPUT_TYPE_OTP)
            }
            dialog.retainInstance = true
            return dialog
        }

        /**
         * Stores the default under KEY_INPUT_TEXT as a Long, not the String the other input
         * factories store there. A null default becomes 0, which leaves the field empty. No hint
         * is stored, so routing relies on INPUT_TYPE_FILE_SIZE alone.
         */
        fun createInputFileSizeDialog(
            id: Int,
            title: String?,
            defaultSize: Long?,
            positive: String,
            negative: String
        ): SimpleAlertDialog {
            val dialog = createPositiveNegativeDialog(id, 0, title, null, positive, negative, true)
            dialog.arguments?.let {
                it.putLong(KEY_INPUT_TEXT, defaultSize ?: 0)
                it.putBoolean(KEY_CANCELABLE, true)
                it.putInt(KEY_INPUT_TYPE, INPUT_TYPE_FILE_SIZE)
            }
            dialog.retainInstance = true
            return dialog
        }

        /**
         * A progress dialog never closes on an outside touch; cancelable controls only the back
         * key. showIfNotShowing commits this kind synchronously.
         */
        fun createProgressDialog(id: Int, message: String, cancelable: Boolean = true): SimpleAlertDialog {
            val args = Bundle()
            args.putInt(KEY_ID, id)
            args.putBoolean(KEY_IS_PROGRESS, true)
            args.putString(KEY_MESSAGE, message)
            args.putBoolean(KEY_CANCELABLE, cancelable)
            val dialog = SimpleAlertDialog()
            dialog.arguments = args
            dialog.retainInstance = true
            dialog.isCancelable = cancelable
            return dialog
        }

        /**
         * Not cancelable. The text goes under KEY_CONDITION_MESSAGE rather than KEY_MESSAGE, so it
         * appears in the custom layout instead of as the builder's message, and only a positive
         * button is offered.
         */
        fun createFreezeAlbumDialog(
            id: Int,
            title: String,
            message: String,
            positive: String,
        ): SimpleAlertDialog {
            val args = Bundle()
            args.putInt(KEY_ID, id)
            args.putBoolean(KEY_IS_FREEZE_ALBUM, true)
            args.putString(KEY_TITLE, title)
            args.putString(KEY_CONDITION_MESSAGE, message)
            args.putString(KEY_POSITIVE, positive)
            val dialog = SimpleAlertDialog()
            dialog.arguments = args
            dialog.retainInstance = true
            dialog.isCancelable = false
            return dialog
        }

        /**
         * extra, which may be null, is stored under EXTRA_ALBUM_INFO and handed back unchanged as
         * the extras of the positive result. Title, message and button text come from string
         * resources.
         */
        fun getAlbumNotYetSharedDialog(id: Int, extra: Bundle?): SimpleAlertDialog {
            val args = Bundle()
            args.putInt(KEY_ID, id)
            args.putBoolean(KEY_IS_NOT_YET_SHARED_ALBUM, true)
            args.putBundle(EXTRA_ALBUM_INFO, extra)
            val dialog = SimpleAlertDialog()
            dialog.arguments = args
            dialog.retainInstance = true
            dialog.isCancelable = false
            return dialog
        }

        /**
         * Stores the current mode's value, which preselects a radio row. Only a negative label is
         * provided, so choosing a row is the only way to report a value.
         */
        fun createDeviceConversionDialog(
            id: Int,
            title: String,
            deviceConversionMode: PreferenceManager.DeviceConversionMode,
            negative: String,
        ): SimpleAlertDialog {
            val args = Bundle()
            args.putInt(KEY_ID, id)
            args.putString(KEY_DEVICE_CONVERSION, deviceConversionMode.value)
            args.putString(KEY_TITLE, title)
            args.putString(KEY_NEGATIVE, negative)
            val dialog = SimpleAlertDialog()
            dialog.arguments = args
            dialog.retainInstance = true
            dialog.isCancelable = true
            return dialog
        }

        /**
         * The builder adds a neutral settings button and a don't-show-again checkbox, and the
         * checkbox state travels with the positive result.
         */
        fun createCertIllegalDialog(
            id: Int,
            title: String,
            message: String,
            positive: String
        ): SimpleAlertDialog {
            val args = Bundle()
            args.putBoolean(KEY_ILLEGAL_CERTIFICATION, true)
            args.putInt(KEY_ID, id)
            args.putString(KEY_TITLE, title)
            args.putString(KEY_MESSAGE, message)
            args.putString(KEY_POSITIVE, positive)
            val dialog = SimpleAlertDialog()
            dialog.arguments = args
            dialog.retainInstance = true
            dialog.isCancelable = true
            return dialog
        }

        /**
         * folderAbleToResume decides whether the resume option row is visible. The button labels
         * come from string resources, not from arguments.
         */
        fun createBackupRuleDialog(
            id: Int,
            folderAbleToResume: Boolean
        ): SimpleAlertDialog {
            val args = Bundle()
            args.putBoolean(KEY_BACKUP_RULE, true)
            args.putInt(KEY_ID, id)
            args.putBoolean(KEY_FOLDER_ABLE_TO_RESUME, folderAbleToResume)
            val dialog = SimpleAlertDialog()
            dialog.arguments = args
            dialog.retainInstance = true
            dialog.isCancelable = true
            return dialog
        }

        /**
         * The positive result carries the don't-show-again state, while the negative button
         * reports nothing.
         */
        fun createFreeUpSelectionChangedDialog(
            id: Int,
            title: String,
            message: String,
            positive: String,
            negative: String
        ): SimpleAlertDialog {
            val args = Bundle()
            args.putBoolean(KEY_FREE_UP_SELECTION_CHANGED, true)
            args.putInt(KEY_ID, id)
            args.putString(KEY_TITLE, title)
            args.putString(KEY_MESSAGE, message)
            args.putString(KEY_POSITIVE, positive)
            args.putString(KEY_NEGATIVE, negative)
            val dialog = SimpleAlertDialog()
            dialog.arguments = args
            dialog.retainInstance = true
            dialog.isCancelable = true
            return dialog
        }

    }

    /**
     * Set here as well as in the factories, so instances not built through a factory are retained
     * too.
     */
    init {
        retainInstance = true
    }

    /**
     * The editable field of the input kind that was built, and null for other kinds.
     * onSaveInstanceState, getExtraText, the enable check and the positive handlers all read it.
     */
    private var etInput: EditText? = null

    /**
     * Takes the first matching flag in this order; a Bundle that matches none becomes a plain
     * positive/negative dialog. Only the input kinds receive savedInstanceState, which they use to
     * restore the typed text.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arg = requireArguments()
        return when {
            // -1 marks a missing KEY_ITEMS, because a stored resource id is 0 or more.
            arg.getInt(KEY_ITEMS, -1) >= 0 -> onCreateItemsDialog(arg)
            // Must stay before the hint check, since OTP dialogs also carry KEY_INPUT_HINT and
            // would otherwise open in the generic text layout.
            arg.getInt(KEY_INPUT_TYPE, 0) == INPUT_TYPE_OTP -> onCreateOtpDialog(savedInstanceState, arg)
            arg.getInt(KEY_INPUT_TYPE, 0) == INPUT_TYPE_FILE_SIZE -> onCreateFileSizeDialog(savedInstanceState, arg)
            // Both plain and password input dialogs land here; onCreateInputDialog tells them
            // apart by KEY_INPUT_TYPE.
            arg.getString(KEY_INPUT_HINT, null) != null -> onCreateInputDialog(savedInstanceState, arg)
            arg.getBoolean(KEY_IS_PROGRESS, false) -> onCreateProgressDialog(arg)
            arg.getBoolean(KEY_IS_FREEZE_ALBUM, false) -> onCreateFreezeAlbumDialog(arg)
            arg.getBoolean(KEY_IS_NOT_YET_SHARED_ALBUM, false) -> onCreateAlbumNotYetSharedDialog(arg)
            arg.getString(KEY_DEVICE_CONVERSION, null) != null -> onCreateDeviceConversionDialog(arg)
            arg.getBoolean(KEY_ILLEGAL_CERTIFICATION, false) -> onCreateIllegalCertDialog(arg)
            arg.getBoolean(KEY_BACKUP_RULE, false) -> onCreateBackupRuleDialog(arg)
            arg.getBoolean(KEY_FREE_UP_SELECTION_CHANGED, false) -> onCreateFreeUpSelectionChangedDialog(arg)

            else -> onCreatePositiveNegativeDialog(arg)
        }
    }

    /**
     * The listener is resolved once, when the dialog is built. A tap reports the zero-based index
     * as result with no extras, and AlertDialog closes itself after an item click.
     */
    private fun onCreateItemsDialog(arg: Bundle): Dialog {
        val id = arg.getInt(KEY_ID)
        val items = arg.getInt(KEY_ITEMS)
        val listener = getListener(requireActivity())
        return AlertDialog
            .Builder(requireActivity(), R.style.alertDialogTheme)
            .setItems(items) { _, which ->
                listener?.onDialogResult(id, which, null)
            }
            .create()
    }

    /**
     * An outside touch cancels only when the same cancelable flag allows the back key to.
     */
    private fun onCreatePositiveNegativeDialog(arg: Bundle): Dialog {
        val cancelable = arg.getBoolean(KEY_CANCELABLE)
        return getPositiveNegativeDialogBuilder(requireActivity(), arg)
            .create().apply {
                setCanceledOnTouchOutside(cancelable)
            }
    }

    /**
     * An outside touch never cancels a progress dialog. A back-key cancel, when allowed, still
     * goes through onCancel and reports RESULT_CANCEL.
     */
    private fun onCreateProgressDialog(arg: Bundle): Dialog {
        val cancelable = arg.getBoolean(KEY_CANCELABLE)
        return ProgressDialog(activity, R.style.alertDialogTheme).apply {
            setMessage(arg.getString(KEY_MESSAGE))
            setCanceledOnTouchOutside(false)
            setCancelable(cancelable)
        }
    }

    /**
     * Saves only when an input field exists. The create methods read these keys when
     * savedInstanceState is non-null, so restored text replaces the initial text from the
     * arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        etInput?.let {
            outState.putString(STATE_INPUT_TEXT, it.text.toString())
            outState.putInt(STATE_SEL_START, it.selectionStart)
            outState.putInt(STATE_SEL_END, it.selectionEnd)
        }
    }

    @SuppressLint("InflateParams")
    private fun getPositiveNegativeDialogBuilder(activity: Activity, arg: Bundle): AlertDialog.Builder {
        val id = arg.getInt(KEY_ID)
        val icon = arg.getInt(KEY_ICON)
        val title = arg.getString(KEY_TITLE)
        val message = arg.getString(KEY_MESSAGE)
        val positive = arg.getString(KEY_POSITIVE)
        val neutral = arg.getString(KEY_NEUTRAL)
        val negative = arg.getString(KEY_NEGATIVE)
        val cancelable = arg.getBoolean(KEY_CANCELABLE)
        val hasLearnMore = arg.getBoolean(KEY_HAS_LEARN_MORE)
        val url = arg.getString(KEY_URL)
        val urlLabel = arg.getString(KEY_URL_LABEL)

        val builder = AlertDialog.Builder(activity, R.style.alertDialogTheme)
            .setIcon(icon).setTitle(title)
        // All three strings must be non-empty for the link view. Otherwise a non-null message is
        // shown as plain text and the url is ignored.
        if (hasLearnMore && !message.isNullOrEmpty() && !urlLabel.isNullOrEmpty() && !url.isNullOrEmpty()) {
            DialogLearnMoreBinding.inflate(activity.layoutInflater, null, false).run {
                this.message.text = Utils.getUrlSpan(message, urlLabel, url)
                // LinkMovementMethod is what makes the URL span respond to taps; without it the
                // link would render but do nothing.
                this.message.movementMethod = LinkMovementMethod.getInstance()
                builder.setView(this.root)
            }
        } else {
            if (message != null) {
                builder.setMessage(message)
            }
        }
        // Resolved once here and captured by the button lambdas. It is null when the activity does
        // not implement Listener, and the buttons then report nothing.
        val listener = getListener(activity)
        if (positive != null) {
            builder.setPositiveButton(positive) { _, _ ->
                listener?.onDialogResult(id, RESULT_POSITIVE, null)
            }
        }
        if (neutral != null) {
            builder.setNeutralButton(neutral) { _, _ ->
                listener?.onDialogResult(id, RESULT_NEUTRAL, null)
            }
        }
        if (negative != null) {
            builder.setNegativeButton(negative) { _, _ ->
                listener?.onDialogResult(id, RESULT_NEGATIVE, null)
            }
        }
        // KEY_CANCELABLE is read with a false default. The freeze, album-not-shared,
        // device-conversion, certificate, backup-rule and free-up factories store no such entry,
        // so they pass false here; each factory sets the fragment's isCancelable separately.
        builder.setCancelable(cancelable)
        return builder
    }

    /**
     * On first creation the field takes the initial text with all of it selected. On recreation
     * the saved text and selection replace them. The length filter is set last, so it limits later
     * typing to maxLength, which askOtp sets to 6.
     */
    private fun onCreateOtpDialog(prev: Bundle?, arg: Bundle): Dialog {
        val positiveNegativeDialogBuilder = getPositiveNegativeDialogBuilder(requireActivity(), arg)
        val id = arg.getInt(KEY_ID)
        val input = arg.getString(KEY_INPUT_TEXT, null)
        val positive = arg.getString(KEY_POSITIVE)
        val maxLength = arg.getInt(KEY_MAX_LEN)
        val listener = getListener(requireActivity())
        var isTrustDevice = false

        return DialogEnterOtpBinding.inflate(requireActivity().layoutInflater, null, false).run {
            etInput = otp.apply {
                if (!input.isNullOrEmpty()) {
                    setText(input)
                }
                if (prev == null) {
                    if (!input.isNullOrEmpty()) {
                        // Selecting the whole prefilled value lets the first keystroke replace it.
                        setSelection(0, input.length)
                    }
                } else {
                    otp.setText(prev.getString(STATE_INPUT_TEXT))
                    otp.setSelection(prev.getInt(STATE_SEL_START), prev.getInt(STATE_SEL_END))
                }
                this.filters = arrayOf(LengthFilter(maxLength))
            }

            // The local starts from the checkbox's layout state and is refreshed on each click,
            // because the positive handler reads this variable and not the view.
            isTrustDevice = cbTrustDevice.isChecked
            cbTrustDevice.setOnClickListener {
                isTrustDevice = cbTrustDevice.isChecked
            }
            // Replaces the base positive button so the result carries the trust flag and the code
            // exactly as typed, without trimming.
            positiveNegativeDialogBuilder
                .setPositiveButton(positive) { _, _ ->
                    listener?.onDialogResult(
                        id,
                        RESULT_POSITIVE,
                        Bundle().apply {
                            putBoolean(EXTRA_OTP_TRUST_DEVICE, isTrustDevice)
                            putString(EXTRA_INPUT_TEXT, etInput?.text.toString())
                        }
                    )
                }
            val view = root
            getInputDialog(positiveNegativeDialogBuilder, prev, view)
        }
    }

    /**
     * An entry of 0, which is also what a null default became, leaves the field empty. Otherwise
     * the number is shown and fully selected, unless saved state replaces it.
     */
    private fun onCreateFileSizeDialog(prev: Bundle?, arg: Bundle): Dialog {
        val positiveNegativeDialogBuilder = getPositiveNegativeDialogBuilder(requireActivity(), arg)
        val id = arg.getInt(KEY_ID)
        val positive = arg.getString(KEY_POSITIVE)
        val entry = arg.getLong(KEY_INPUT_TEXT, 0)
        val listener = getListener(requireActivity())

        return DialogEnterFileSizeBinding.inflate(requireActivity().layoutInflater, null, false).run {
            etInput = fileSize.apply {
                if (entry > 0) {
                    setText(entry.toString())
                }
                if (prev == null) {
                    if (!TextUtils.isEmpty(fileSize.text)) {
                        fileSize.setSelection(0, fileSize.text!!.length)
                    }
                } else {
                    fileSize.setText(prev.getString(STATE_INPUT_TEXT))
                    fileSize.setSelection(prev.getInt(STATE_SEL_START), prev.getInt(STATE_SEL_END))
                }
                // Clamps large numbers. Typing 4500 parses to 4500, which is over 3000, so the
                // text becomes 3000 with the caret after its 4 characters. Empty or non-numeric
                // text parses to null and is left alone. The setText re-enters this watcher with
                // 3000, which is not over the limit, so the clamping stops there.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        val value = s.toString().toIntOrNull()
                        value?.let { v ->
                            if (v > INPUT_FILE_SIZE_MAX_VALUE) {
                                fileSize.setText("$INPUT_FILE_SIZE_MAX_VALUE")
                                fileSize.setSelection("$INPUT_FILE_SIZE_MAX_VALUE".length)
                            }
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
                requestFocus()
                // The 4-character limit still allows values up to 9999 to be typed, and the
                // watcher above brings those down to 3000.
                this.filters = arrayOf(LengthFilter("$INPUT_FILE_SIZE_MAX_VALUE".length))
            }
            // Reports the field's text as a String, not a number, so the listener does its own
            // parsing.
            positiveNegativeDialogBuilder
                .setPositiveButton(positive) { _, _ ->
                    listener?.onDialogResult(
                        id,
                        RESULT_POSITIVE,
                        Bundle().apply {
                            putString(EXTRA_FILE_SIZE, etInput?.text.toString())
                        }
                    )
                }
            val view = root
            getInputDialog(positiveNegativeDialogBuilder, prev, view)
        }
    }

    private fun onCreateInputDialog(prev: Bundle?, arg: Bundle): Dialog {
        val positiveNegativeDialogBuilder = getPositiveNegativeDialogBuilder(requireActivity(), arg)
        val id = arg.getInt(KEY_ID)
        val hint = arg.getString(KEY_INPUT_HINT)
        val input = arg.getString(KEY_INPUT_TEXT, null)
        val positive = arg.getString(KEY_POSITIVE)
        val maxLength = arg.getInt(KEY_MAX_LEN, 0)
        val isInputPassword = arg.getInt(KEY_INPUT_TYPE, 0) == INPUT_TYPE_PASSWORD
        val listener = getListener(requireActivity())

        return TextInputLayoutBinding.inflate(requireActivity().layoutInflater, null, false).run {
            etInput = nameEditText.apply {
                requestFocus()
                if (!input.isNullOrEmpty()) {
                    setText(input)
                }
                if (prev == null) {
                    if (!input.isNullOrEmpty()) {
                        setSelection(0, input.length)
                    }
                } else {
                    nameEditText.setText(prev.getString(STATE_INPUT_TEXT))
                    nameEditText.setSelection(prev.getInt(STATE_SEL_START), prev.getInt(STATE_SEL_END))
                }
                // A maxLength of 0 or less means no limit.
                if (maxLength > 0) {
                    this.filters = arrayOf(LengthFilter(maxLength))
                }
                if (isInputPassword) {
                    // Masks the text when the dialog is created; the show-password checkbox below
                    // swaps the input type at runtime.
                    inputType = EditorInfo.TYPE_CLASS_TEXT.or(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD)
                    transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
            // The show-password row appears only for the password variant.
            showPasswordContainer.visibility = isInputPassword.toVisibility()
            cbShowPassword.setOnClickListener {
                etInput?.let { et ->
                    et.apply {
                        // Changing inputType can move the caret, so its position is taken before
                        // the change and reapplied after it.
                        val selectionIndex = selectionStart
                        inputType = if (cbShowPassword.isChecked) {
                            EditorInfo.TYPE_CLASS_TEXT
                        } else {
                            EditorInfo.TYPE_CLASS_TEXT.or(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD)
                        }
                        setSelection(selectionIndex)
                    }
                }
            }
            positiveNegativeDialogBuilder.setPositiveButton(positive) { _, _ ->
                listener?.onDialogResult(
                    id,
                    RESULT_POSITIVE,
                    Bundle().apply {
                        // If trimming leaves nothing, the hint is sent in place of the text.
                        val text = getExtraText(isInputPassword)
                        putString(EXTRA_INPUT_TEXT, text.ifEmpty { hint })
                    }
                )
            }
            val view = root
            getInputDialog(positiveNegativeDialogBuilder, prev, view, isInputPassword)
        }
    }

    /**
     * Password text is returned as typed. Other text loses leading and trailing characters up to
     * and including space, so two spaces, abc and a newline become abc. The result is used both as
     * the dialog's result and to decide whether the positive button is enabled.
     */
    fun getExtraText(isInputPassword: Boolean) = etInput.let {
        val text = it?.text.toString()
        if (isInputPassword) text else text.trim { c -> c <= ' ' }
    }

    @SuppressLint("InflateParams")
    private fun getInputDialog(positiveNegativeDialogBuilder: AlertDialog.Builder, prev: Bundle?, view: View, isInputPassword: Boolean = false): Dialog {
        val alertDialog = positiveNegativeDialogBuilder.create()
        alertDialog.setView(view)
        // The keyboard is asked to open on first creation; after recreation its state is left as
        // it was.
        if (prev == null) {
            showKeyboard(alertDialog.window!!)
        } else {
            keepKeyboardState(alertDialog.window!!)
        }
        // Re-checked after each edit, so clearing the field disables the positive button and
        // typing enables it again.
        etInput?.addTextChangedListener(
            afterTextChanged =
            {
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = getExtraText(isInputPassword).isNotEmpty()
            }
        )
        // The positive button exists only once the dialog is shown, so its initial enabled state
        // is set here and not before returning.
        alertDialog.setOnShowListener {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled = getExtraText(isInputPassword).isNotEmpty()
        }
        return alertDialog
    }

    /**
     * The condition text fills the custom layout. The positive click resolves the listener at
     * click time and reports no extras.
     */
    private fun onCreateFreezeAlbumDialog(arg: Bundle): Dialog {
        val positiveNegativeDialogBuilder = getPositiveNegativeDialogBuilder(requireActivity(), arg)
        val id = arg.getInt(KEY_ID)
        val conditionMessage = arg.getString(KEY_CONDITION_MESSAGE)
        val positive = arg.getString(KEY_POSITIVE)

        return DialogFreezeAlbumLayoutBinding.inflate(requireActivity().layoutInflater, null, false).run {
            tvConditions.text = conditionMessage
            positiveNegativeDialogBuilder
                .setPositiveButton(positive) { _, _ ->
                    val listener = getListener(requireActivity())
                    listener?.onDialogResult(
                        id,
                        RESULT_POSITIVE,
                        null
                    )
                }

            @SuppressLint("InflateParams")
            val alertDialog = positiveNegativeDialogBuilder.create()
            alertDialog.setView(root)
            alertDialog
        }
    }

    /**
     * The title and message set here replace what the base builder set, and the OK button replaces
     * any positive label. The album info Bundle from the arguments is returned with the result.
     */
    private fun onCreateAlbumNotYetSharedDialog(arg: Bundle): Dialog {
        return getPositiveNegativeDialogBuilder(requireActivity(), arg)
            .setTitle(R.string.str_album_not_yet_shared_title)
            .setMessage(R.string.str_album_not_yet_shared_message)
            .also { builder ->
                val id = arg.getInt(KEY_ID)
                builder
                    .setPositiveButton(R.string.str_ok) { _, _ ->
                        val listener = getListener(requireActivity())
                        listener?.onDialogResult(id, RESULT_POSITIVE, arg.getBundle(EXTRA_ALBUM_INFO))
                    }
            }.create()
    }

    /**
     * Each row container reports its mode as a positive result straight away and dismisses the
     * dialog itself, because these clicks are not dialog buttons. The radio button that matches
     * the stored mode is checked.
     */
    private fun onCreateDeviceConversionDialog(arg: Bundle): Dialog {
        val positiveNegativeDialogBuilder = getPositiveNegativeDialogBuilder(requireActivity(), arg)
        val id = arg.getInt(KEY_ID)
        val deviceCoversion: String? = arg.getString(KEY_DEVICE_CONVERSION, null)

        DialogDeviceConversionBinding.inflate(requireActivity().layoutInflater, null, false).run {
            rbOffContainer.setOnClickListener {
                setupDeviceConversionResult(id, PreferenceManager.DeviceConversionMode.OFF.value)
            }
            rbOnContainer.setOnClickListener {
                setupDeviceConversionResult(id, PreferenceManager.DeviceConversionMode.ON.value)
            }
            // Any stored value other than the OFF value checks the on button.
            root.findViewById<RadioButton>(getConversionRbId(deviceCoversion!!))?.let {
                it.isChecked = true
            }

            @SuppressLint("InflateParams")
            val alertDialog = positiveNegativeDialogBuilder.create()
            alertDialog.setView(root)
            return alertDialog
        }
    }

    /**
     * The neutral button reports RESULT_NEUTRAL with no extras, and the positive button carries
     * the checkbox state.
     */
    private fun onCreateIllegalCertDialog(arg: Bundle): Dialog {
        val positiveNegativeDialogBuilder = getPositiveNegativeDialogBuilder(requireActivity(), arg)
        val id = arg.getInt(KEY_ID)
        val positive = arg.getString(KEY_POSITIVE)
        var dontShowAgainChecked = false

        ViewDialogDontShowAgainBinding.inflate(requireActivity().layoutInflater, null, false).let { view ->
            view.cbDontShowAgain.apply {
                // The local starts from the checkbox's layout state and is refreshed on every
                // click, because the button lambdas read it rather than the view.
                dontShowAgainChecked = isChecked
                setOnClickListener {
                    dontShowAgainChecked = isChecked
                }
            }
            positiveNegativeDialogBuilder
                .setPositiveButton(positive) { _, _ ->
                    val listener = getListener(requireActivity())
                    val bundle = Bundle().apply {
                        putBoolean(EXTRA_DONT_SHOW_AGAIN, dontShowAgainChecked)
                    }
                    listener?.onDialogResult(
                        id,
                        RESULT_POSITIVE,
                        bundle
                    )
                }
                .setNeutralButton(requireActivity().getString(R.string.str_go_to_setting_page)) { _, _ ->
                    val listener = getListener(requireActivity())
                    listener?.onDialogResult(
                        id,
                        RESULT_NEUTRAL,
                        null
                    )
                }

            @SuppressLint("InflateParams")
            val alertDialog = positiveNegativeDialogBuilder.create()
            alertDialog.setView(view.root)
            return alertDialog
        }
    }

    /**
     * Preselects rb_from_now, and each row container forwards its click to its radio button so the
     * whole row can be tapped. The positive result carries the chosen BackupRule's ordinal, so a
     * receiver must decode it with the same enum order.
     */
    private fun onCreateBackupRuleDialog(arg: Bundle): Dialog {
        val positiveNegativeDialogBuilder = getPositiveNegativeDialogBuilder(requireActivity(), arg)
        val id = arg.getInt(KEY_ID)
        val folderAbleToResume = arg.getBoolean(KEY_FOLDER_ABLE_TO_RESUME)

        DialogBackupRuleBinding.inflate(requireActivity().layoutInflater, null, false).let { view ->
            view.rgBackupRule.check(R.id.rb_from_now)
            view.rbBackupRuleAllContainer.setOnClickListener {
                view.rbBackupRuleAll.performClick()
            }
            view.rbFromNowContainer.setOnClickListener {
                view.rbFromNow.performClick()
            }
            view.rbBackupRuleResumeContainer.setOnClickListener {
                view.rbBackupRuleResume.performClick()
            }
            // A hidden row cannot be tapped, and with from-now preselected, RESUME can only come
            // back when folderAbleToResume was true.
            view.rbBackupRuleResumeContainer.visibility = if (!folderAbleToResume) View.GONE else View.VISIBLE
            positiveNegativeDialogBuilder
                .setPositiveButton(requireActivity().getString(R.string.str_ok)) { _, _ ->
                    val listener = getListener(requireActivity())
                    val bundle = Bundle().apply {
                        // An unexpected or missing checked id falls back to NOW, the same as the
                        // preselected option.
                        val backupRuleIndex = when (view.rgBackupRule.checkedRadioButtonId) {
                            R.id.rb_backup_rule_all -> PBChooseSourceManager.BackupRule.ALL
                            R.id.rb_backup_rule_resume -> PBChooseSourceManager.BackupRule.RESUME
                            R.id.rb_from_now -> PBChooseSourceManager.BackupRule.NOW
                            else -> PBChooseSourceManager.BackupRule.NOW
                        }
                        putInt(EXTRA_BACKUP_RULE, backupRuleIndex.ordinal)
                    }
                    listener?.onDialogResult(
                        id,
                        RESULT_POSITIVE,
                        bundle
                    )
                }
                .setNegativeButton(requireActivity().getString(R.string.str_cancel)) { _, _ ->
                    val listener = getListener(requireActivity())
                    listener?.onDialogResult(
                        id,
                        RESULT_NEGATIVE,
                        null
                    )
                }

            @SuppressLint("InflateParams")
            val alertDialog = positiveNegativeDialogBuilder.create()
            alertDialog.setView(view.root)
            return alertDialog
        }
    }

    /**
     * Only the positive button reports, carrying the don't-show-again state. Closing the dialog by
     * back or an outside touch still reports RESULT_CANCEL through onCancel.
     */
    private fun onCreateFreeUpSelectionChangedDialog(arg: Bundle): Dialog {
        val positiveNegativeDialogBuilder = getPositiveNegativeDialogBuilder(requireActivity(), arg)
        val id = arg.getInt(KEY_ID)
        val positive = arg.getString(KEY_POSITIVE)
        val negative = arg.getString(KEY_NEGATIVE)
        var dontShowAgainChecked = false

        ViewDialogDontShowAgainBinding.inflate(requireActivity().layoutInflater, null, false).let { view ->
            view.cbDontShowAgain.apply {
                // The local starts from the checkbox's layout state and is refreshed on every
                // click, because the positive lambda reads it rather than the view.
                dontShowAgainChecked = isChecked
                setOnClickListener {
                    dontShowAgainChecked = isChecked
                }
            }
            positiveNegativeDialogBuilder
                .setPositiveButton(positive) { _, _ ->
                    val listener = getListener(requireActivity())
                    val bundle = Bundle().apply {
                        putBoolean(EXTRA_DONT_SHOW_AGAIN, dontShowAgainChecked)
                    }
                    listener?.onDialogResult(
                        id,
                        RESULT_POSITIVE,
                        bundle
                    )
                }
                .setNegativeButton(negative) { _, _ ->
                    // Do nothing
                }

            @SuppressLint("InflateParams")
            val alertDialog = positiveNegativeDialogBuilder.create()
            alertDialog.setView(view.root)
            return alertDialog
        }
    }

    /**
     * Reports the chosen mode value as a positive result, then removes this dialog by its tag from
     * the activity's fragment manager.
     */
    private fun setupDeviceConversionResult(id: Int, value: String) {
        val extra = Bundle().apply {
            putString(EXTRA_DEVICE_CONVERSION_VALUE, value)
        }
        val listener = getListener(requireActivity())
        listener?.onDialogResult(id, RESULT_POSITIVE, extra)
        dismissIfShowing(requireActivity().supportFragmentManager)
    }

    private fun getConversionRbId(value: String) = if (value == PreferenceManager.DeviceConversionMode.OFF.value) {
        R.id.rb_off
    } else {
        R.id.rb_on
    }

    private fun showKeyboard(window: Window) {
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window gains focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    private fun keepKeyboardState(window: Window) {
        // SOFT_INPUT_STATE_UNCHANGED leaves the keyboard as it was, so recreation does not open or
        // close it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
    }

    /**
     * Returns null when the activity does not implement Listener, and results are then not
     * delivered.
     */
    private fun getListener(activity: Activity) = activity as? Listener

    /**
     * Runs on back key or outside touch when cancelling is allowed, not on button clicks, and
     * reports RESULT_CANCEL with no extras. When activity is null, nothing is reported.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val id = requireArguments().getInt(KEY_ID)
        val listener = activity?.let { getListener(it) }
        listener?.onDialogResult(id, RESULT_CANCEL, null)
    }

    /**
     * For a retained fragment the dialog goes away with the view on a configuration change.
     * Clearing its dismiss message keeps that teardown from dismissing the fragment, so the dialog
     * is rebuilt in the new activity.
     */
    override fun onDestroyView() {
        dialog?.let {
            if (retainInstance) {
                it.setDismissMessage(null)
            }
        }
        super.onDestroyView()
    }

    /**
     * Adds the fragment under the tag simple_dialog_<id>, for example simple_dialog_7. The tag is
     * checked first, so a second call with the same id does nothing while one is present. Without
     * arguments, nothing is added. commitAllowingStateLoss lets this run after the host has saved
     * its state.
     */
    fun showIfNotShowing(fm: FragmentManager) {
        arguments?.let { args ->
            val tag = createTag(args.getInt(KEY_ID))
            if (fm.findFragmentByTag(tag) == null) {
                if (args.getBoolean(KEY_IS_PROGRESS)) {
                    /* Add this dialog immediately for later findFragmentByTag
                     * checking. */
                    fm.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
                } else {
                    fm.beginTransaction().add(this, tag).commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Looks the fragment up by tag, so whichever instance holds this id is removed, not
     * necessarily this one. A new instance built with the same id can therefore dismiss a dialog
     * already on screen.
     */
    fun dismissIfShowing(fm: FragmentManager) {
        arguments?.let {
            val tag = createTag(it.getInt(KEY_ID))
            val fragment: Fragment? = fm.findFragmentByTag(tag)
            if (fragment != null) {
                fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }
    }

    /**
     * The tag depends only on the id, so dialogs that share an id are treated as the same dialog.
     */
    private fun createTag(id: Int): String {
        return "simple_dialog_$id"
    }
}
