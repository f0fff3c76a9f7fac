/*
 * Shows the settings side menu as a RecyclerView of category and setting rows built from
 * SettingsType.getAvailableItems. Each bound row carries its SettingsType as the view tag, and the
 * focus listener, the divider decoration and setItemLastFocused all read that tag. Focus changes
 * on setting rows go through HasFocusListener, which posts back to setItemLastFocused so that,
 * once focus leaves the list, only the last focused row keeps its custom state. Updates from
 * SettingSideMenuManager rebind the matching row.
 */
package com.zalvono.projectkailash.ui.settings

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.FragmentSettingsSideMenuBinding
import com.zalvono.projectkailash.databinding.ItemCategoryBinding
import com.zalvono.projectkailash.databinding.ItemSettingBinding
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.ui.lightbox.VideoInfoHelper as VideoPlayManager
import com.zalvono.projectkailash.util.SnackbarHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.udc.UdcHelper
import com.zalvono.projectkailash.widget.ICustomStateView
import com.zalvono.sylibx.applog.ui.util.EasterEggHandler

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class SettingSideMenuFragment : DaggerFragment() {
    @Inject lateinit var mConnectionManager: ConnectionManager
    @Inject lateinit var mPreferenceManager: PreferenceManager
    @Inject lateinit var mSettingSideMenuManager: SettingSideMenuManager

    /**
     * One instance is shared by every setting row's holder, so its selected value is a single
     * ordinal for the whole list.
     */
    private val hasFocusListener = HasFocusListener(this)

    // After 7 taps on the version item, shows the current connection info
    private val mEasterEggHandler = EasterEggHandler(7) { id ->
        if (id == 0) {
            // Runs only for callback id 0; a null connection type prints Unknown, and the snackbar
            // is anchored to the side menu list.
            SnackbarHelper.show("Connection: ${mConnectionManager.connectionType() ?: "Unknown"}", binding.settingsSideMenuList, null)
        }
    }

    /**
     * Reads through binding on each access, so it is only usable after onCreateView has set
     * binding; HasFocusListener's posted action relies on it.
     */
    internal val mSideMenuList get() = binding.settingsSideMenuList

    /**
     * Marks a row as the selected tab only when the list itself has lost focus and the row's
     * ordinal matches the last focused one. For example, focus on ordinal 3 and then moving out of
     * the list leaves only ordinal 3 marked. Views without a SettingsType tag, or not implementing
     * ICustomStateView, are left as they are.
     */
    internal fun setItemLastFocused(view: View?) {
        val type = view?.tag as? SettingsType ?: return
        if (view is ICustomStateView) {
            val isSelectedTab = !mSideMenuList.hasFocus() && type.ordinal == hasFocusListener.selected
            view.setCustomState(isSelectedTab)
            view.invalidate()
        }
    }

    private lateinit var binding: FragmentSettingsSideMenuBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsSideMenuBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = SettingsSideMenuAdapter(mPreferenceManager)
        mSideMenuList.layoutManager = LinearLayoutManager(context)
        mSideMenuList.adapter = adapter

        mSettingSideMenuManager.observeSettingsType(viewLifecycleOwner) {
            // For this type the whole list is recomputed from getAvailableItems before the row
            // refresh.
            if (it == SettingsType.PLAY_CONTENT_OVER_HTTP) { summitList(adapter) }
            // indexOf gives -1 for a type that is not in the current list, and the range check
            // skips that case.
            val position = adapter.currentList.indexOf(it)
            if(position in (0..adapter.currentList.size)) {
                // Needed because areContentsTheSame always returns true, so diffing never rebinds
                // a row whose summary changed.
                adapter.notifyItemChanged(position)
            }
        }

        summitList(adapter)
    }

    private fun summitList(sideMenuAdapter: SettingsSideMenuAdapter) {
        sideMenuAdapter.submitList(SettingsType.getAvailableItems(mConnectionManager))
    }

    private inner class SettingsSideMenuAdapter constructor(val preferenceManager: PreferenceManager)
        : ListAdapter<SettingsType, RecyclerView.ViewHolder>(ItemDiffCallback()) {
        private var VIEW_TYPE_SETTING = 0
        private val VIEW_TYPE_CATEGORY = 1

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            recyclerView.addItemDecoration(DividerDecoration(recyclerView.context))
        }

        override fun getItemViewType(position: Int): Int {
            // Category items use the category layout and all others use the setting layout,
            // matching the two branches of onCreateViewHolder.
            return if (getItem(position).isCategory) VIEW_TYPE_CATEGORY else VIEW_TYPE_SETTING
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == VIEW_TYPE_SETTING) {
                val binding = ItemSettingBinding.inflate(inflater, parent, false)
                SettingViewHolder(binding)
            } else if (viewType == VIEW_TYPE_CATEGORY) {
                val binding = ItemCategoryBinding.inflate(inflater, parent, false)
                CategoryViewHolder(binding)
            } else {
                // getItemViewType only returns the two types above.
                throw IllegalArgumentException("Invalid view type")
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is SettingViewHolder) {
                val item: SettingsType = getItem(position)
                // The tag must be set before setItemLastFocused and the decoration read it.
                holder.itemView.tag = item
                holder.title.setText(item.title)
                // Reset to visible because holders are recycled, and the else branch may have
                // hidden the summary for a previous item.
                holder.summary.visibility = View.VISIBLE
                // Reapplies the custom state for the new item so a recycled view does not keep the
                // previous row's marking.
                setItemLastFocused(holder.itemView)
                when (item) {
                    SettingsType.ANALYTICS ->
                        holder.summary.setText(if (UdcHelper.isEnabled(holder.itemView.context.applicationContext)) R.string.str_on else R.string.str_off)

                    SettingsType.PLAYBACK_QUALITY -> {
                        val text = when (preferenceManager.playQuality) {
                            VideoPlayManager.QualityBias.AUTO -> R.string.str_auto_selection
                            VideoPlayManager.QualityBias.QUALITY -> R.string.str_stream_quality_first
                            VideoPlayManager.QualityBias.SPEED -> R.string.str_stream_speed_first
                        }
                        holder.summary.setText(text)
                    }

                    SettingsType.PLAY_CONTENT_OVER_HTTP -> {
                        holder.summary.setText(if (preferenceManager.playerUseHttp) R.string.str_on else R.string.str_off)
                    }

                    SettingsType.HTTP_PORT -> {
                        holder.summary.setText(preferenceManager.playerHttpPort.toString())
                    }

                    else -> {
                        holder.summary.visibility = View.GONE
                    }
                }
                if (item == SettingsType.VERSION) {
                    // Attaches the tap counter to the version row each time it is bound.
                    mEasterEggHandler.bind(holder.itemView)
                }
            } else if (holder is CategoryViewHolder) {
                val item: SettingsType = getItem(position)
                holder.itemView.tag = item
                holder.title.setText(item.title)
            }
        }
    }

    private inner class DividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val dp12: Int = Utils.dp2px(12f, context)
        private val dp36: Int = Utils.dp2px(36f, context)
        private val paint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.c8)
            strokeWidth = 1f
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val type = view.tag as? SettingsType ?: return
            if (type.isCategory) {
                // The first category in the list gets no top gap and later ones get 12dp, which is
                // where onDraw places the divider.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = dp12
                }
            } else if (type == SettingsType.VERSION) {
                outRect.bottom = dp36
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            // Starts at 1 to match the missing gap above position 0, and returns early when there
            // is no adapter.
            for (i in 1 until (parent.adapter?.itemCount ?: return)) {
                // Only rows currently laid out have a holder; the rest are skipped.
                val viewHolder = parent.findViewHolderForAdapterPosition(i)
                val view = viewHolder?.itemView ?: continue
                val type = view.tag as? SettingsType ?: continue
                // Draws a 1-wide line across the row, inset 12dp at each end, at the top of the
                // 12dp gap; the DISPLAY category gets no line.
                if (type.isCategory && type != SettingsType.DISPLAY) {
                    c.drawLine(view.x + dp12, (view.top - dp12).toFloat(),
                            view.x + view.width - dp12, (view.top - dp12).toFloat(), paint)
                }
            }
        }
    }

    private inner class CategoryViewHolder(binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        val title = binding.title
    }

    private inner class SettingViewHolder(binding: ItemSettingBinding) : RecyclerView.ViewHolder(binding.root) {
        val title = binding.title
        val summary = binding.summary

        init {
            // Only setting rows get the focus listener, so category rows never change selected.
            itemView.onFocusChangeListener = hasFocusListener
        }
    }

    private class ItemDiffCallback : DiffUtil.ItemCallback<SettingsType>() {
        override fun areItemsTheSame(oldItem: SettingsType, newItem: SettingsType): Boolean {
            // Enum constants are matched by name, so the same type in the old and new lists counts
            // as one item.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: SettingsType, newItem: SettingsType): Boolean {
            // Contents never differ for a type, so value changes are pushed with notifyItemChanged
            // from the observer in onViewCreated.
            return true
        }
    }
}
