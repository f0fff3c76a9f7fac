/*
 * Shows a RecyclerView list of tags supplied by a TagProvider, with one extra trailing row that
 * offers to create a tag from the current search text when no tag has exactly that name.
 * initProvider must run before the RecyclerView queries the adapter, because every count, type and
 * bind call reads the provider. Row clicks go from the view holders back to this adapter, which
 * acts as their listener and forwards them to the provider. After a tag click, only that row's
 * checkbox is refreshed through a payload rebind.
 */
package com.zalvono.projectkailash.ui.tageditor

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemTagBinding
import com.zalvono.projectkailash.databinding.ItemTagCreateBinding
import com.zalvono.projectkailash.datasource.database.entity.TagTable
import com.zalvono.projectkailash.util.toInt
import com.zalvono.projectkailash.widget.ToggleImageView
import javax.inject.Inject

class TagAdapter @Inject constructor(
    var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TagAdapterClickedListener {

    /**
     * Use initProvider(provider) to init tagProvider before use.
     */
    private lateinit var tagProvider: TagProvider

    /**
     * Must be called before the adapter is attached; otherwise the first access to the lateinit
     * tagProvider throws UninitializedPropertyAccessException.
     */
    fun initProvider(provider: TagProvider) {
        this.tagProvider = provider
    }

    /**
     * Don't show create UI if tag name exists
     */
    private val isShowCreate: Boolean
        get() {
            // The name match is exact and case-sensitive: searching "work" with tags "home" and
            // "work" hides the row, while "Work" would show it.
            if (tagProvider.searchText.isEmpty()) return false
            tagProvider.tagList.forEach {
                if (it.name == tagProvider.searchText) {
                    return false
                }
            }
            return true
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_CREATE -> {
                TagCreateViewHolder(
                    ItemTagCreateBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }

            else -> {
                TagViewHolder(
                    ItemTagBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemCount(): Int {
        // The count is the number of tags plus the create-row flag converted by toInt.
        return tagProvider.tagList.size + isShowCreate.toInt()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TagCreateViewHolder) {
            // The create row only needs the search text, since getItemViewType puts it at the last
            // position.
            holder.bindData(context, tagProvider.searchText, this)
        } else {
            // A position past the end of the tag list is caught here and leaves the holder showing
            // whatever it was last bound to.
            try {
                if (holder is TagViewHolder) {
                    val tagItem = tagProvider.tagList[position]
                    val isSelected = isTagChecked(position)
                    holder.bindData(tagItem, isSelected, this)
                }
            } catch (_: IndexOutOfBoundsException) {
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked, and only the checkbox payload gets this partial
        // update.
        if (payloads.isNotEmpty() && payloads[0] == PAYLOAD_ITEM_CHECKBOX) {
            if (holder is TagViewHolder) {
                val isSelected = isTagChecked(position)
                holder.bindCheckBox(isSelected)
            }
        }
        // RecyclerView.Adapter's default payload overload calls the two-argument onBindViewHolder,
        // so a full bind still follows the checkbox update.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemViewType(position: Int): Int {
        // With two tags and a non-matching search, the count is 3 and position 2 becomes the
        // create row.
        return if (position == getItemCount() - 1 && isShowCreate) {
            VIEW_TYPE_CREATE
        } else {
            VIEW_TYPE_ITEM
        }
    }

    /**
     * Check tag is checked or not by tag provider.
     */
    private fun isTagChecked(adapterPosition: Int): Boolean {
        var isSelected = false
        try {
            // Checked state is looked up by position in the tag list, and an out-of-range position
            // counts as unchecked.
            val tagItem = tagProvider.tagList[adapterPosition]
            isSelected = tagProvider.isTagChecked(tagItem)
        } catch (_: IndexOutOfBoundsException) {
        }
        return isSelected
    }

    /**
     * Notify provider if user click tag. Notify view is tag clicked.
     */
    override fun onTagClicked(adapterPosition: Int, clickedItem: TagTable) {
        // The provider is toggled first so that the payload rebind reads the new state through
        // isTagChecked.
        tagProvider.toggleTagCheck(clickedItem)
        notifyItemChanged(adapterPosition, PAYLOAD_ITEM_CHECKBOX)
    }

    /**
     * Notify provider create new tag.
     */
    override fun onCreateClicked() {
        tagProvider.createNewTag()
    }

    class TagViewHolder(binding: ItemTagBinding) : RecyclerView.ViewHolder(binding.root) {
        private val tagName: TextView = binding.textView
        private val checkBox: ToggleImageView = binding.checkBox
        private var tagItem: TagTable? = null

        fun bindData(
            tag: TagTable,
            isChecked: Boolean,
            clickedListener: TagAdapterClickedListener
        ) {
            tagItem = tag
            tagName.text = tag.name
            checkBox.isChecked = isChecked
            // adapterPosition is read when the click happens, not when the row is bound, so it
            // follows later moves of the row.
            itemView.setOnClickListener {
                tagItem?.also { item ->
                    clickedListener.onTagClicked(adapterPosition, item)
                }
            }
        }

        fun bindCheckBox(isChecked: Boolean) {
            checkBox.isChecked = isChecked
        }
    }

    class TagCreateViewHolder(binding: ItemTagCreateBinding) : RecyclerView.ViewHolder(binding.root) {
        private var actionText = binding.textView

        fun bindData(
            context: Context,
            name: String,
            clickedListener: TagAdapterClickedListener
        ) {
            // The raw string wraps the search text in double quotes before it is formatted into
            // the string resource.
            actionText.text = context.getString(R.string.str_edit_tag_created, """"$name"""")
            itemView.setOnClickListener {
                clickedListener.onCreateClicked()
            }
        }
    }

    /**
     * Holds the tag list, the search text and the checked state, and receives the toggle and
     * create requests.
     */
    interface TagProvider {
        fun createNewTag()
        fun toggleTagCheck(tag: TagTable)
        fun isTagChecked(tag: TagTable): Boolean
        val tagList: List<TagTable>
        val searchText: String
    }

    companion object {
        /**
         * Sent with notifyItemChanged in onTagClicked so that the payload overload updates only
         * the checkbox.
         */
        const val PAYLOAD_ITEM_CHECKBOX = "payload_item_checkbox"
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_CREATE = 1
    }
}
