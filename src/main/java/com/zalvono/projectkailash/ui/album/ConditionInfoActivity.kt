/*
 * Displays a read-only summary of an album's filter conditions. Callers build the launch intent
 * with getIntent. On first creation the intent extras go to ConditionInfoViewModel. The activity
 * then observes albumConditionLiveData: each non-null value rebuilds every section from the view
 * model's lists, and a null value closes the screen. Each list-backed section is hidden when its
 * list is empty, and the people grid reads its rows through the injected PeopleAdapter.
 */
package com.zalvono.projectkailash.ui.album

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityConditionInfoBinding
import com.zalvono.projectkailash.datasource.item.ConditionDurationFilter
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.ui.lightbox.PeopleAdapter
import com.zalvono.projectkailash.util.DateUtil
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.tagview.TagAdapter
import java.time.LocalDate
import javax.inject.Inject
import kotlin.math.min

class ConditionInfoActivity : BaseActivity() {

    /**
     * Filled by field injection. It is first read in setupPeopleRecyclerView during onCreate, so
     * reading it before injection would throw for this lateinit property.
     */
    @Inject
    lateinit var mPeopleAdapter: PeopleAdapter

    private lateinit var mViewModel: ConditionInfoViewModel
    /**
     * Assigned in initView. onCreate calls initView before initViewModel and before the toolbar
     * setup, because both of those read binding.
     */
    private lateinit var binding: ActivityConditionInfoBinding

