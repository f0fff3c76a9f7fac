package com.zalvono.projectkailash.photobackup.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivitySleepBackupEntryBinding
import com.zalvono.projectkailash.upload.UploadTaskManager
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Entry of the SleepBackup feature: tells what sleep-time backup needs and how many items are
 * left, then starts SleepBackupActivity.
 */
class SleepBackupEntryActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var firebaseAnalyticsHelper: FirebaseAnalyticsHelper

    @Inject
    lateinit var uploadTaskManager: UploadTaskManager

    @Inject
    lateinit var backupStatus: PBStatusLiveData

    private lateinit var mBinding: ActivitySleepBackupEntryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivitySleepBackupEntryBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        mBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        uploadTaskManager.unCompletedCountLiveData.observe(this) {
            updateItemsLeft(it)
        }

        mBinding.btnStart.setOnClickListener {
            firebaseAnalyticsHelper.logStartSleepBackup(uploadTaskManager.unCompletedCountLiveData.value ?: 0)
            startActivity(SleepBackupActivity.getStartIntent(this))
            finish()
        }
    }

    private fun updateItemsLeft(count: Int) {
        val str = getString(
            if (count <= 1) {
                R.string.str_you_have_items_left
            } else {
                R.string.str_you_have_items_left_plurals
            }
        )
        mBinding.tvItemsLeft.text = String.format(str, count)
        mBinding.tvItemsLeft.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, SleepBackupEntryActivity::class.java)
        }
    }
}
