/*
 * Shows out-of-sync images as thumbnails with selection checkboxes. Items and the selection key
 * come from a provider set by initProviders, which must run before the adapter is bound, because
 * item count, binding and key() all read it. Selection state lives in SelectionModeManager under
 * that key. A tap on the check panel toggles an item and redraws only its checkbox through a
 * payload. Long presses go through a subject that starts drag selection and hands the drag
 * listener a position in the combined list. Tapping a thumbnail opens the preview lightbox at that
 * item.
 */
package com.zalvono.projectkailash.ui.more.outofsyncchanges

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.databinding.ItemTimelineImageBinding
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

class OutOfSyncChangesAdapter @Inject constructor(
    private val thumbBindingHelper: ThumbBindingHelper,
    override val selectionModeManager: SelectionModeManager,
) : RecyclerView.Adapter<ItemViewHolder>(), IConcatableDragSelection, SelectionModeScope {

    interface OutOfSyncChangesProvider : SelectionModeScopeProvider {
        val outOfSyncChangesItemList: List<TimelineImage>
    }

    companion object {
        /**
         * This payload marks a selection-only change, so the partial bind updates the checkbox
         * without rebinding the thumbnail or its listeners.
         */
        const val PAYLOAD_ITEM_CHECKBOX = "payload_item_checkbox"
    }

    private lateinit var provider: OutOfSyncChangesProvider
    override fun key() = provider.key()
    private lateinit var dragSelectListener: MyDragSelectListener
    /**
     * Long presses emit their adapter position here. Nothing happens until subscribeLongClick is
     * called.
     */
    private val onLongClickSubject = PublishSubject.create<Int>()
    /**
     * The offset is added to the local position before it reaches the drag listener; for example,
     * local 3 with offset 2 gives 5. Each subscription adds another handler, so subscribing twice
     * starts drag selection twice per press.
     */
    fun subscribeLongClick(globalPositionOffset: Int): Disposable =
        onLongClickSubject.subscribe { startDragSelection(it, globalPositionOffset) }

    fun initProviders(
        provider: OutOfSyncChangesProvider,
        listener: MyDragSelectListener,
    ) {
        this.provider = provider
        this.dragSelectListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            ItemTimelineImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount() = provider.outOfSyncChangesItemList.size

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
        payloads: List<Any>,
    ) {
        // An empty payload list means a full bind. A non-empty list without the checkbox marker is
        // ignored, leaving the row unchanged.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (payloads.contains(PAYLOAD_ITEM_CHECKBOX)) {
            bindItemCheckBox(holder, provider.outOfSyncChangesItemList[position])
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = provider.outOfSyncChangesItemList[position]

        holder.thumbImage.also {
            thumbBindingHelper.bindItem(it, holder.errorIndicator, item)
            // bindingAdapterPosition is read at click time rather than captured at bind, so it
            // stays current if items shift without a rebind.
            it.setOnClickListener { view ->
                view.context.startActivity(
                    PreviewLightboxActivity.getOutOfSyncPageIntent(
                        view.context,
                        holder.bindingAdapterPosition
                    )
                )
            }
            it.setOnLongClickListener {
                onLongClickSubject.onNext(holder.bindingAdapterPosition)
                true
            }
        }

        // The panel may be absent from the layout. When it is present, taps toggle the item only
        // while selection mode is active for this key.
        holder.checkTouchPanel?.setOnClickListener {
            if (selectionModeManager.isSelecting(key())) {
                toggleImageItem(holder.bindingAdapterPosition)
            }
        }

        bindItemCheckBox(holder, item)
    }

    private fun bindItemCheckBox(holder: ItemViewHolder, item: TimelineImage) {
        val stateProvider = selectionModeManager.provideDataSource(key())
        holder.setIsSelecting(stateProvider.isSelecting)
        holder.setChecked(stateProvider.contains(item))
        holder.setImageInfo(item.type, item.duration)
    }

    /**
     * The item's selection is flipped in the shared state, then only its checkbox is redrawn
     * through the payload.
     */
    private fun toggleImageItem(position: Int) {
        val stateProvider = selectionModeManager.provideDataSource(key())
        stateProvider.toggleSelectedItem(provider.outOfSyncChangesItemList[position])
        notifyItemChanged(position, PAYLOAD_ITEM_CHECKBOX)
    }

    override fun startDragSelection(localPosition: Int, globalPositionOffset: Int) {
        val stateProvider = selectionModeManager.provideDataSource(key())
        val target = provider.outOfSyncChangesItemList[localPosition]
        // The new state is the opposite of the current one. For example, an unselected item
        // becomes selected and the listener receives false.
        val selectThis = !stateProvider.contains(target)
        stateProvider.setSelected(listOf(target), selectThis)
        // This is notified without a payload, so the whole row rebinds.
        notifyItemChanged(localPosition)
        // The listener receives whether the item was selected before the toggle
        dragSelectListener.startDragSelection(
            localPosition + globalPositionOffset,
            !selectThis
        )
    }
}