    companion object {
        const val ID = "id"
        const val PASSPHRASE = "passphrase"
        const val IS_SHARED_WITH_ME = "is_shared_with_me"

        /**
         * The three extras use the keys below. Passing a null passphrase stores a null entry under
         * PASSPHRASE rather than omitting the key.
         */
        fun getIntent(
            context: Context,
            itemId: Long,
            passphrase: String?,
            isSharedWithMe: Boolean
        ): Intent {
            val bundle = Bundle().apply {
                putLong(ID, itemId)
                putString(PASSPHRASE, passphrase)
                putBoolean(IS_SHARED_WITH_ME, isSharedWithMe)
            }
            return Intent(context, ConditionInfoActivity::class.java).apply { putExtras(bundle) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because the recycler setup, the observer callbacks and the toolbar calls
        // below all read binding.
        initView()
        // savedInstanceState is passed through so the view model is initialised only on a fresh
        // start, not after recreation.
        initViewModel(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.bt_close)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun initView() {
        binding = ActivityConditionInfoBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private fun initViewModel(savedInstanceState: Bundle?) {
        // A provider scoped to this activity returns the same view model instance across
        // recreation. That is why init only runs when there is no saved state; otherwise the
        // retained instance already holds the data.
        mViewModel = ViewModelProvider(this, viewModelFactory).get(ConditionInfoViewModel::class.java)

        // With no extras the activity calls finish(), but the rest of this method still runs in
        // this call.
        intent.extras?.let { extras ->
            if (savedInstanceState == null) {
                mViewModel.init(extras)
            }
        } ?: finish()

        // The adapter is attached before the observer is registered, so any notifyDataSetChanged
        // from onDataSetChanged targets an attached list.
        setupPeopleRecyclerView()
        // The observer is lifecycle-aware, so updates arrive only while the activity is started. A
        // null condition is treated as unrecoverable and ends the screen.
        mViewModel.albumConditionLiveData.observe(this) {
            if (it != null) {
                onDataSetChanged()
            } else {
                finish()
            }
        }
    }

    private fun setupPeopleRecyclerView() {
        val recyclerViewSpanCount = Utils.calculateInfoPersonColumns(this)
        // The adapter gets the column count capped at 6, while the grid below uses the uncapped
        // value. For example, a computed count of 8 gives the adapter 6 and the grid 8 columns.
        mPeopleAdapter.initProvider(mViewModel, min(recyclerViewSpanCount, 6))
        binding.peopleRecyclerview.adapter = mPeopleAdapter
        binding.peopleRecyclerview.layoutManager = GridLayoutManager(this, recyclerViewSpanCount)
    }

    /**
     * Each section follows the same pattern. Visibility comes from whether its list is empty, and
     * a fresh TagAdapter is built only when the list has entries. A list that becomes empty
     * therefore keeps its old adapter but is hidden. The policy labels are set even when their
     * section is hidden.
     */
    private fun onDataSetChanged() {

        // folder
        val folderList = mViewModel.folderList
        binding.tagSourceFolder.visibility = folderList.isNotEmpty().toVisibility()
        if (folderList.isNotEmpty()) {
            val folderTagAdapter = TagAdapter(this, folderList, R.layout.tag_condition)
            binding.tagSourceFolder.adapter = folderTagAdapter
        }

        // space
        binding.tvInTeamLib.text = if (mViewModel.inTeamLib) {
            getString(R.string.team_space)
        } else {
            getString(R.string.personal_space)
        }

        // type
        val typeList = mViewModel.typeList
        binding.fileTypeContainer.visibility = typeList.isNotEmpty().toVisibility()
        // The container is visible whenever typeList is non-empty, yet getTypeText can return an
        // empty string for a partial set of types.
        binding.tvTypeInfo.text = getTypeText(typeList)

        // taken time
        val duration = mViewModel.takenTime
        // A null takenTime hides the section and leaves the previous text untouched.
        binding.takenTimeContainer.visibility = (duration != null).toVisibility()
        duration?.let {
            binding.tvTakenTimeInfo.text = getTakenTimeText(duration)
        }

        // keyword
        val keywordList = mViewModel.keyword
        binding.keywordContainer.visibility = keywordList.isNotEmpty().toVisibility()
        if (keywordList.isNotEmpty()) {
            val keywordTagAdapter = TagAdapter(this, keywordList, R.layout.tag_condition)
            binding.tagKeyword.adapter = keywordTagAdapter
        }
        // Each policy value supplies a string resource id, so the label text follows the value
        // held by the view model.
        binding.keywordPolicy.text = getString(mViewModel.keywordPolicy.stringId)

        // people
        val peopleList = mViewModel.peopleTableList
        binding.peopleContainer.visibility = peopleList.isNotEmpty().toVisibility()
        if (peopleList.isNotEmpty()) {
            // PeopleAdapter was given the view model in initProvider and reads peopleTableList
            // from it. A notify is enough here, with no new list handed over.
            mPeopleAdapter.notifyDataSetChanged()
        }
        binding.peoplePolicy.text = getString(mViewModel.peoplePolicy.stringId)

        // concepts
        val conceptList = mViewModel.conceptList
        binding.conceptContainer.visibility = conceptList.isNotEmpty().toVisibility()
        if (conceptList.isNotEmpty()) {
            val conceptTagAdapter = TagAdapter(this, conceptList, R.layout.tag_condition)
            binding.tagConcepts.adapter = conceptTagAdapter
        }
        binding.conceptsPolicy.text = getString(mViewModel.conceptPolicy.stringId)

        // location
        val locationList = mViewModel.locationList
        binding.locationContainer.visibility = locationList.isNotEmpty().toVisibility()
        if (locationList.isNotEmpty()) {
            val locationTagAdapter = TagAdapter(this, locationList, R.layout.tag_condition)
            binding.tagLocation.adapter = locationTagAdapter
        }

        // rating
        val ratingList = mViewModel.ratingList
        binding.ratingContainer.visibility = ratingList.isNotEmpty().toVisibility()
        if (ratingList.isNotEmpty()) {
            val ratingTagAdapter = TagAdapter(this, ratingList, R.layout.tag_condition)
            binding.tagRating.adapter = ratingTagAdapter
        }

        // tag
        val tagList = mViewModel.tagList
        binding.tagsContainer.visibility = tagList.isNotEmpty().toVisibility()
        if (tagList.isNotEmpty()) {
            val tagTagAdapter = TagAdapter(this, tagList, R.layout.tag_condition)
            binding.tagTags.adapter = tagTagAdapter
        }
        binding.tagsPolicy.text = getString(mViewModel.tagPolicy.stringId)

        // camera
        val cameraList = mViewModel.cameraList
        binding.cameraContainer.visibility = cameraList.isNotEmpty().toVisibility()
        if (cameraList.isNotEmpty()) {
            val cameraTagAdapter = TagAdapter(this, cameraList, R.layout.tag_condition)
            binding.tagCamera.adapter = cameraTagAdapter
        }

        // lens
        val lensList = mViewModel.lensList
        binding.lensContainer.visibility = lensList.isNotEmpty().toVisibility()
        if (lensList.isNotEmpty()) {
            val lensTagAdapter = TagAdapter(this, lensList, R.layout.tag_condition)
            binding.tagLens.adapter = lensTagAdapter
        }

        // exposuretime
        val exposureTimeList = mViewModel.exposureTimeList
        binding.exposureTimeContainer.visibility = exposureTimeList.isNotEmpty().toVisibility()
        if (exposureTimeList.isNotEmpty()) {
            val exposureTimeTagAdapter = TagAdapter(this, exposureTimeList, R.layout.tag_condition)
            binding.tagExposureTime.adapter = exposureTimeTagAdapter
        }

        // focallength
        val focalLengthList = mViewModel.focalLengthList
        binding.focalLengthContainer.visibility = focalLengthList.isNotEmpty().toVisibility()
        if (focalLengthList.isNotEmpty()) {
            val focalLengthTagAdapter = TagAdapter(this, focalLengthList, R.layout.tag_condition)
            binding.tagFocalLength.adapter = focalLengthTagAdapter
        }

        // aperture
        val apertureList = mViewModel.apertureList
        binding.apertureContainer.visibility = apertureList.isNotEmpty().toVisibility()
        if (apertureList.isNotEmpty()) {
            val apertureTagAdapter = TagAdapter(this, apertureList, R.layout.tag_condition)
            binding.tagAperture.adapter = apertureTagAdapter
        }

        // iso
        val isoList = mViewModel.isoList
        binding.isoContainer.visibility = isoList.isNotEmpty().toVisibility()
        if (isoList.isNotEmpty()) {
            val isoTagAdapter = TagAdapter(this, isoList, R.layout.tag_condition)
            binding.tagIso.adapter = isoTagAdapter
        }
    }

    /**
     * Photos count when ALL_PHOTO is present or when all four photo subtypes are present, and
     * video works the same way with its two subtypes. For example, [NORMAL_PHOTO, BURST, PHOTO360,
     * LIVE, ALL_VIDEO] yields the photos string, a comma, then the video string. [NORMAL_PHOTO,
     * BURST] yields an empty string.
     */
    private fun getTypeText(typeList: List<ConditionInfoViewModel.ConditionItemType>): String {
        val resultText = StringBuilder()
        if (typeList.contains(ConditionInfoViewModel.ConditionItemType.ALL_PHOTO) ||
            (typeList.contains(ConditionInfoViewModel.ConditionItemType.NORMAL_PHOTO) &&
                    typeList.contains(ConditionInfoViewModel.ConditionItemType.BURST) &&
                    typeList.contains(ConditionInfoViewModel.ConditionItemType.PHOTO360) &&
                    typeList.contains(ConditionInfoViewModel.ConditionItemType.LIVE))
        ) {
            resultText.append(getString(R.string.str_photos))
        }
        if (typeList.contains(ConditionInfoViewModel.ConditionItemType.ALL_VIDEO) ||
            (typeList.contains(ConditionInfoViewModel.ConditionItemType.NORMAL_VIDEO) &&
                    typeList.contains(ConditionInfoViewModel.ConditionItemType.VIDEO360))
        ) {
            // The separator is added only when the photos text was appended, so a video-only list
            // has no leading comma.
            if (resultText.isNotEmpty()) {
                resultText.append(", ")
            }
            resultText.append(getString(R.string.str_video))
        }
        return resultText.toString()
    }

    // Start and end times are in seconds; convert them to epoch days for display.
    private fun getTakenTimeText(takenTime: ConditionDurationFilter): String {
        // A null startTime leaves this empty, so only the end date is shown after the tilde.
        var startDateStr = ""
        takenTime.startTime?.let {
            // The division uses Long arithmetic, so it truncates to whole days counted from the
            // epoch in UTC, not local time. For example, 1,000,000 seconds / 86,400 gives 11,
            // which is 1970-01-12. A null from DateUtil falls back to an empty string.
            startDateStr = LocalDate.ofEpochDay(it / 60 / 60 / 24).let { date ->
                DateUtil.getDateString(date, true) ?: ""
            }
        }

        var endDateStr = ""
        takenTime.endTime?.let {
            endDateStr = LocalDate.ofEpochDay(it / 60 / 60 / 24).let { date ->
                DateUtil.getDateString(date, true) ?: ""
            }
        }

        // trim only strips the outer spaces. With start only the result is "start ~", with end
        // only it is "~ end", and with neither it is "~".
        return "$startDateStr ~ $endDateStr".trim()
    }
}
