/*
 * Keeps a checkbox in step with the stored share-analytics setting and applies changes to it. Init
 * loads the stored state into isChecked. Each bind registers this object as the checkbox listener
 * and fills the title and a summary whose privacy-statement label is linked. A toggle first writes
 * the choice through ShareAnalyticUtils, then passes it to FirebaseAnalyticsUtil's collection
 * switch.
 */
package com.zalvono.projectkailash.ui.preference

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceViewHolder
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.util.ShareAnalyticUtils
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsUtil
import com.zalvono.projectkailash.widget.ToggleImageView

/**
 * A checkbox preference for sharing analytics, with a link to the privacy statement.
 */
class ShareAnalyticsPreference(context: Context, attrs: AttributeSet?) :
    CheckBoxPreference(context, attrs), ToggleImageView.OnCheckedChangeListener {
    companion object {
        private const val PRIVACY_STATEMENT_LINK =
            "https://www.vendor.example/company/legal/privacy"
    }

    init {
        // The initial check state comes from storage, not from this preference's own persisted
        // value.
        this.isChecked = ShareAnalyticUtils.isEnableShareAnalytics(this.context)
    }

    override fun onCheckedChanged(buttonView: ToggleImageView, isChecked: Boolean) {
        // The stored flag is written before Firebase collection is switched, so both follow the
        // same isChecked value.
        ShareAnalyticUtils.setEnableShareAnalytics(context, isChecked)
        FirebaseAnalyticsUtil(context).setAnalyticsCollectionEnabled(isChecked)
    }
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The layout must supply a ToggleImageView at android.R.id.checkbox, otherwise this cast
        // throws ClassCastException.
        val checkbox = holder.findViewById(android.R.id.checkbox) as ToggleImageView
        // Runs on every bind; because the listener is this object, rebinding replaces it with the
        // same instance.
        checkbox.setOnCheckedChangeListener(this)
        val sHrefLabel = context.getString(R.string.privacy_statement)
        // The label is placed into the summary text so that the same label can be handed to
        // Utils.getUrlSpan with the link.
        val summary = String.format(context.getString(R.string.share_analytics_desc), sHrefLabel)
        (holder.findViewById(android.R.id.title) as TextView).apply {
            visibility = View.VISIBLE
            // The title is formatted with the app's full name as its argument.
            text = String.format(
                this@ShareAnalyticsPreference.context.getString(R.string.share_analytics),
                this@ShareAnalyticsPreference.context.getString(R.string.app_full_name)
            )
        }
        (holder.findViewById(android.R.id.summary) as TextView).apply {
            visibility = View.VISIBLE
            text = Utils.getUrlSpan(summary, sHrefLabel, PRIVACY_STATEMENT_LINK)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
