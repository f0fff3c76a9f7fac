/*
 * Lets the user name or rename a person in a smart album, or separate faces into a named person,
 * and offers other people to merge with. The launching screen builds an intent with
 * getRenameIntent or getSeparateIntent, whose extras set the view model's person id, name, method
 * and team-library flag. The view model supplies the people list and acts as the search box's
 * query listener, and the adapter reports choices back through CallbackListener. Each action runs
 * on Dispatchers.IO, refreshes the affected people, then leaves smart-album selection mode and
 * finishes with RESULT_OK.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityRenamePersonBinding
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.ui.BaseActivity
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.capitalizeWords
import com.zalvono.projectkailash.widget.SimpleAlertDialog
import com.zalvono.sylibx.ui.style.InsetsHelper.Direction
import com.zalvono.sylibx.ui.style.InsetsHelper.applyWindowInsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Receives adapter callbacks: onRenamePerson for the typed name and onSelectPerson for an existing
 * person to merge with.
 */
class RenamePersonActivity
: BaseActivity(), RenamePersonAdapter.CallbackListener {

    private lateinit var binding: ActivityRenamePersonBinding

    @Inject
    lateinit var mAdapter: RenamePersonAdapter
    // Not injected; initViewModel creates it from viewModelFactory, so nothing may read it before
    // onCreate has called initViewModel.
    lateinit var mViewModel: RenamePersonViewModel
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mLoadingPanel: View

    private lateinit var mProgressDialog: SimpleAlertDialog

    // Its request status drives the busy dialog observed in onCreate.
    @Inject
    lateinit var personProgressStatusHelper: PersonProgressStatusHelper

    // BaseActivity Implementation ==================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        // initView must run first because later steps read binding, and initViewModel must run
        // before setupView because the title and adapter read the method and view model.
        super.onCreate(savedInstanceState)
        initView()
        initViewModel()
        setupView()

        // Each new people list redraws the whole adapter and may swap the loading panel for the
        // list.
        mViewModel.displayPeopleListLiveData.observe(this) {
            mAdapter.notifyDataSetChanged()
            refreshLoadingPanelVisibility()
        }

        personProgressStatusHelper.reqStatusLiveData.observe(this) {
            when (it) {
                // Any status other than BUSY dismisses the dialog, so posting idle is enough to
                // close it.
                PersonProgressStatusHelper.ProgressStatus.BUSY -> mProgressDialog.showIfNotShowing(supportFragmentManager)
                else -> mProgressDialog.dismissIfShowing(supportFragmentManager)
            }
        }
    }

    // Members Function =============================================================================

    private fun initView() {
        binding = ActivityRenamePersonBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    private fun initViewModel() {
        mViewModel = ViewModelProvider(this, viewModelFactory)
            .get(RenamePersonViewModel::class.java)

        // Without extras the view model keeps its own defaults, and missing keys fall back to -1,
        // an empty name and method key 0.
        intent.extras?.let {
            mViewModel.personId = it.getLong(KEY_PERSON_ID, -1L)
            mViewModel.personName = it.getString(KEY_NAME, "")
            mViewModel.method =
                RenamePersonViewModel.Method.fromKey(it.getInt(KEY_METHOD, 0))
            mViewModel.inTeamLib = it.getBoolean(KEY_IN_TEAM_LIB, false)
        }
    }

    private fun setupView() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.bt_back)
        binding.toolbar.setNavigationOnClickListener {
            this.finish()
        }
        binding.appBar.applyWindowInsets(Direction.HORIZONTAL)

        // In separate mode the title is always the naming string, and without a name both modes
        // show the same title.
        binding.toolbar.title =
            getString(
                if (mViewModel.method == RenamePersonViewModel.Method.SEPARATE) {
                    R.string.str_name_person
                } else {
                    // for renaming, show "Change Name" if the source person is not anonymous
                    if (mViewModel.personName.isNotEmpty()) {
                        R.string.str_change_name
                    } else {
                        R.string.str_name_person
                    }
                }
            ).capitalizeWords()

        // Created here but shown only by the status observer.
        mProgressDialog = SimpleAlertDialog.createProgressDialog(DIALOG_BUSY_PROGRESS, getString(R.string.processing))
        mLoadingPanel = binding.loadingPanel.root

        setRecyclerView()

        binding.searchBox.setOnQueryTextListener(mViewModel)
    }
    private fun setRecyclerView() {
        mRecyclerView = binding.recyclerView
        // The adapter gets the view model as its data source and this activity as its callback
        // listener.
        mAdapter.initProviders(mViewModel, this)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)
        ContextCompat.getDrawable(this, R.drawable.divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        mRecyclerView.addItemDecoration(dividerItemDecoration)
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mRecyclerView.adapter = mAdapter
        // Runs once at setup so the loading panel covers the list until the view model reports
        // isViewInited.
        refreshLoadingPanelVisibility()
    }
    private fun refreshLoadingPanelVisibility() {
        if (mViewModel.isViewInited) {
            mLoadingPanel.visibility = View.GONE
            mRecyclerView.visibility = View.VISIBLE
        } else {
            mLoadingPanel.visibility = View.VISIBLE
            mRecyclerView.visibility = View.GONE
        }
    }

    // Activity Implementation ======================================================================

    override fun onResume() {
        super.onResume()
        // Reloads the people list on every resume, not only on first creation.
        mViewModel.listPersonAlbum()
    }

    // CallbackListener =============================================================================

    override fun onRenamePerson() {
        // Rename runs renamePerson and then refreshes only this person's content, and finishes
        // only if both succeed. A throw at either step shows a snackbar and keeps the screen open.
        if (mViewModel.method == RenamePersonViewModel.Method.RENAME) {
            AppScope.launch(Dispatchers.IO) {
                try {
                    personProgressStatusHelper.postBusy()
                    mViewModel.renamePerson()
                    mViewModel.updatePeopleContent(listOf(mViewModel.personId))
                    // finish and the selection-mode change are switched to the main thread.
                    withContext(Dispatchers.Main) {
                        leaveSelectionModeAndFinish()
                    }
                } catch (t: Throwable) {
                    SnackbarHelper.showError(t)
                } finally {
                    // Runs on success and on failure, so the busy dialog closes either way.
                    personProgressStatusHelper.postIdle()
                }
            }
        } else {
            // Separate mode passes the current search text as the new name, and the refresh runs
            // only after separateFace calls back.
            mViewModel.confirmFaceManager.separateFace(mViewModel.searchText, 0L) {
                AppScope.launch(Dispatchers.IO) {
                    try {
                        mViewModel.updatePeopleContent(listOf(mViewModel.personId))
                        withContext(Dispatchers.Main) {
                            leaveSelectionModeAndFinish()
                        }
                    } catch (t: Throwable) {
                        SnackbarHelper.showError(t)
                    } finally {
                        personProgressStatusHelper.postIdle()
                    }
                }
            }
        }
    }
    // The merge target goes into the view model before the dialog opens, so the dialog's confirm
    // callback works on this person.
    override fun onSelectPerson(mergedPerson: PersonTable) {
        mViewModel.setupMergedPerson(mergedPerson)

        // Rename mode offers a merge dialog and reports the merged id back. Separate mode offers a
        // face confirmation and reports the default -1.
        val newDialog = if (mViewModel.method == RenamePersonViewModel.Method.RENAME) {
            MergePeopleDialogFragment.getMergePeopleInstance(false) {
                AppScope.launch(Dispatchers.IO) {
                    try {
                        // Both the source and the merge target are refreshed because a merge
                        // changes both.
                        mViewModel.updatePeopleContent(listOf(mViewModel.personId, mergedPerson.id))
                        withContext(Dispatchers.Main) {
                            leaveSelectionModeAndFinish(mergedId = mergedPerson.id)
                        }
                    } catch (t: Throwable) {
                        SnackbarHelper.showError(t)
                    } finally {
                        personProgressStatusHelper.postIdle()
                    }
                }
            }
        } else {
            MergePeopleDialogFragment.getConfirmFaceInstance {
                AppScope.launch(Dispatchers.IO) {
                    try {
                        mViewModel.updatePeopleContent(listOf(mViewModel.personId, mergedPerson.id))
                        withContext(Dispatchers.Main) {
                            leaveSelectionModeAndFinish()
                        }
                    } catch (t: Throwable) {
                        SnackbarHelper.showError(t)
                    } finally {
                        personProgressStatusHelper.postIdle()
                    }
                }
            }
        }
        newDialog.show(supportFragmentManager, "")
    }

    // Private Function =============================================================================

    private fun leaveSelectionModeAndFinish(mergedId: Long = -1L) {
        selectionModeManager.leaveSelectionMode(SelectionModeManager.Mode.SMART_ALBUM)
        setResult(RESULT_OK, intent)
        // The extra is written onto the same Intent object that was passed to setResult just
        // before.
        intent.putExtra(KEY_MERGED_ID, mergedId)
        this@RenamePersonActivity.finish()
    }

    // Companion Object =============================================================================

    companion object {
        /**
         * Identifier passed to createProgressDialog for the busy dialog.
         */
        private const val DIALOG_BUSY_PROGRESS = 0

        /**
         * Public so the caller can read the merged person's id from the result intent.
         */
        const val KEY_MERGED_ID = "id"
        private const val KEY_PERSON_ID = "person_id"
        private const val KEY_NAME = "name"
        private const val KEY_IN_TEAM_LIB = "in_team_lib"
        private const val KEY_METHOD = "method"
        /**
         * Only the rename intent carries a name, which the title logic uses to choose its wording.
         */
        fun getRenameIntent(
            context: Context,
            personId: Long,
            name: String,
            inTeamLib: Boolean
        ): Intent {
            val intent = Intent(context, RenamePersonActivity::class.java)
            intent.putExtra(KEY_METHOD, RenamePersonViewModel.Method.RENAME.key)
            intent.putExtra(KEY_PERSON_ID, personId)
            intent.putExtra(KEY_NAME, name)
            intent.putExtra(KEY_IN_TEAM_LIB, inTeamLib)
            return intent
        }

        /**
         * Carries no name, so personName reads as an empty string through the getString default.
         */
        fun getSeparateIntent(
            context: Context,
            personId: Long,
            inTeamLib: Boolean
        ): Intent {
            val intent = Intent(context, RenamePersonActivity::class.java)
            intent.putExtra(KEY_METHOD, RenamePersonViewModel.Method.SEPARATE.key)
            intent.putExtra(KEY_PERSON_ID, personId)
            intent.putExtra(KEY_IN_TEAM_LIB, inTeamLib)
            return intent
        }
    }
}
