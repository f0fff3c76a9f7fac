/*
 * Renders a horizontal strip of at most three thumbnail bubbles for the items a
 * MergePeopleProvider exposes, with the last bubble carrying a count overlay when there are more
 * items than fit. setupProvider must run before the RecyclerView asks for the item count, because
 * the provider is a lateinit field read on every count and bind. Each bind reads displayItems
 * afresh, picks the thumbnail loader by item type and lets isMoreItem decide whether the overlay
 * shows.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.databinding.ItemMergePersonBinding
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.item.AlbumCoverItem
import com.zalvono.projectkailash.datasource.item.FaceItem
import com.zalvono.projectkailash.datasource.item.IMergePeopleItem
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.toVisibility
import javax.inject.Inject
import kotlin.math.min

class MergePeopleDialogAdapter @Inject constructor(
    private val confirmFaceManager: ConfirmFaceManager,
    private val thumbBindingHelper: ThumbBindingHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val MAX_DISPLAY_BUBBLES = 3
    }

    interface MergePeopleProvider {
        val displayItems: List<IMergePeopleItem>
    }

    inner class MergePeopleViewHolder(binding: ItemMergePersonBinding) : RecyclerView.ViewHolder(binding.root) {
        private val thumbImage: ImageView = binding.thumbImage
        private val personMoreOverlay: View = binding.personMoreOverlay
        private val moreText: TextView = binding.personMoreText

        fun setupThumbImage(item: IMergePeopleItem) {
            // PersonTable items get a person smart-album cover, and FaceItem items get a face
            // cover that depends on whether the team library is active. Any other item type leaves
            // the image untouched.
            if (item is PersonTable) {
                thumbBindingHelper.bindSmartAlbumCover(thumbImage, AlbumRepository.SmartAlbumType.PERSON, AlbumCoverItem.fromSmartAlbumBaseTable(item))
            } else if (item is FaceItem) {
                thumbBindingHelper.bindFaceCover(thumbImage, item, confirmFaceManager.inTeamLib)
            }
        }

        fun setupPersonMore(number: Int) {
            // Counts above 99 are capped as text. For 0 or 1 the text is still set, but the next
            // two lines hide it.
            if (number > 99) moreText.text = "99+" else moreText.text = "+$number"
            personMoreOverlay.visibility = (number > 1).toVisibility()
            moreText.visibility = (number > 1).toVisibility()
        }
    }

    private lateinit var mergePeopleProvider: MergePeopleProvider

    fun setupProvider(provider: MergePeopleProvider) {
        mergePeopleProvider = provider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMergePersonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MergePeopleViewHolder(binding)
    }

    override fun getItemCount() = min(mergePeopleProvider.displayItems.size, MAX_DISPLAY_BUBBLES)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MergePeopleViewHolder) {
            if (position < mergePeopleProvider.displayItems.size) {
                holder.setupThumbImage(mergePeopleProvider.displayItems[position])
                if (isMoreItem(position)) {
                    // The count includes this bubble itself. With 5 items, positions 0 and 1 show
                    // plain thumbnails and position 2 shows +3, standing for items 2 to 4.
                    holder.setupPersonMore(mergePeopleProvider.displayItems.size - (MAX_DISPLAY_BUBBLES - 1))
                } else {
                    holder.setupPersonMore(0)
                }
            }
        }
    }

    /**
     * True only for the third bubble, and only when items overflow it. With exactly three items,
     * no bubble is marked.
     */
    private fun isMoreItem(position: Int) = position == (MAX_DISPLAY_BUBBLES - 1) && mergePeopleProvider.displayItems.size > MAX_DISPLAY_BUBBLES
}
