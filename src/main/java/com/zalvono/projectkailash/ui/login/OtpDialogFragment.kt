/*
 * Dialog that asks for a one-time code and returns it to its caller through the fragment result
 * API under REQUEST_KEY_OTP. Callers build its arguments with a getStartBundle overload, using
 * either literal texts or string resource ids. onCreate reads the arguments, and onViewCreated
 * shows a resource when its id is nonzero, else the literal text. Confirming stores an OK result
 * with the typed code and dismisses the dialog. onDestroy then publishes resultBundle, which
 * callers decode with isResultOk and getOptCode.
 */
package com.zalvono.projectkailash.ui.login

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentOtpBinding

class OtpDialogFragment : DialogFragment() {

    private lateinit var viewBinding: FragmentOtpBinding
    /**
     * Zero means "no resource". getInt returns 0 for a missing key, so a bundle built from literal
     * texts leaves both ids at 0.
     */
    private var messageId = 0
    private var titleId = 0
    private var title = ""
    private var message = ""
    /**
     * Stays EMPTY until the user confirms. After a cancel, isResultOk reads the default 0 for
     * KEY_RESULT, which differs from RESULT_OK (-1), so it is false.
     */
    private var resultBundle = Bundle.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Theme_DialogWhenLarge)
        parsArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentOtpBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for the soft keyboard to be visible as soon as the dialog shows.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        viewBinding.title.text = if (titleId == 0) title else getString(titleId)
        viewBinding.message.text = if (messageId == 0) message else getString(messageId)
        // Only the done action is consumed. Other actions return false, so the default handling
        // still runs.
        viewBinding.editTextOtp.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onActionDone()
                true
            } else {
                false
            }
        }
        viewBinding.btnOk.setOnClickListener { onActionDone() }
    }

    override fun onDestroy() {
        // The result is published on every destroy except a configuration change, not only on
        // confirm, so the listener also hears back after a cancel.
        if (activity?.isChangingConfigurations != true) {
            setFragmentResult(REQUEST_KEY_OTP, resultBundle)
        }
        super.onDestroy()
    }

    private fun onActionDone() {
        // Replaces EMPTY with a new bundle. The code is read at confirm time, so empty input still
        // yields RESULT_OK with "".
        resultBundle = Bundle().apply {
            putInt(KEY_RESULT, Activity.RESULT_OK)
            putString(KEY_OTP, viewBinding.editTextOtp.text.toString())
        }
        dismiss()
    }

    private fun parsArgs() {
        // With null arguments the defaults stay: empty texts and ids of 0, so both views show "".
        arguments?.let {
            title = it.getString(KEY_TITLE) ?: ""
            titleId = it.getInt(KEY_TITLE_ID)
            message = it.getString(KEY_MESSAGE) ?: ""
            messageId = it.getInt(KEY_MESSAGE_ID)
        }
    }

    companion object {
        const val REQUEST_KEY_OTP = "request_key_otp"
        private const val KEY_TITLE = "title"
        private const val KEY_TITLE_ID = "title_id"
        private const val KEY_MESSAGE = "message"
        private const val KEY_MESSAGE_ID = "message_id"
        private const val KEY_OTP = "result_key_otp"
        private const val KEY_RESULT = "result"
        fun getStartBundle(title: String, message: String): Bundle {
            return Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
            }
        }

        fun getStartBundle(titleId: Int, messageId: Int): Bundle {
            return Bundle().apply {
                putInt(KEY_TITLE_ID, titleId)
                putInt(KEY_MESSAGE_ID, messageId)
            }
        }

        /**
         * A null bundle gives null, which never equals RESULT_OK, so the result is false.
         */
        fun isResultOk(bundle: Bundle?) = bundle?.getInt(KEY_RESULT) == Activity.RESULT_OK
        /**
         * Returns "" for a null bundle or a missing key, including a cancelled dialog.
         */
        fun getOptCode(bundle: Bundle?): String {
            return bundle?.getString(KEY_OTP) ?: ""
        }
    }
}
