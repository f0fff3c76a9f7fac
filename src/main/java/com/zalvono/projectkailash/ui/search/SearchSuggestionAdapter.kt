/*
 * Shows search suggestions from a provider in a RecyclerView, choosing an icon and label for each
 * row by its suggestion type. initProvider must be called before the adapter is used, because item
 * count and binding both read the lateinit provider. Taps go to the provider. A long press on a
 * history row opens a menu whose delete action calls deleteHistory on an IO coroutine and then
 * reports the removal on the main thread. Whether the space label shows depends on the team-space
 * permission from UserSettingsManager.
 */
package com.zalvono.projectkailash.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemSearchSuggestionBinding
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.database.entity.SearchHistoryTable
import com.zalvono.projectkailash.datasource.database.entity.SearchHistoryTable.SuggestionType
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.util.toVisibility
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchSuggestionAdapter @Inject constructor(
    private val userSettingsManager: UserSettingsManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by initProvider; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var searchSuggestionProvider: SearchSuggestionProvider

    fun initProvider(provider: SearchSuggestionProvider) {
        searchSuggestionProvider = provider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSearchSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchSuggestionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return searchSuggestionProvider.searchSuggestion.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only SearchSuggestionViewHolder, so this branch covers every
        // holder.
        when (holder) {
            is SearchSuggestionViewHolder -> {
                holder.bindItem(searchSuggestionProvider.searchSuggestion[position])
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onItemLongClicked(viewHolder: SearchSuggestionViewHolder) {
        // item is null only before bindItem has run, and then no menu is shown.
        val item = viewHolder.item ?: return
        val popupMenu = PopupMenu(viewHolder.itemView.context, viewHolder.itemView, Gravity.END or Gravity.BOTTOM)
        popupMenu.inflate(R.menu.popup_menu_search_history)
        popupMenu.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.action_delete) {
                AppScope.launch(Dispatchers.IO) {
                    // The index is read before deleteHistory, while the item is still in the list,
                    // so notifyItemRemoved gets its old position.
                    val index = searchSuggestionProvider.searchSuggestion.indexOf(item)
                    searchSuggestionProvider.deleteHistory(item)
                    // Adapter notifications must run on the main thread, so only this call
                    // switches back from IO.
                    withContext(Dispatchers.Main) {
                        notifyItemRemoved(index)
                    }
                }
                // Returning true marks the delete click as handled; other menu ids return false.
                true
            } else {
                false
            }
        }
        popupMenu.show()
    }

    inner class SearchSuggestionViewHolder(binding: ItemSearchSuggestionBinding) : RecyclerView.ViewHolder(binding.root) {

        private val title = binding.searchHistoryKeyword
        private val space = binding.searchHistorySpace
        private val folderPath = binding.searchHistoryFolderPath
        private val icon = binding.searchHistoryIcon
        /**
         * Last bound item, read by onItemLongClicked when the row is long-pressed.
         */
        var item: SearchHistoryTable? = null

        fun bindItem(item: SearchHistoryTable) {
            this.item = item
            bindHistoryItemText(item)
            val context = itemView.context
            // Used as an expression with no else, so the when must cover every SuggestionType; a
            // new type needs an icon here before it compiles.
            val drawable = when (item.type) {
                SuggestionType.KEYWORD -> R.drawable.bt_search
                SuggestionType.PERSON -> R.drawable.ic_indicator_people
                SuggestionType.GENERAL_TAG -> R.drawable.ic_indicator_tag
                SuggestionType.LIVE, SuggestionType.MOTION_PHOTO -> R.drawable.ic_indicator_live_photo
                SuggestionType.ALBUM, SuggestionType.SHARED_WITH_ME_ALBUM -> R.drawable.ic_indicator_album
                SuggestionType.PANORAMA -> R.drawable.ic_indicator_360_degree
                SuggestionType.FOLDER -> R.drawable.ic_indicator_source
                SuggestionType.CONCEPT -> R.drawable.ic_indicator_subject
            }
            icon.setImageDrawable(ContextCompat.getDrawable(context, drawable))
            itemView.setOnClickListener { searchSuggestionProvider.onItemClicked(itemView.context, item) }
            // Holders are reused, so the listener is cleared for non-history rows; otherwise a
            // recycled row could keep the delete menu.
            if (item.isHistory()) {
                itemView.setOnLongClickListener {
                    onItemLongClicked(this@SearchSuggestionViewHolder)
                    true
                }
            } else {
                itemView.setOnLongClickListener(null)
            }
        }

        @SuppressLint("SetTextI18n")
        private fun bindHistoryItemText(item: SearchHistoryTable) {
            // Shared-with-me is checked before inTeamLib, so a team-library item that is also
            // shared with me is labelled str_shared_with_me.
            val spaceName = title.context.getString(
                when {
                    item.isShareWithMeAlbum() -> R.string.str_shared_with_me
                    item.inTeamLib -> R.string.team_space
                    else -> R.string.personal_space
                }
            )
            // LIVE and MOTION_PHOTO share one fixed label, folders show folderName, and every
            // other type shows the keyword.
            title.text = when (item.type) {
                SuggestionType.LIVE, SuggestionType.MOTION_PHOTO -> title.context.getString(R.string.str_suggestion_live_motion)
                SuggestionType.FOLDER -> item.folderName
                else -> item.keyword
            }
            folderPath.visibility = item.isFolder().toVisibility()
            if (item.isFolder()) {
                folderPath.setFolderPath(spaceName, item.folderPath, item.folderName)
            }

            @Suppress("KotlinConstantConditions")
            if (!item.isShareWithMeAlbum() && (userSettingsManager.teamSpacePermission.noTeamSpacePermission || item.type == SuggestionType.KEYWORD || item.type == SuggestionType.ALBUM)) {
                space.visibility = View.GONE
            } else {
                space.text = " ($spaceName)"
                space.visibility = View.VISIBLE
            }
        }
    }

    /**
     * deleteHistory is invoked from an IO coroutine; notifyItemRemoved follows on the main thread,
     * after which getItemCount reads searchSuggestion again.
     */
    interface SearchSuggestionProvider {
        val searchSuggestion: List<SearchHistoryTable>
        fun onItemClicked(context: Context, item: SearchHistoryTable)
        fun deleteHistory(item: SearchHistoryTable)
    }

}
