/*
 * A settings entry that shows the app's version and notifies a listener after three clicks. Each
 * constructor calls init, which sets the title and builds the summary from the package's version
 * name and code. It then binds a click-counting handler to this preference.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import androidx.core.content.pm.PackageInfoCompat
import androidx.preference.Preference
import com.zalvono.projectkailash.R
import com.zalvono.sylibx.applog.ui.util.EasterEggHandler
import java.util.Locale

class VersionPreference : Preference {

    fun interface EasterEggListener {
        fun onEasterEggActivated()
    }

    private var mEasterEggListener: EasterEggListener? = null
    /**
     * The handler passes an Int to this callback, and only a value of 0 reaches the listener.
     */
    private val mEasterEggHandler = EasterEggHandler(clickOccurrences = 3, onEasterEggActivated = {
        if (it == 0) {
            mEasterEggListener?.onEasterEggActivated()
        }
    })

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        setTitle(R.string.str_version)
        try {
            val manager: PackageManager? = context.packageManager
            // The package name is used as the lookup key, with a fixed name if the context returns
            // null.
            val info = manager?.getPackageInfo(context.packageName ?: "com.zalvono.projectkailash", 0)
            info?.let {
                // For example, versionName "1.2" with code 7 gives "1.2-007(China)"; the code is
                // zero-padded to three digits, and longer codes print in full.
                summary = String.format(Locale.getDefault(), "%s-%03d", it.versionName, PackageInfoCompat.getLongVersionCode(it)) + "(China)"
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package cannot be found, the summary is left empty.
            summary = ""
        }
        // Binding comes after the title and summary are set and runs in every constructor.
        mEasterEggHandler.bind(this)
    }

    companion object {
        /**
         * The flavour mark at the end of the version summary.
         */
        const val VERSION_POSTFIX = "(China)"
    }

    fun setEasterEggListener(runnable: () -> Unit) {
        // A later call replaces the earlier listener.
        mEasterEggListener = EasterEggListener { runnable() }
    }
}
