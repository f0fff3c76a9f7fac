/*
 * Asks for a folder password in a dialog. The newInstance argument chooses between the normal and
 * the wrong-password description. The OK button is enabled only while the field has text. OK or
 * the keyboard's Done action stores a result bundle and dismisses the dialog. The result is sent
 * in onDestroy under REQUEST_KEY_PASSWORD, so the caller always gets one, even after a cancel. The
 * companion helpers read that bundle back.
 */
package com.zalvono.projectkailash.ui.folder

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
import com.zalvono.projectkailash.databinding.DialogFolderPasswordBinding
import com.zalvono.projectkailash.widget.SimpleTextChangedListener

class FolderPasswordDialogFragment : DialogFragment() {
  private lateinit var binding: DialogFolderPasswordBinding

  private val etFolderPassword
    get() = binding.etFolderPassword
  private val tvDescription
    get() = binding.tvDescription
  private val btnOk
    get() = binding.btnOk

  /**
   * Stays empty if the dialog closes without a password. getInt then returns 0, which is not
   * RESULT_OK (-1), so isResultOk is false.
   */
  private var fragmentResult = Bundle.EMPTY

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.Theme_DialogWhenLarge)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DialogFolderPasswordBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Opens the soft keyboard so the user can type at once.
    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    val isError = arguments?.getBoolean(KEY_IS_WRONG_PASSWORD) ?: false
    tvDescription.text = if (isError) {
      getString(R.string.str_incorrect_password)
    } else {
      getString(R.string.str_need_folder_password)
    }
    etFolderPassword.addTextChangedListener(object : SimpleTextChangedListener() {
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        btnOk.isEnabled = (s?.isNotEmpty() == true)
      }
    })
    etFolderPassword.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_DONE) {
          onActionDone()
          true
      } else {
        false
      }
    }
    // Sets the starting state, since the text listener fires only on changes, for example after
    // restored text.
    btnOk.isEnabled = etFolderPassword.text.toString().isNotEmpty()
    btnOk.setOnClickListener {
      onActionDone()
    }
  }

  override fun onDestroy() {
    // Skipped during a configuration change, because the fragment is recreated then and would
    // otherwise post an empty result before the user answers.
    if (activity?.isChangingConfigurations != true) setFragmentResult(REQUEST_KEY_PASSWORD, fragmentResult)
    super.onDestroy()
  }

  private fun onActionDone() {
    val password = etFolderPassword.text
    // Ignores Done on an empty field, matching the disabled OK button.
    if (!password.isNullOrEmpty()) {
        fragmentResult = buildResultBundle(etFolderPassword.text.toString())
      dismiss()
    }
  }

  private fun buildResultBundle(password: String) = Bundle().apply {
    putInt(KEY_RESULT, Activity.RESULT_OK)
    putString(KEY_PASSWORD, password)
  }

  companion object {
    const val REQUEST_KEY_PASSWORD = "request_password"
    private const val KEY_IS_WRONG_PASSWORD = "isWrongPassword"
    private const val KEY_RESULT = "result"
    private const val KEY_PASSWORD = "password"

    fun newInstance(isWrongPassword: Boolean): FolderPasswordDialogFragment {
      val args = Bundle()
      args.putBoolean(KEY_IS_WRONG_PASSWORD, isWrongPassword)
      val fragment = FolderPasswordDialogFragment()
      fragment.arguments = args
      return fragment
    }

    /**
     * Returns null for a cancelled dialog, because the empty bundle has no password key.
     */
    fun getPasswordResult(data: Bundle?): String? {
      return data?.getString(KEY_PASSWORD)
    }

    fun isResultOk(result: Bundle?): Boolean {
      return result?.getInt(KEY_RESULT) == Activity.RESULT_OK
    }
  }
}
