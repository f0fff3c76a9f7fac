/*
 * Shows search suggestions and history entries from a provider as RecyclerView rows, each with its
 * keyword, an optional space label and an icon for its type. initProvider must be called before
 * the RecyclerView asks for the item count or binds a row, because every count, bind, tap and
 * delete goes through searchProvider. A tap is passed to the provider's onItemClicked. A long
 * press on a history entry opens a popup menu. Its delete action removes the entry through the
 * provider on an IO coroutine, then reports the removal to the adapter on the main thread.
 */
package com.zalvono.projectkailash.ui.search

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.database.entity.SearchHistoryTable
import com.zalvono.projectkailash.datasource.network.AppScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchAdapter @Inject constructor(
    private var context: Context,
    private val userSettingsManager: UserSettingsManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only by initProvider; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var searchProvider: SearchProvider

    fun initProvider(provider: SearchProvider) {
        searchProvider = provider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_search_suggestion, parent, false)
        return SearchSuggestionViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The count comes straight from the provider's list, so that list must stay in step with
        // the change notifications this adapter sends.
        return searchProvider.searchSuggestion.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates this holder type, so the check only makes the cast
        // safe to write.
        if (holder is SearchSuggestionViewHolder)
            holder.bindItem(searchProvider.searchSuggestion[position])
    }


    inner class SearchSuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var title: TextView = itemView.findViewById(R.id.search_history_keyword)
        private var icon: ImageView = itemView.findViewById(R.id.search_history_icon)
        /**
         * Keeps the bound entry so the long-press menu acts on the row's current item after the
         * view is recycled.
         */
        var item: SearchHistoryTable? = null

        fun bindItem(item: SearchHistoryTable) {
            this.item = item

            val spaceText =
                title.context.getString(if (item.inTeamLib) R.string.team_space else R.string.personal_space)
            title.text = StringBuilder().apply {
                append(item.keyword)

                // The space label is added only when the user has team space permission and the
                // type is neither KEYWORD nor ALBUM. For example, a PERSON entry "cat" from the
                // team library shows as "cat" followed by the team space string in parentheses.
                if (!userSettingsManager.teamSpacePermission.noTeamSpacePermission &&
                    item.type != SearchHistoryTable.SuggestionType.KEYWORD &&
                    item.type != SearchHistoryTable.SuggestionType.ALBUM
                ) {
                    append(" ($spaceText)")
                }
            }.toString()

            // The when is used as an expression, so it must cover every SuggestionType; adding a
            // type without a branch stops the build.
            val iconRes = when (item.type) {
                SearchHistoryTable.SuggestionType.PERSON -> R.drawable.ic_indicator_people
                SearchHistoryTable.SuggestionType.ALBUM, SearchHistoryTable.SuggestionType.SHARED_WITH_ME_ALBUM -> R.drawable.ic_indicator_album
                SearchHistoryTable.SuggestionType.GENERAL_TAG -> R.drawable.ic_indicator_tag
                SearchHistoryTable.SuggestionType.LIVE, SearchHistoryTable.SuggestionType.MOTION_PHOTO -> R.drawable.ic_indicator_live_photo
                SearchHistoryTable.SuggestionType.PANORAMA -> R.drawable.ic_indicator_360_degree
                SearchHistoryTable.SuggestionType.KEYWORD -> R.drawable.bt_search
                SearchHistoryTable.SuggestionType.FOLDER -> R.drawable.ic_indicator_source
                SearchHistoryTable.SuggestionType.CONCEPT -> R.drawable.ic_indicator_subject
            }
            icon.setImageDrawable(ContextCompat.getDrawable(itemView.context, iconRes))
            itemView.setOnClickListener {
                searchProvider.onItemClicked(itemView.context, item)
            }

            // Recycled views keep their old listeners, so non-history rows must clear any
            // long-press listener left by an earlier history row.
            if (item.isHistory()) {
                itemView.setOnLongClickListener {
                    onItemLongClicked(this)
                    // Returning true consumes the long press, so no click follows it.
                    return@setOnLongClickListener true
                }
            } else {
                itemView.setOnLongClickListener(null)
            }
        }
    }

    internal fun onItemLongClicked(viewHolder: SearchSuggestionViewHolder) {
        viewHolder.item?.also { item ->
            PopupMenu(context, viewHolder.itemView, Gravity.END or Gravity.BOTTOM).apply {
                inflate(R.menu.popup_menu_search_history)
                setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.action_delete -> {
                            AppScope.launch(Dispatchers.IO) {
                                // The index is read before deleteHistory runs, so it is the
                                // position the row held before removal.
                                val deletedIndex = searchProvider.searchSuggestion.indexOf(item)
                                searchProvider.deleteHistory(item)
                                // Adapter notifications update views, so they must run on the main
                                // thread.
                                withContext(Dispatchers.Main) {
                                    notifyItemRemoved(deletedIndex)
                                }
                            }
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
                show()
            }
        }
    }


    /**
     * The implementer owns the suggestion list and handles taps and deletions for the adapter.
     */
    interface SearchProvider {
        fun onItemClicked(context: Context, item: SearchHistoryTable)
        fun deleteHistory(item: SearchHistoryTable)
        val searchSuggestion: List<SearchHistoryTable>
    }
}
