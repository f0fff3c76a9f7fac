/*
 * Hosts the face selection grid. The selected ids live in ConfirmFaceManager and are changed
 * through the view model, which the adapter uses as its provider. Each toggle comes back through
 * toggleFaceLiveData to refresh one cell, the title thumbnail and the Next item. Next starts
 * RenamePersonActivity, and an OK result from it is passed on to this screen's caller.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityConfirmFaceBinding
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.sylibx.ui.style.InsetsHelper.Direction
import com.zalvono.sylibx.ui.style.InsetsHelper.applyWindowInsets
import javax.inject.Inject

/**
 * Lists the faces found in the photos picked in a person album, all selected at first. The user
 * unselects the faces that do stay with the person; the next step names the selected ones as a
 * new person or merges them into another person (RenamePersonActivity in SEPARATE mode). The face
 * list comes from ConfirmFaceManager, filled before this screen starts.
 */
class ConfirmFaceActivity : BaseActivity() {

    private lateinit var binding: ActivityConfirmFaceBinding

    /**
     * It needs initProvider before it is attached; setupView does both, in that order.
     */
    @Inject
    lateinit var mAdapter: ConfirmFaceAdapter
    /**
     * Assigned in onCreate before setupView, which reads it.
     */
    lateinit var mViewModel: ConfirmFaceViewModel

    // Once the faces are separated or merged, this screen has nothing left to confirm.
    private val separateFaceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancel, or any other result, keeps this screen open with its current selection.
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK, it.data)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmFaceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mViewModel = ViewModelProvider(this, viewModelFactory).get(ConfirmFaceViewModel::class.java)
        // -1 when the activity was started without the extra.
        mViewModel.personId = intent.getLongExtra(KEY_PERSON_ID, -1L)

        // Must come after the view model is created, because setupView binds the thumbnail and
        // gives the view model to the adapter.
        setupView()

        // Each emission is the id of a toggled face. The adapter's clicks reach the view model
        // through initProvider(mViewModel).
        mViewModel.toggleFaceLiveData.observe(this) { faceId ->
            mAdapter.notifyFaceToggled(faceId)
            // The title thumbnail follows the first selected face.
            val firstSelectedId = mViewModel.confirmFaceManager.getFirstSelectedFaceItem()?.id ?: -1L
            // Example: faces 5 and 7 are selected and 5 is in the title. Unselecting 5 makes 7 the
            // first selected face, so the title is bound again. Unselecting 7 instead leaves 5
            // first, and the rebind is skipped. With nothing selected the id is -1.
            if (firstSelectedId != mViewModel.currentTitleFaceId) {
                mViewModel.bindThumbnail(binding.thumbTitle)
            }
            // Makes onPrepareOptionsMenu run again, so Next is enabled only while a face is still
            // selected.
            invalidateOptionsMenu()
        }
    }

    private fun setupView() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.bt_back)
        binding.toolbar.setNavigationOnClickListener {
            this.finish()
        }
        binding.appBarLayout.applyWindowInsets(Direction.HORIZONTAL)
        binding.toolbar.title = getString(R.string.str_confirm_face)

        mViewModel.bindThumbnail(binding.thumbTitle)

        // Must come before the adapter is set, because binding reads the provider's lateinit
        // field.
        mAdapter.initProvider(mViewModel)
        // The column count comes from a resource, so it can differ by configuration.
        binding.recyclerView.layoutManager =
            GridLayoutManager(this, resources.getInteger(R.integer.people_album_row_count))
        binding.recyclerView.adapter = mAdapter
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_confirm_face, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Nothing to separate while no face is selected.
        menu?.findItem(R.id.action_next)?.isEnabled = mViewModel.confirmFaceManager.checkIdSet.isNotEmpty()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_next) {
            // The selected ids are not put in the intent; they stay in ConfirmFaceManager.
            separateFaceLauncher.launch(
                RenamePersonActivity.getSeparateIntent(this, mViewModel.personId, mViewModel.inTeamLib)
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val KEY_PERSON_ID = "person_id"

        fun getIntent(context: Context, personId: Long): Intent {
            return Intent(context, ConfirmFaceActivity::class.java).apply {
                putExtra(KEY_PERSON_ID, personId)
                // Callers start this from a view model with any context.
                if (context !is Activity) {
                    // startActivity from a context that is not an activity needs NEW_TASK. This
                    // assignment replaces any flags that were set before.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
        }
    }
}
