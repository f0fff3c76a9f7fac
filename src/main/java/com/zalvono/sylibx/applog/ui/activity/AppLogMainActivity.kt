/*
 * Shows one scrolling list built from the launch intent. Each info section gives a header row and
 * then one row per item, with title and value. The optional custom section follows, and its rows
 * open the item's intent when tapped. Both sources are read from the extras lazily, so each is
 * read once per activity instance. A private adapter maps each row kind to its own layout, using
 * the layout id as the view type.
 */
package com.zalvono.sylibx.applog.ui.activity

import android.content.ActivityNotFoundException
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.sylibx.applog.ui.R
import com.zalvono.sylibx.applog.ui.data.CustomSection
import com.zalvono.sylibx.applog.ui.data.InfoSection
import com.zalvono.sylibx.applog.ui.interfaces.IInfoSectionHolder
import com.zalvono.sylibx.applog.ui.ktx.toInfoSectionArgument

/**
 * The log setting screen: the info sections and the custom section that the app passed in the
 * extras (see SyLogUi.getLaunchSettingIntent), one row per line.
 */
class AppLogMainActivity : AppCompatActivity(), IInfoSectionHolder {

    /**
     * Read on first use, in buildRows. getInfoSections hands the same list to anyone asking
     * through IInfoSectionHolder.
     */
    private val sections: List<InfoSection> by lazy {
        intent.extras.toInfoSectionArgument().infoList
    }

    private val customSection: CustomSection? by lazy {
        // A missing extra gives null, and then no custom section is shown.
        IntentCompat.getSerializableExtra(intent, EXTRA_CUSTOM_ARGUMENTS, CustomSection::class.java)
    }

    override fun getInfoSections(): List<InfoSection> = sections

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.applog_activity_main)

        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.applog_navi_close)
            setNavigationOnClickListener { finish() }
        }
        findViewById<TextView>(R.id.toolbar_title).setText(R.string.applog_log_setting)

        val container = findViewById<ViewGroup>(R.id.fragment_container)
        // Inflated with attachToRoot false and then added, so the container's layout params apply
        // while addView does the attaching.
        val settings = layoutInflater.inflate(R.layout.applog_fragment_settings, container, false)
        container.addView(settings)
        settings.findViewById<RecyclerView>(R.id.recyclerView).apply {
            // The rows are built once here. A recreated activity rebuilds them from the same
            // intent.
            layoutManager = LinearLayoutManager(this@AppLogMainActivity)
            adapter = SettingAdapter(buildRows())
        }
    }

    /**
     * Example: one info section with two items and a custom section with one item give Header,
     * Info, Info, Header, Custom.
     */
    private fun buildRows(): List<Row> {
        val rows = mutableListOf<Row>()
        for (section in getInfoSections()) {
            rows.add(Row.Header(section.title))
            section.items.forEach { rows.add(Row.Info(it)) }
        }
        customSection?.let { section ->
            rows.add(Row.Header(section.title))
            section.items.forEach { rows.add(Row.Custom(it)) }
        }
        return rows
    }

    /**
     * Each row kind carries its layout id, which doubles as its view type. Rows of the same kind
     * share recycled views, and onCreateViewHolder can inflate straight from viewType.
     */
    private sealed class Row(val layout: Int) {
        class Header(val title: String) : Row(R.layout.applog_setting_item_section_header)
        class Info(val item: InfoSection.Item) : Row(R.layout.applog_setting_item_section_item)
        class Custom(val item: CustomSection.Item) : Row(R.layout.applog_setting_item_custom_item)
    }

    private inner class SettingAdapter(private val rows: List<Row>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = rows.size

        override fun getItemViewType(position: Int): Int = rows[position].layout

        /**
         * viewType is a layout resource id, so it is inflated directly. The holder is a bare
         * wrapper, and views are looked up again on each bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            // Only Custom rows set a click listener. Views are recycled only within their own
            // type, so a Header or Info view never carries a listener over.
            when (val row = rows[position]) {
                is Row.Header -> view.findViewById<TextView>(R.id.section_name).text = row.title
                is Row.Info -> {
                    view.findViewById<TextView>(R.id.item_title).text = row.item.title
                    view.findViewById<TextView>(R.id.item_value).text = row.item.value
                }
                is Row.Custom -> {
                    view.findViewById<TextView>(R.id.item_title).text = row.item.title
                    // The listener captures this row's item; a rebound view gets a new listener
                    // for its new item.
                    view.setOnClickListener { openCustomItem(row.item) }
                }
            }
        }
    }

    /**
     * Both failures are swallowed, so a tap on an unusable entry leaves the screen as it is
     * instead of ending it.
     */
    private fun openCustomItem(item: CustomSection.Item) {
        try {
            startActivity(item.toIntent())
        } catch (e: ActivityNotFoundException) {
            // Nothing on the device handles the entry's intent.
        } catch (e: java.net.URISyntaxException) {
            // The entry's intent could not be read back.
        }
    }

    companion object {
        /**
         * Extra key for the CustomSection; it must match the key used when the launch intent is
         * built.
         */
        private const val EXTRA_CUSTOM_ARGUMENTS = "custom_arguments"
    }
}
