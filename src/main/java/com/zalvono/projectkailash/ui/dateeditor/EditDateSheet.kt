/*
 * Presents a bottom sheet where the user changes the date and time for one timeline image and
 * saves the change. The companion builds the sheet with an argument bundle from
 * EditDateViewModel.getStartBundle. onCreate hands that bundle to the view model and starts
 * observing its request status. The date and time pickers write the chosen values into the view
 * model, and the sheet then rereads dateStr or timeStr for its labels. Save calls applyEdit, and
 * the status observer shows a progress dialog, closes the sheet or shows an error snackbar,
 * depending on the status code it receives.
 */
package com.zalvono.projectkailash.ui.dateeditor

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.SheetEditDateBinding
import com.zalvono.projectkailash.datasource.RequestStatus
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.exception.ExceptionInterpreter
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxAlbumItem
import com.zalvono.projectkailash.util.is24HourFormat
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class EditDateSheet : BottomSheetDialogFragment() {

    private lateinit var binding: SheetEditDateBinding
    private lateinit var viewModel: EditDateViewModel
    private lateinit var progressDialog: SimpleAlertDialog

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Injection runs before super.onAttach so viewModelFactory is already set when onCreate builds
     * the view model.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance; the status observer shows and hides it through
        // childFragmentManager.
        progressDialog = SimpleAlertDialog.createProgressDialog(0, getString(R.string.processing))
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetEditDateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Expand the bottom sheet fully once it has been laid out
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener unregisters itself first, so the sheet is expanded on the first
                // layout pass only and later layouts do not force it back to expanded.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val bottomSheet = (dialog as? BottomSheetDialog)
                    ?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
                bottomSheet?.let {
                    BottomSheetBehavior.from(it)?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })

        binding.btnSave.setOnClickListener {
            // Ignore taps while a request is still running
            if (viewModel.reqStatLiveData.value?.stat != 1) {
                viewModel.applyEdit()
            }
        }

        invalidateModifiedDate()
        binding.date.setOnClickListener {
            showDatePicker(it.context)
        }

        invalidateModifiedTime()
        binding.time.setOnClickListener {
            showTimePicker(it.context)
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(EditDateViewModel::class.java)
        val startBundle = arguments
        // Without arguments there is nothing to edit, so the sheet closes itself.
        if (startBundle == null) {
            dismiss()
        } else {
            viewModel.init(startBundle)
        }

        // Observed with the fragment as lifecycle owner, so updates are delivered only while it is
        // started and the observer is removed when it is destroyed.
        viewModel.reqStatLiveData.observe(this) { status ->
            when (status.stat) {
                1 -> {
                    progressDialog.showIfNotShowing(childFragmentManager)
                }
                2 -> {
                    progressDialog.dismissIfShowing(childFragmentManager)
                    // Resetting to idle keeps a later redelivery of the same status from running
                    // this branch again.
                    viewModel.reqStatLiveData.postValue(RequestStatus.idle)
                    dismiss()
                }
                3 -> {
                    progressDialog.dismissIfShowing(childFragmentManager)
                    viewModel.reqStatLiveData.postValue(RequestStatus.idle)

                    // Only a status that carries a throwable produces a message; status 3 without
                    // one just closes the progress dialog and leaves the sheet open.
                    status.throwable?.let {
                        val errMsg = ExceptionInterpreter.interpret(requireContext(), it)
                        SnackbarHelper.show(errMsg, binding.root, null)
                    }
                }
            }
        }
    }

    private fun invalidateModifiedDate() {
        binding.date.text = viewModel.dateStr
    }

    private fun showDatePicker(context: Context) {
        // The picker reports a zero-based month, which is passed unchanged to setDate; the label
        // is then refreshed from the view model's formatted string.
        val onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            viewModel.setDate(year, month, dayOfMonth)
            invalidateModifiedDate()
        }
        // localDate.monthValue is one-based while DatePickerDialog expects zero-based months, so
        // March (3) opens the picker at index 2.
        DatePickerDialog(
            context,
            R.style.datePickerDialogTheme,
            onDateSetListener,
            viewModel.localDate.year,
            viewModel.localDate.monthValue - 1,
            viewModel.localDate.dayOfMonth
        ).show()
    }

    private fun invalidateModifiedTime() {
        binding.time.text = viewModel.timeStr
    }

    private fun showTimePicker(context: Context) {
        val onTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
            viewModel.setTime(hourOfDay, minute)
            invalidateModifiedTime()
        }
        // Hour and minute come from modifiedHour and modifiedMinute converted with toInt, and the
        // clock style follows the device's 24-hour setting through is24HourFormat.
        TimePickerDialog(
            context,
            R.style.timePickerDialogTheme,
            onTimeSetListener,
            viewModel.modifiedHour.toInt(),
            viewModel.modifiedMinute.toInt(),
            context.is24HourFormat()
        ).show()
    }

    companion object {

        private const val TAG = "EditDateSheet"

        /**
         * The fixed tag lets the FragmentManager find an existing sheet, so a second call while
         * one is shown does nothing, even if it passes a different image.
         */
        fun showIfNotShowing(fm: FragmentManager, timelineImage: TimelineImage, lightboxAlbumItem: LightboxAlbumItem?) {
            val tag = TAG
            var sheet = fm.findFragmentByTag(tag)
            if (sheet == null) {
                sheet = EditDateSheet().apply {
                    arguments = getStartArguments(timelineImage, lightboxAlbumItem)
                }
                sheet.show(fm, tag)
            }
        }

        private fun getStartArguments(image: TimelineImage, lightboxAlbumItem: LightboxAlbumItem?): Bundle {
            return EditDateViewModel.getStartBundle(image, lightboxAlbumItem)
        }
    }
}
