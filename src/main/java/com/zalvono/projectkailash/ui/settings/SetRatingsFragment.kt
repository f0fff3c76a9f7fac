/*
 * Shows a non-cancelable dialog that lets the user give a rating from 0 to 5 to the images
 * currently selected in selection mode. Tapping a rating row starts an IO coroutine that passes
 * the selected list, flattened when isFlatten is set, to imageRepository.editPhotosRating. It then
 * either leaves selection mode or deselects everything, depending on the current mode key.
 * isBusyLiveData shows a progress dialog while the edit runs and closes this dialog when the edit
 * ends. A second observer on selectionModeManager.reqStatLiveData handles request statuses
 * reported through the manager in a similar way, and the mode key comes from the hosting context
 * when that context is a SelectionModeScopeProvider.
 */
package com.zalvono.projectkailash.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.DialogSetRatingsBinding
import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScopeProvider
import com.zalvono.projectkailash.ui.RoundedBgDialogFragment
import com.zalvono.projectkailash.ui.operation.FlattenUtils
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SetRatingsFragment : RoundedBgDialogFragment() {
    companion object {
        /**
         * When no flag is given no bundle is set, so onCreate falls back to isFlatten = false.
         */
        fun getInstance(isFlatten: Boolean? = null) = SetRatingsFragment().apply {
            if (isFlatten != null) {
                arguments = bundleOf(ARG_IS_FLATTEN to isFlatten)
            }
        }

        private const val ARG_IS_FLATTEN = "arg_is_flatten"
        private const val DIALOG_BUSY_PROGRESS_DIALOG = 0

        /**
         * A row's position in this list is the rating value sent to editPhotosRating, so the order
         * matters: index 0 is unrated and index 5 is five stars.
         */
        private val tvStarsIdList: List<Int> = listOf(
            R.id.tv_stars_0,
            R.id.tv_stars_1,
            R.id.tv_stars_2,
            R.id.tv_stars_3,
            R.id.tv_stars_4,
            R.id.tv_stars_5
        )
    }

    private lateinit var mProgressDialog: SimpleAlertDialog

    @Inject
    lateinit var imageRepository: ImageRepository

    @Inject
    lateinit var selectionModeManager: SelectionModeManager

    private lateinit var mBinding: DialogSetRatingsBinding

    /**
     * Set to true when a rating edit starts and to false in its finally block; the observer in
     * onViewCreated shows the progress dialog for true and dismisses both dialogs for false, even
     * after a failure.
     */
    internal val isBusyLiveData = MutableLiveData<Boolean>()

    /**
     * Stops a second tap from starting another edit while one is running; it is never reset, so
     * one dialog instance rates only once.
     */
    private var isClicked = false

    internal var isFlatten: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog)
        // Keeps this fragment instance across configuration changes, so a running rating coroutine
        // and the isClicked guard survive; onDestroyView handles the dismiss message for this
        // case.
        retainInstance = true
        isCancelable = false
        isFlatten = arguments?.getBoolean(ARG_IS_FLATTEN) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogSetRatingsBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(view)
        isBusyLiveData.observe(viewLifecycleOwner) { isBusy ->
            if (isBusy) {
                mProgressDialog.showIfNotShowing(childFragmentManager)
            } else {
                // the operation was finished
                mProgressDialog.dismissIfShowing(childFragmentManager)
                dismiss()
            }
        }
        // Status 1 shows the progress dialog. Status 2 resets the status to idle, leaves selection
        // mode or deselects as a finished rating does, and closes. Status 3 resets to idle and
        // closes without touching the selection, and other values are ignored. Resetting to idle
        // stops the last value from being delivered again to a later observer.
        selectionModeManager.reqStatLiveData.observe(viewLifecycleOwner) { status ->
            when (status.stat) {
                1 -> {
                    mProgressDialog.showIfNotShowing(childFragmentManager)
                }
                2 -> {
                    mProgressDialog.dismissIfShowing(childFragmentManager)
                    selectionModeManager.reqStatLiveData.postValue(RequestStatus.idle)
                    if (key().leaveAfterFinished) {
                        //exit selection mode
                        selectionModeManager.leaveSelectionMode(key())
                    } else {
                        selectionModeManager.deselectAll(key())
                    }
                    dismiss()
                }
                3 -> {
                    mProgressDialog.dismissIfShowing(childFragmentManager)
                    selectionModeManager.reqStatLiveData.postValue(RequestStatus.idle)
                    dismiss()
                }
            }
        }
    }

    override fun onDestroyView() {
        // With a retained instance, clearing the dismiss message keeps the dialog from being
        // dismissed when only its view is torn down.
        if (retainInstance) {
            dialog?.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    private fun setupView(view: View) {
        mProgressDialog = SimpleAlertDialog.createProgressDialog(
            DIALOG_BUSY_PROGRESS_DIALOG, getString(R.string.processing),
            false
        )
        for (i in tvStarsIdList.indices) {
            val tv = view.findViewById<TextView>(tvStarsIdList[i])
            // An id that is not in the inflated layout is skipped, so that rating gets no row.
            if (tv != null) {
                // Index 0 uses the unrated text, index 1 the singular format with 1, and 2 to 5
                // the plural format with the index; for example, i = 3 formats rating_plural with
                // 3.
                val star = when (i) {
                    0 -> {
                        getString(R.string.rating_unrated)
                    }
                    1 -> {
                        String.format(getString(R.string.rating_one), 1)
                    }
                    else -> {
                        String.format(getString(R.string.rating_plural), i)
                    }
                }
                tv.text = star
                tv.setOnClickListener {
                    if (isClicked) {
                        return@setOnClickListener
                    }
                    isClicked = true
                    // Runs the repository call off the main thread, which is why LiveData is
                    // updated with postValue here.
                    lifecycleScope.launch(Dispatchers.IO) {
                        isBusyLiveData.postValue(true)
                        try {
                            imageRepository.editPhotosRating(
                                FlattenUtils.flattenIfRequire(
                                    selectionModeManager.getSelectedImageList(
                                        key()
                                    ), isFlatten
                                ), i
                            )
                            if (key().leaveAfterFinished) {
                                //exit selection mode
                                selectionModeManager.leaveSelectionMode(key())
                            } else {
                                selectionModeManager.deselectAll(key())
                            }
                            SnackbarHelper.show(getString(R.string.str_items_rated_toast))
                        } catch (e: Throwable) {
                            SnackbarHelper.showError(e)
                        } finally {
                            isBusyLiveData.postValue(false)
                        }
                    }
                }
            }
        }
        mBinding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Falls back to Mode.NONE when the context is null or is not a SelectionModeScopeProvider.
     */
    internal fun key(): SelectionModeManager.Mode {
        val provider = context as? SelectionModeScopeProvider
        return provider?.key() ?: SelectionModeManager.Mode.NONE
    }
}
