package com.zalvono.projectkailash.widget.dialog

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentPositiveNegativeDialogBinding

/**
 * DialogFragment for two choice.
 */
class PositiveNegativeDialogFragment : DialogFragment() {
  private lateinit var viewBinding: FragmentPositiveNegativeDialogBinding

  private var requestKey = ""
  private var title = ""
  private var titleId = 0
  private var message = ""
  private var messageId = 0
  private var posBtnText = ""
  private var posBtnTextId = 0
  private var negBtnText = ""
  private var negBtnTextId = 0

  /**
   * Stays Bundle.EMPTY until a button is pressed, so an empty result means no button was clicked.
   */
  private var resultBundle: Bundle = Bundle.EMPTY

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.Theme_DialogWhenLarge)
    // Fields must be filled here, before onViewCreated reads them to set up the views.
    parsArgs()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    viewBinding = FragmentPositiveNegativeDialogBinding.inflate(inflater, container, false)
    return viewBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A non-zero resource id takes precedence over the plain text.
    viewBinding.title.text = if (titleId == 0) title else getString(titleId)
    // With neither an id nor text, the message view is hidden rather than shown blank.
    if (messageId == 0 && message.isEmpty()) {
      viewBinding.message.isVisible = false
    } else {
      viewBinding.message.text = if (messageId == 0) message else getString(messageId)
      viewBinding.message.isVisible = true
    }

    viewBinding.btnPositive.apply {
      text = if (posBtnTextId == 0) posBtnText else getString(posBtnTextId)
      setOnClickListener {
        onActionPositive()
      }
    }

    // The negative button is optional; with neither an id nor text it stays hidden and the dialog
    // offers one choice.
    if (negBtnTextId == 0 && negBtnText.isEmpty()) {
      viewBinding.btnNegative.isVisible = false
    } else {
      viewBinding.btnNegative.apply {
        text = if (negBtnTextId == 0) negBtnText else getString(negBtnTextId)
        setOnClickListener {
          onActionNegative()
        }
        isVisible = true
      }
    }
  }

  override fun onDestroy() {
    // Sends a result on every destroy other than a configuration change, including when the dialog
    // closes without a button press; then resultBundle is still Bundle.EMPTY and isResultClicked
    // returns false.
    if (activity?.isChangingConfigurations != true) {
      setFragmentResult(requestKey, resultBundle)
    }
    super.onDestroy()
  }

  private fun onActionPositive() {
    resultBundle = Bundle().apply {
      putInt(KEY_RESULT, Activity.RESULT_OK)
      putBoolean(KEY_RESULT_POSITIVE, true)
      // Extras from the start bundle are passed back unchanged so the receiver can match the
      // result to its request.
      putBundle(KEY_EXTRA, arguments?.getBundle(KEY_EXTRA))
    }
    dismiss()
  }

  private fun onActionNegative() {
    resultBundle = Bundle().apply {
      // Both buttons report RESULT_OK; only the positive and negative flags tell them apart.
      putInt(KEY_RESULT, Activity.RESULT_OK)
      putBoolean(KEY_RESULT_NEGATIVE, true)
      putBundle(KEY_EXTRA, arguments?.getBundle(KEY_EXTRA))
    }
    dismiss()
  }

  private fun parsArgs() {
    arguments?.apply {
      // Missing keys fall back to "" and 0, and 0 means no resource id, so the plain text is used
      // instead.
      requestKey = getString(KEY_REQUEST_KEY) ?: ""
      title = getString(KEY_TITLE) ?: ""
      titleId = getInt(KEY_TITLE_ID)
      message = getString(KEY_MESSAGE) ?: ""
      messageId = getInt(KEY_MESSAGE_ID)
      posBtnText = getString(KEY_POSITIVE_BUTTON_TEXT) ?: ""
      posBtnTextId = getInt(KEY_POSITIVE_BUTTON_TEXT_ID)
      negBtnText = getString(KEY_NEGATIVE_BUTTON_TEXT) ?: ""
      negBtnTextId = getInt(KEY_NEGATIVE_BUTTON_TEXT_ID)
    }
  }

  companion object {
    private const val KEY_REQUEST_KEY = "request_key"
    private const val KEY_TITLE = "key_title"
    private const val KEY_TITLE_ID = "key_title_id"
    private const val KEY_MESSAGE = "key_message"
    private const val KEY_MESSAGE_ID = "key_message_id"
    private const val KEY_POSITIVE_BUTTON_TEXT = "key_positive_text"
    private const val KEY_POSITIVE_BUTTON_TEXT_ID = "key_positive_text_id"
    private const val KEY_NEGATIVE_BUTTON_TEXT = "key_negative_text"
    private const val KEY_NEGATIVE_BUTTON_TEXT_ID = "key_negative_text_id"
    const val KEY_EXTRA = "key_extra"
    private const val KEY_RESULT = "result"
    private const val KEY_RESULT_POSITIVE = "result_positive"
    private const val KEY_RESULT_NEGATIVE = "result_negative"

    /**
     * Creates Bundle for calling [PositiveNegativeDialogFragment]. The returned Bundle can use as a
     * parameter of Fragment.arguments.
     *
     * @param requestKey When done, the RequestKey must exist on DialogFragment dismiss.
     * @param title Dialog title
     * @param message Dialog message
     * @param positiveButtonText Positive button text.
     * @param negativeButtonText Negative button text.
     * @param extras Extras data for the Dialog.
     * @return Bundle
     */
    fun getStartBundle(
      requestKey: String,
      title: String,
      message: String?,
      positiveButtonText: String,
      negativeButtonText: String,
      extras: Bundle? = null
    ) = Bundle().apply {
      putString(KEY_REQUEST_KEY, requestKey)
      putString(KEY_TITLE, title)
      // A null message reads back as "", which hides the message view.
      putString(KEY_MESSAGE, message)
      putString(KEY_POSITIVE_BUTTON_TEXT, positiveButtonText)
      putString(KEY_NEGATIVE_BUTTON_TEXT, negativeButtonText)
      putBundle(KEY_EXTRA, extras)
    }

    /**
     * Creates Bundle for calling [PositiveNegativeDialogFragment]. The returned Bundle can use as a
     * parameter of Fragment.arguments.
     *
     * @param requestKey When done, the RequestKey must exist on DialogFragment dismiss.
     * @param titleId Dialog title
     * @param messageId Dialog message
     * @param positiveButtonTextId Positive button text.
     * @param negativeButtonTextId Negative button text.
     * @param extras Extras data for the Dialog.
     * @return Bundle
     */
    fun getStartBundle(
      requestKey: String,
      titleId: Int,
      messageId: Int,
      positiveButtonTextId: Int,
      negativeButtonTextId: Int,
      extras: Bundle? = null
    ) = Bundle().apply {
      putString(KEY_REQUEST_KEY, requestKey)
      putInt(KEY_TITLE_ID, titleId)
      // Passing 0 for messageId or negativeButtonTextId hides that view, since this overload
      // stores no fallback text.
      putInt(KEY_MESSAGE_ID, messageId)
      putInt(KEY_POSITIVE_BUTTON_TEXT_ID, positiveButtonTextId)
      putInt(KEY_NEGATIVE_BUTTON_TEXT_ID, negativeButtonTextId)
      putBundle(KEY_EXTRA, extras)
    }

    /**
     * A null or empty bundle gives false, because getInt defaults to 0 and RESULT_OK is -1.
     */
    fun isResultClicked(bundle: Bundle?) = bundle?.getInt(KEY_RESULT) == Activity.RESULT_OK

    fun isPositive(bundle: Bundle?) = bundle?.getBoolean(KEY_RESULT_POSITIVE) == true

    fun isNegative(bundle: Bundle?) = bundle?.getBoolean(KEY_RESULT_NEGATIVE) == true
  }
}
