/*
 * Hosts the analytics preference screen. onCreate turns on edge-to-edge drawing, installs the
 * toolbar as the action bar with an up arrow, and puts AnalyticsPreferenceFragment into the
 * container view; the up arrow is then handled as a back press.
 */
package com.zalvono.sylibx.gdprhelper.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zalvono.sylibx.gdprhelper.R
import com.zalvono.sylibx.ui.style.InsetsHelper

class AnalyticsPreferenceActivity : AppCompatActivity() {
    private var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        InsetsHelper.enableEdgeToEdge(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gdpr_prefs_activity_layout)

        toolbar = findViewById(R.id.toolbar)
        toolbar?.run {
            setTitle(R.string.lib_gdpr_udc_page_title)
            setSupportActionBar(this)

            // Pad the toolbar for the top and side system insets
            InsetsHelper.applyWindowInsets(
                this,
                InsetsHelper.Direction.TOP.or(InsetsHelper.Direction.HORIZONTAL)
            )
        }
        // supportActionBar can be null, for example when no toolbar was found and the theme
        // supplies none, so the up arrow is only enabled when a bar exists.
        val actionbar = supportActionBar
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true)
        }

        // replace first removes any fragment already in R.id.container, then adds this new one.
        val frag = AnalyticsPreferenceFragment()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, frag)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the up arrow enabled above. It goes through the back dispatcher so it
        // acts like the system back action, and returning true marks it as handled.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
