/*
 * Binds the items of a grid of similar photos and applies tap, long-press and check-panel input to
 * the selection table that SelectionModeManager returns for the provider's key. Taps and long
 * presses are pushed into subjects as adapter positions. subscribeOnClick turns them into a
 * preview screen, and subscribeLongClick turns them into drag selection, so those gestures do
 * nothing until the host subscribes. initProviders must run before the adapter is used, because
 * provider and dragSelectListener are lateinit and almost every method reads provider. Changes
 * that touch only the checkbox carry PAYLOAD_ITEM_CHECKBOX, so a partial bind updates selection
 * state without rebinding the thumbnail.
 */
package com.zalvono.projectkailash.ui.lightbox.similar.ui.grid

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalvono.projectkailash.databinding.ItemTimelineImageBinding
import com.zalvono.projectkailash.databinding.ItemTimelineImageGridTopPickBinding
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScopeProvider
import com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxActivity
import com.zalvono.projectkailash.ui.timeline.ItemViewHolder
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.widget.IConcatableDragSelection
import com.zalvono.projectkailash.widget.MyDragSelectListener

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class GridViewAdapter @Inject constructor(
    private val thumbBindingHelper: ThumbBindingHelper,
    override val selectionModeManager: SelectionModeManager
) :
        RecyclerView.Adapter<ItemViewHolder>(),
        IConcatableDragSelection,
        SelectionModeScope {
    /**
     * A PublishSubject does not replay events, so any clicks emitted before a subscription exists
     * are lost.
     */
    private val onClickSubject: PublishSubject<Int> = PublishSubject.create<Int>()
    private val onLongClickSubject = PublishSubject.create<Int>()

    private lateinit var provider: GridViewProvider
    private lateinit var dragSelectListener: MyDragSelectListener

    /**
     * gridItems is indexed directly by adapter position. The selection key comes from the
     * inherited SelectionModeScopeProvider.
     */
    interface GridViewProvider : SelectionModeScopeProvider {
        val gridItems: List<TimelineImage>
    }

    companion object {
        private const val VIEW_TYPE_GRID_TOP_PICK: Int = 0
        private const val VIEW_TYPE_GRID_ITEM: Int = 1
        const val PAYLOAD_ITEM_CHECKBOX = "payload_item_checkbox"
    }

    private class GridCoverViewHolder(binding: ItemTimelineImageGridTopPickBinding) : ItemViewHolder(binding)

    private class GridItemViewHolder(binding: ItemTimelineImageBinding) : ItemViewHolder(binding)

    /**
     * An empty payload list means a full rebind. A non-empty list that lacks PAYLOAD_ITEM_CHECKBOX
     * leaves the holder unchanged.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        if (payloads.contains(PAYLOAD_ITEM_CHECKBOX)) {
            bindItemCheckBox(holder, provider.gridItems[position])
        }
    }

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int
    ) {
        val image = provider.gridItems[position]
        holder.thumbImage.also {
            thumbBindingHelper.bindItem(it, holder.errorIndicator, image)

            // normal click / long click
            it.setOnClickListener {
                onClickSubject.onNext(position)
            }
            // Returning true consumes the long press, so a normal click is not also delivered.
            it.setOnLongClickListener {
                onLongClickSubject.onNext(position)
                true
            }
        }

        // touch check panel
        holder.checkTouchPanel?.setOnClickListener {
            if (selectionModeManager.isSelecting(key())) {
                toggleImageItem(holder.bindingAdapterPosition)
            }
        }

        bindItemCheckBox(holder, image)
    }

    private fun bindItemCheckBox(holder: ItemViewHolder, item: TimelineImage) {
        // The table is looked up again on every bind, so the checkbox reflects the current
        // selection mode and contents.
        val selectionTable = selectionModeManager.provideDataSource(key())
        holder.setIsSelecting(selectionTable.isSelecting)
        holder.setChecked(selectionTable.contains(item))
        holder.setImageInfo(item.type, item.duration)
    }

    private fun toggleImageItem(position: Int) {
        val selectionTable = selectionModeManager.provideDataSource(key())

        selectionTable.toggleSelectedItem(provider.gridItems[position])

        // The payload limits the rebind to bindItemCheckBox and leaves the thumbnail alone.
        notifyItemChanged(position, PAYLOAD_ITEM_CHECKBOX)
    }

    override fun startDragSelection(localPosition: Int, offset: Int) {
        val selectionTable = selectionModeManager.provideDataSource(key())
        val timelineImage = provider.gridItems[localPosition]

        // The item's state is inverted: a selected item becomes unselected and the reverse.
        // wasSelected is then passed on so the drag can apply the same choice to the items it
        // crosses.
        val wasSelected = selectionTable.contains(timelineImage)
        selectionTable.setSelected(listOf(timelineImage), !wasSelected)
        // This full notify, sent without a payload, also rebinds the thumbnail.
        notifyItemChanged(localPosition)

        // The offset turns a local index into a position in the combined list. For example, local
        // 3 with offset 1 gives 4.
        dragSelectListener.startDragSelection(localPosition + offset, wasSelected)
    }

    override fun key(): SelectionModeManager.Mode {
        return provider.key()
    }

    fun subscribeOnClick(context: Context): Disposable {
        return onClickSubject.subscribe {
            val intent =
                PreviewLightboxActivity.getSimilarIntent(context, it)
            context.startActivity(intent)
        }
    }

    /**
     * The offset is captured when subscribing. If the rows above this adapter change, a new
     * subscription is needed.
     */
    fun subscribeLongClick(offset: Int): Disposable {
        return onLongClickSubject.subscribe {
            startDragSelection(it, offset)
        }
    }

    fun initProviders(provider: GridViewProvider, dragSelectListener: MyDragSelectListener) {
        this.provider = provider
        this.dragSelectListener = dragSelectListener
    }

    override fun getItemViewType(position: Int): Int {
        // The view type depends on the item's isTopPick flag, not its position, so a top pick
        // anywhere in the list gets the cover layout.
        return if (provider.gridItems[position].isTopPick) VIEW_TYPE_GRID_TOP_PICK else VIEW_TYPE_GRID_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_GRID_TOP_PICK) {
            val binding = ItemTimelineImageGridTopPickBinding.inflate(inflater, parent, false)
            GridCoverViewHolder(binding)
        } else {
            val binding = ItemTimelineImageBinding.inflate(inflater, parent, false)
            GridItemViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return provider.gridItems.size
    }
}
