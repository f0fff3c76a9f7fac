/*
 * Hosts a single action-menu page chosen by the launching intent's extras, which the companion
 * helpers build, and closes itself when preferences change. The extras become the first fragment's
 * arguments. After any preference change, the listener pops the current sub page, or finishes the
 * activity when no page is on the back stack. playSlideshow closes it with RESULT_OK for the
 * caller.
 */
package com.zalvono.projectkailash.ui.actionmenu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.items.SmartAlbumType
import com.zalvono.projectkailash.util.popBackStackIfSaveStateChecked
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class ActionMenuActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var prefManager: PreferenceManager

    private val prefChangedListener by lazy { PrefChangedListener() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_action_menu)
        setupFragment()
        // Registered with this activity as owner; every change, whatever its key, runs
        // popCurrentFragment.
        prefManager.observePrefChangedListener(this, prefChangedListener)
    }

    private fun setupFragment() {
        val args = intent.extras
        // Finishes instead of showing a page when the extras are the shared empty bundle instance.
        if (args != Bundle.EMPTY) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings_fragment, ActionMenuFragment::class.java, args)
                .commit()
        } else {
            finish()
        }
    }

    fun playSlideshow() {
        setResult(RESULT_OK)
        finish()
    }

    private fun popCurrentFragment() {
        // With one or more back stack entries the top entry is popped through the util helper;
        // with zero entries the activity finishes, so a change made on a top-level page closes the
        // menu.
        supportFragmentManager.takeIf { it.backStackEntryCount > 0 }?.apply {
            popBackStackIfSaveStateChecked(this)
        } ?: finish()
    }

    companion object {
        fun getSwitchSpaceIntent(context: Context, type: SmartAlbumType? = null) =
            getStartIntent(context, ActionMenuFragment.getSwitchSpaceBundle(type))

        fun getChangeSortingIntent(context: Context, page: SortingManager.Page) =
            getStartIntent(context, ActionMenuFragment.getChangeSortingBundle(page))

        fun getPlaySlideshowIntent(context: Context) =
            getStartIntent(context, ActionMenuFragment.getSlideshowBundle())

        /**
         * All public builders end here, so the fragment bundle travels as intent extras and
         * reaches setupFragment as the fragment's arguments.
         */
        private fun getStartIntent(context: Context, bundle: Bundle): Intent {
            val intent = Intent(context, ActionMenuActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }

    inner class PrefChangedListener : Observer<String> {
        override fun onChanged(key: String) {
            popCurrentFragment()
        }
    }
}
