/*
 * Shows the app's version in a text view, built from the installed package's version name and
 * version code. onCreateView inflates the layout and passes its version TextView to setVersion
 * before returning the root.
 */
package com.zalvono.projectkailash.ui.settings.fragments

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.Fragment
import com.zalvono.projectkailash.databinding.FragmentVersionBinding
import com.zalvono.string.R
import java.util.Locale

class VersionFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentVersionBinding.inflate(layoutInflater)
        setVersion(binding.version)
        return binding.root
    }

    private fun setVersion(textView: TextView) {
        // If the package lookup throws NameNotFoundException, pInfo becomes null.
        val pInfo = try {
            textView.context.packageManager?.getPackageInfo(
                textView.context.packageName ?: "com.zalvono.projectkailash",
                0
            )
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        // The code is zero-padded to at least three digits: version name "2.4.1" with code 7 gives
        // "2.4.1-007". A null pInfo leaves versionName null.
        val versionName = pInfo?.run {
            String.format(
                Locale.getDefault(),
                "%s-%03d",
                this.versionName,
                PackageInfoCompat.getLongVersionCode(pInfo)
            )
        }

        // When versionName is null, the %s format turns it into the text "null" after the version
        // label.
        textView.text = String.format("%s %s", getString(R.string.version), versionName)
    }
}
