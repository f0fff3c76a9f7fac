/*
 * Hosts one settings screen at a time in settings_content. It picks the first fragment from the
 * intent's type extra and implements PreferencePresentContract, so fragments can swap screens and
 * change the shared toolbar. Callers build the intent with one of the companion factory methods.
 */
package com.zalvono.projectkailash.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ActivityPrefSettingBinding
import com.zalvono.projectkailash.ui.BaseActivity

class PrefSettingsActivity : BaseActivity(),
    PreferencePresentContract {
    private var mToolbar: Toolbar? = null
    private var mType = TYPE_GENERAL_SETTING
    private lateinit var binding: ActivityPrefSettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            // A missing extra or an unknown value falls through to the general settings screen.
            mType = intent.getIntExtra(KEY_TYPE, TYPE_GENERAL_SETTING)
        }
        binding = ActivityPrefSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mToolbar = binding.toolbar
        mToolbar?.setNavigationIcon(R.drawable.bt_back)
        // Routes the toolbar arrow or close icon through the normal back handling, so it pops
        // fragments before finishing.
        mToolbar?.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        mToolbar?.setTitle(R.string.settings)

        // After recreation the fragment manager restores the shown fragments, so this check stops
        // a second copy from being added.
        if (supportFragmentManager.fragments.isEmpty()) {
            val fragment = when (mType) {
                TYPE_LOGIN_SETTING -> PrefLoginSettingsFragment()
                // Passing true makes that screen show the close icon and confirm before disabling.
                TYPE_AUTO_GENERATE_THUMBNAIL -> PrefGenerateThumbnailFragment.newInstance(true)
                else -> PrefGeneralSettingsFragment()
            }

            switchPreferenceFragment(fragment)
        }
    }

    override fun switchPreferenceFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // The first fragment is not put on the back stack, so back from it finishes the activity;
        // later screens go on the stack, so back returns to the previous one.
        if (supportFragmentManager.fragments.any()) transaction.addToBackStack(null)
        transaction.replace(R.id.settings_content, fragment).commit()
    }

    override fun setToolbarTitle(titleRes: Int) {
        mToolbar?.title = getString(titleRes)
    }

    override fun setToolbarNavIcon(iconRes: Int) {
        mToolbar?.setNavigationIcon(iconRes)
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val TYPE_GENERAL_SETTING = 0
        private const val TYPE_LOGIN_SETTING = 1
        private const val TYPE_AUTO_GENERATE_THUMBNAIL = 2

        fun getGeneralSettingsIntent(context: Context): Intent {
            return getIntent(context, TYPE_GENERAL_SETTING)
        }

        fun getLoginSettingsIntent(context: Context): Intent {
            return getIntent(context, TYPE_LOGIN_SETTING)
        }

        fun getGenerateThumbnailSettingsIntent(context: Context): Intent {
            return getIntent(context, TYPE_AUTO_GENERATE_THUMBNAIL)
        }

        /**
         * Each public factory method differs only in the type value put under KEY_TYPE.
         */
        private fun getIntent(context: Context, type: Int): Intent {
            return Intent(context, PrefSettingsActivity::class.java).apply {
                putExtra(KEY_TYPE, type)
            }
        }
    }
}
