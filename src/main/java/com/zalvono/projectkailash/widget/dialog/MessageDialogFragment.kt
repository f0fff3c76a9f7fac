/*
 * Shows a single-button message dialog configured by a Bundle built with getStartBundle, taking
 * each text either from a string resource id or from a plain string. Arguments are parsed in
 * onCreate and applied to the views in onViewCreated. Clicking the button stores a positive
 * result, with the caller's extras, and dismisses the dialog. onDestroy then sends whatever result
 * is held through the fragment result API under the request key, and the caller checks it with
 * isResultClicked.
 */
package com.zalvono.projectkailash.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentMessageDialogBinding

class MessageDialogFragment : DialogFragment() {

    /**
     * Set only in onCreateView; reading it before then throws.
     */
    private lateinit var viewBinding: FragmentMessageDialogBinding

    private var requestKey = ""
    private var title = ""
    private var titleId = 0
    private var message = ""
    private var messageId = 0
    private var btnTextId = 0
    private var btnText: String = ""
    /**
     * Stays empty unless the button is clicked, so any other dismissal delivers a result without
     * KEY_RESULT.
     */
    private var resultBundle = Bundle.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_DialogWhenLarge)
        // Runs before onViewCreated, which reads the parsed fields.
        parsArgs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewBinding = FragmentMessageDialogBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A nonzero id takes precedence over the plain string. Each getStartBundle overload fills
        // only one kind, and the missing kind reads as 0 or empty.
        viewBinding.title.text = if (titleId == 0) {
            title
        } else {
            getString(titleId)
        }
        viewBinding.message.text = if (messageId == 0) {
            message
        } else {
            getString(messageId)
        }
        viewBinding.btnPositive.text = if (btnTextId == 0) {
            btnText
        } else {
            getString(btnTextId)
        }

        viewBinding.btnPositive.setOnClickListener {
            onActionClick()
        }
    }

    override fun onDestroy() {
        // Sent on every final destroy, not only on a click, so the caller always gets a result.
        if (activity?.isChangingConfigurations != true) {
            // Skipped while the activity is being recreated for a configuration change; with no
            // activity attached, the result is still sent.
            setFragmentResult(requestKey, resultBundle)
        }
        super.onDestroy()
    }

    private fun onActionClick() {
        resultBundle = Bundle().apply {
            putInt(KEY_RESULT, DialogInterface.BUTTON_POSITIVE)
            // Passes the caller's extras back, so the listener gets back the data it passed in.
            putBundle(KEY_EXTRA, arguments?.getBundle(KEY_EXTRA))
        }
        dismiss()
    }

    private fun parsArgs() {
        arguments?.run {
            // Missing keys fall back to empty text or to 0.
            requestKey = getString(REQUEST_KEY, "")
            title = getString(KEY_TITLE, "")
            titleId = getInt(KEY_TITLE_ID)
            message = getString(KEY_MESSAGE, "")
            messageId = getInt(KEY_MESSAGE_ID)
            btnText = getString(KEY_BUTTON_TEXT, "")
            btnTextId = getInt(KEY_BUTTON_TEXT_ID)
        }
    }

    companion object {
        private const val REQUEST_KEY = "request_key"
        private const val KEY_TITLE = "key_title"
        private const val KEY_TITLE_ID = "key_title_id"
        private const val KEY_MESSAGE = "key_message"
        private const val KEY_MESSAGE_ID = "key_message_id"
        private const val KEY_BUTTON_TEXT = "key_button_text"
        private const val KEY_BUTTON_TEXT_ID = "key_button_text_id"
        private const val KEY_RESULT = "result"
        const val KEY_EXTRA = "key_extra"

        fun getStartBundle(
            requestKey: String,
            titleId: Int,
            messageId: Int,
            buttonTextId: Int,
            extras: Bundle? = null,
        ): Bundle = Bundle().apply {
            this.putString(REQUEST_KEY, requestKey)
            this.putInt(KEY_TITLE_ID, titleId)
            this.putInt(KEY_MESSAGE_ID, messageId)
            this.putInt(KEY_BUTTON_TEXT_ID, buttonTextId)
            this.putBundle(KEY_EXTRA, extras)
        }

        fun getStartBundle(
            requestKey: String,
            title: String,
            message: String,
            buttonText: String,
            extras: Bundle? = null,
        ): Bundle = Bundle().apply {
            this.putString(REQUEST_KEY, requestKey)
            this.putString(KEY_TITLE, title)
            this.putString(KEY_MESSAGE, message)
            this.putString(KEY_BUTTON_TEXT, buttonText)
            this.putBundle(KEY_EXTRA, extras)
        }

        /**
         * Example: an unclicked dialog sends an empty Bundle, so getInt yields 0, which differs
         * from BUTTON_POSITIVE (-1), and the result is false.
         */
        fun isResultClicked(data: Bundle?): Boolean =
            data != null && data.getInt(KEY_RESULT) == DialogInterface.BUTTON_POSITIVE
    }
}
