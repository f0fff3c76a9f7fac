/*
 * Shows a non-cancelable confirmation dialog that either merges the people selected in
 * PersonSelectionModeManager or, in CONFIRM_FACE mode, moves the first selected face to
 * ConfirmFaceManager's target person. The mode, name editing and success callback are set only
 * through the companion factories, and retainInstance keeps them across configuration changes. The
 * fragment serves as the adapter's provider, so the bubbles and the title count both come from
 * displayItems, which reads the managers' current state each time. The merge button picks the
 * name, calls the matching manager and dismisses.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.DialogMergePeopleBinding
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.item.FaceItem
import com.zalvono.projectkailash.datasource.item.IMergePeopleItem
import com.zalvono.projectkailash.ui.RoundedBgDialogFragment
import com.zalvono.projectkailash.util.toVisibility
import javax.inject.Inject

class MergePeopleDialogFragment : RoundedBgDialogFragment(), MergePeopleDialogAdapter.MergePeopleProvider {
    fun interface Callback {
        fun onMergeSuccess()
    }

    enum class Mode {
        MERGE_PEOPLE,
        CONFIRM_FACE
    }

    private var mCallback: Callback? = null
    private var mergePeopleList: List<IMergePeopleItem> = emptyList()
    private var isEditName = true
    private var mMode = Mode.MERGE_PEOPLE

    @Inject
    lateinit var mAdapter: MergePeopleDialogAdapter

    @Inject
    lateinit var personSelectionModeManager: PersonSelectionModeManager

    @Inject
    lateinit var confirmFaceManager: ConfirmFaceManager

    private lateinit var mBinding: DialogMergePeopleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogMergePeopleBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {
        // An empty list asks for dismissal, but the rest of setup still runs on the empty list.
        mergePeopleList = displayItems
        if (mergePeopleList.isEmpty()) {
            this.dismiss()
        }

        mBinding.toolbar.title =
            getString(R.string.str_merge_people_confirm_title).format(mergePeopleList.size)

        // Computed once here and reused by the description and by the merge button when the name
        // field is hidden.
        val defaultName = getDefaultName(mergePeopleList)
        mBinding.mergeNameTextInputLayout.visibility = isEditName.toVisibility()
        if (isEditName) {
            mBinding.mergeName.apply {
                setText(defaultName)
                // Forces the soft keyboard up whenever the name field gains focus. The
                // requestFocus below triggers this at once, so the name can be edited immediately.
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                    }
                }
                requestFocus()
            }
        }

        mBinding.tvDescription.text = if (!isEditName) {
            getString(R.string.str_merge_people_confirm_desc_default_name).format(defaultName)
        } else {
            getString(R.string.str_merge_people_confirm_desc)
        }
        mBinding.peopleRecyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mAdapter.setupProvider(this)
        mBinding.peopleRecyclerview.adapter = mAdapter

        mBinding.cancelButton.setOnClickListener {
            this.dismiss()
        }

        mBinding.mergeButton.setOnClickListener {
            val inputName = if (isEditName) {
                mBinding.mergeName.text?.toString() ?: ""
            } else {
                defaultName
            }
            if (mMode == Mode.MERGE_PEOPLE) {
                // With fewer than two selected people, the click does nothing and the dialog stays
                // open.
                if (personSelectionModeManager.selectedItemList.size >= 2) {
                    personSelectionModeManager.mergePeople(inputName) {
                        mCallback?.onMergeSuccess()
                    }
                    // Dismisses right after starting the merge, without waiting for the callback.
                    this.dismiss()
                }
            } else {
                // Uses 0L as the person id when no target person is set.
                confirmFaceManager.separateFace(inputName, confirmFaceManager.targetPersonTable?.id ?: 0L) {
                    mCallback?.onMergeSuccess()
                }
                this.dismiss()
            }
        }
    }

    /**
     * Returns the first non-empty PersonTable name in list order, so [FaceItem, PersonTable named
     * Ann] gives Ann. FaceItems are skipped, and an empty string is returned when no person has a
     * name.
     */
    private fun getDefaultName(peopleList: List<IMergePeopleItem>): String {
        peopleList.forEach {
            if (it is PersonTable && it.name.isNotEmpty()) {
                return it.name
            }
        }
        return ""
    }

    override fun onDestroyView() {
        // Clearing the dismiss message keeps a retained dialog from being dismissed when its view
        // is destroyed during a configuration change.
        if (retainInstance) {
            dialog?.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    /**
     * Builds a new list on every access. In CONFIRM_FACE mode it holds at most two items, the
     * first selected face before the target person, and the title count and default name follow
     * that order.
     */
    override val displayItems: List<IMergePeopleItem>
        get() {
            val displayList = mutableListOf<IMergePeopleItem>()

            if (mMode == Mode.MERGE_PEOPLE) {
                displayList.addAll(personSelectionModeManager.selectedItemList)
            } else {
                confirmFaceManager.getFirstSelectedFaceItem()?.let { displayList.add(it) }
                confirmFaceManager.targetPersonTable?.let { displayList.add(it) }
            }

            return displayList
        }

    companion object {
        fun getMergePeopleInstance(editName: Boolean = true, onMergeSuccess: Callback): MergePeopleDialogFragment {
            return MergePeopleDialogFragment().apply {
                mMode = Mode.MERGE_PEOPLE
                isEditName = editName
                mCallback = onMergeSuccess
            }
        }

        /**
         * Name editing is off, so the merged name is the default name taken from the target
         * person.
         */
        fun getConfirmFaceInstance(onMergeSuccess: Callback): MergePeopleDialogFragment {
            return MergePeopleDialogFragment().apply {
                mMode = Mode.CONFIRM_FACE
                isEditName = false
                mCallback = onMergeSuccess
            }
        }
    }
}
