/*
 * Renders the people chooser rows while keeping no data of its own: count, items, selection state
 * and clicks all go to the PersonChooserProvider given through initProvider. initProvider has to
 * be called before the RecyclerView asks for a count or binds a row. A tap reports the id to the
 * provider and re-notifies every row with PAYLOAD_OVERLAY. Binds carrying that payload then only
 * toggle the selection overlay and check icon, so thumbnails and titles are not rebound.
 */
package com.zalvono.projectkailash.appwidget.albums.configuration

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemPersonBinding
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.item.AlbumCoverItem
import com.zalvono.projectkailash.util.ThumbBindingHelper

import javax.inject.Inject

class PeopleChooserAdapter @Inject constructor(
    private val thumbBindingHelper: ThumbBindingHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Payload marker telling the partial bind to refresh only the selection overlay.
         */
        const val PAYLOAD_OVERLAY = "overlay"
    }

    /**
     * Reading this before initProvider throws UninitializedPropertyAccessException.
     */
    private lateinit var personProvider: PersonChooserProvider

    interface PersonChooserProvider {
        val personAlbumList: List<PersonTable>
        fun onItemSelected(selectId: Long)
        fun isPersonSelected(personId: Long): Boolean
        /**
         * Recomputes personAlbumList on each call, so it reflects the current filter and space.
         */
        fun isEmpty(): Boolean = personAlbumList.isEmpty()
    }

    fun initProvider(provider: PersonChooserProvider) {
        personProvider = provider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPersonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PersonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PersonViewHolder) {
            // A position past the provider's current list leaves the holder as it was.
            val item = personProvider.personAlbumList.getOrNull(position) ?: return
            holder.bind(item)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val item = personProvider.personAlbumList.getOrNull(position)
        // Any other payload, or none, falls through to the base implementation, which performs the
        // full two-argument bind.
        if (payloads.contains(PAYLOAD_OVERLAY) && holder is PersonViewHolder && item != null) {
            holder.bindOverlay(personProvider.isPersonSelected(item.id))
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemCount(): Int {
        return personProvider.personAlbumList.size
    }

    inner class PersonViewHolder(binding: ItemPersonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val thumbImage = binding.thumbImage
        private val personTitle = binding.personTitle
        private val personOverlay = binding.personOverlay
        private val toggle = binding.iconMergeCheck

        /**
         * Runs once per holder, hiding views that this chooser never uses.
         */
        init {
            binding.ivSeeMore.visibility = View.GONE
            binding.personCount.visibility = View.GONE
            binding.iconPersonVisibility.visibility = View.GONE
        }

        fun bind(item: PersonTable) {
            // Set on every bind so the listener captures the id of the item now in this row.
            itemView.setOnClickListener {
                personProvider.onItemSelected(item.id)
                // Covers every row so the previously selected row loses its overlay as well.
                notifyItemRangeChanged(0, itemCount, PAYLOAD_OVERLAY)
            }
            thumbBindingHelper.bindSmartAlbumCover(
                thumbImage,
                AlbumRepository.SmartAlbumType.PERSON,
                AlbumCoverItem.fromSmartAlbumBaseTable(item)
            )
            // Blank or whitespace-only names fall back to the str_unnamed resource.
            val nameText: CharSequence = item.name.takeIf { it.isNotBlank() }
                ?: itemView.context.getString(R.string.str_unnamed)
            personTitle.text = nameText
            bindOverlay(personProvider.isPersonSelected(item.id))
        }

        fun bindOverlay(isSelected: Boolean) {
            personOverlay.visibility = if (isSelected) View.VISIBLE else View.GONE
            // The check icon is shown and hidden together with the overlay.
            toggle.isVisible = isSelected
        }
    }
}
