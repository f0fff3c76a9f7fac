/*
 * Renders a preference summary in which a label is substituted into the summary's format string
 * and, when a link is configured, made into a clickable URL span. The init block reads two link
 * strings and a label resource from styled attributes once. onBindViewHolder calls getDescription,
 * which asks getURLSpanByFlavor for the link, and installs LinkMovementMethod so the span reacts
 * to taps.
 */
package com.zalvono.projectkailash.ui.preference

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.zalvono.projectkailash.R

/**
 * A custom preference that shows the link for learning more.
 */
class LearnMorePreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {
  private val href: String
  private val hrefChina: String
  @StringRes
  private val hrefLabel: Int

  init {
    // Values are read by index 0 to 2 from the DescriptionPreference styleable; a missing string
    // becomes empty and a missing label becomes 0, and a 0 label leaves the summary unformatted.
    val ta = context.obtainStyledAttributes(attrs, R.styleable.DescriptionPreference)
    href = ta.getString(0) ?: ""
    hrefChina = ta.getString(1) ?: ""
    hrefLabel = ta.getResourceId(2, 0)
    ta.recycle()
  }

  override fun onBindViewHolder(holder: PreferenceViewHolder) {
    super.onBindViewHolder(holder)
    (holder.findViewById(android.R.id.summary) as? TextView)?.apply {
      text = getDescription()
      // Without LinkMovementMethod the URLSpan is drawn but taps are not routed to it.
      movementMethod = LinkMovementMethod.getInstance()
      // Remove the item background
      holder.itemView.background = null
    }
  }

  private fun getDescription(): CharSequence? =
    summary
      ?.toString()
      ?.let { summary ->
        if (hrefLabel != 0) {
          val label = context.getString(hrefLabel)
          // For example, summary "Read %s here" with label "Help" gives "Read Help here", and the
          // span covers indices 5 to 9.
          val text: CharSequence = String.format(summary, label)
          getURLSpanByFlavor()
            ?.let { span ->
              val startIndex = text.indexOf(label)
              val endIndex = startIndex + label.length
              // The label is missing when the format string has no placeholder, so the plain text
              // is returned.
              if (startIndex < 0) {
                text
              } else {
                SpannableStringBuilder(text).apply {
                  setSpan(span, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
              }
            } ?: text
        } else {
          summary
        }
      } ?: summary

  private fun getURLSpanByFlavor(): URLSpan? = when {
    // hrefChina wins over href; when both are empty the result is null and no link is added.
    hrefChina.isNotEmpty() -> URLSpan(hrefChina)
    href.isNotEmpty() -> URLSpan(href)
    else -> null
  }
}
