/*
 * Shows a list of people as selectable rows and, when search text is present, one trailing row
 * offering to use that text as a new name. All data is read live from a RenamePersonProvider, and
 * taps are reported to a CallbackListener. Both are supplied together through initProviders, which
 * must run before the RecyclerView asks for a count or binds rows. Tapping another person reports
 * that person, and tapping the trailing row asks the listener to rename.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemRenameCreateBinding
import com.zalvono.projectkailash.databinding.ItemRenamePersonBinding
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.item.AlbumCoverItem
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.toInt
import javax.inject.Inject

class RenamePersonAdapter @Inject constructor(
    private val context: Context,
    private val thumbnailDraweeBindingHelper: ThumbBindingHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_CREATE = 1
    }

    /**
     * Both are lateinit, so any adapter callback before initProviders throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var renamePersonProvider: RenamePersonProvider
    private lateinit var callbackListener: CallbackListener

    interface RenamePersonProvider {
        val displayPeopleList: List<PersonTable>
        val currentPersonId: Long
        val searchText: String
    }

    interface CallbackListener {
        fun onSelectPerson(mergedPerson: PersonTable)
        fun onRenamePerson()
    }

    /**
     * Does not call any notify method, so the caller refreshes the list after swapping providers
     * or after the provider's data changes.
     */
    fun initProviders(provider: RenamePersonProvider, callback: CallbackListener) {
        renamePersonProvider = provider
        callbackListener = callback
    }

    override fun getItemViewType(position: Int): Int {
        // Every position at or past the people count is the create row. For example, with 3 people
        // and search text, positions 0 to 2 are people and position 3 is the create row.
        return if (position >= renamePersonProvider.displayPeopleList.size) {
            VIEW_TYPE_CREATE
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_CREATE) {
            CreateViewHolder(ItemRenameCreateBinding.inflate(inflater, parent, false))
        } else {
            RenamePersonViewHolder(ItemRenamePersonBinding.inflate(inflater, parent, false))
        }
    }

    // One extra "create" row follows the people when there is search text
    override fun getItemCount() = renamePersonProvider.displayPeopleList.size + renamePersonProvider.searchText.isNotEmpty().toInt()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is CreateViewHolder) {
            holder.setTitle(renamePersonProvider.searchText)
            // Listeners are reassigned on every bind because holders are recycled between
            // positions.
            holder.itemView.setOnClickListener {
                callbackListener.onRenamePerson()
            }
        } else if (holder is RenamePersonViewHolder) {
            // Guards against a position beyond the list if the provider's list shrank before a
            // rebind.
            if (position < renamePersonProvider.displayPeopleList.size) {
                holder.setup(renamePersonProvider.displayPeopleList[position])
            }
        }
    }

    inner class RenamePersonViewHolder(binding: ItemRenamePersonBinding) : RecyclerView.ViewHolder(binding.root) {

        private val personTitle: TextView = binding.personTitle
        private val thumbImage: ImageView = binding.thumbImage
        private val checkIcon: ImageView = binding.btCheck

        fun setup(item: PersonTable) {
            personTitle.text = item.name
            thumbnailDraweeBindingHelper.bindSmartAlbumCover(thumbImage, AlbumRepository.SmartAlbumType.PERSON, AlbumCoverItem.fromSmartAlbumBaseTable(item))

            // The current person's row shows the check and has its click listener cleared.
            // Clearing it keeps a recycled holder from still reporting a different person.
            if (item.id == renamePersonProvider.currentPersonId) {
                checkIcon.visibility = View.VISIBLE
                itemView.setOnClickListener(null)
            } else {
                checkIcon.visibility = View.GONE
                itemView.setOnClickListener {
                    callbackListener.onSelectPerson(item)
                }
            }
        }
    }

    inner class CreateViewHolder(binding: ItemRenameCreateBinding) : RecyclerView.ViewHolder(binding.root) {

        private val title: TextView = binding.tvCreate

        fun setTitle(name: String) {
            // Fills the str_name_as resource's format placeholder with the search text.
            title.text = String.format(context.getString(R.string.str_name_as), name)
        }
    }
}
