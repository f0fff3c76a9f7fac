/*
 * Shows up to five person faces for the lightbox info panel in a RecyclerView. submitList records
 * the full count in totalListCount but copies at most PEOPLE_MAX_COUNT entries into dataSet. The
 * view holder uses that stored count to turn the fifth face into a "+N" tile when more people
 * exist. Each face is loaded by Glide from a smart-album thumbnail URL built by the injected
 * AlbumCoverUrlComposer. Attaching to a RecyclerView adds a decoration that offsets each item 6dp
 * from the left.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemLightboxPersonBinding
import com.zalvono.projectkailash.datasource.items.AlbumCoverItem
import com.zalvono.projectkailash.datasource.items.SmartAlbumType
import com.zalvono.projectkailash.util.AlbumCoverUrlComposer
import com.zalvono.projectkailash.util.Utils
import java.util.ArrayList
import javax.inject.Inject
import kotlin.math.min

class LightboxInfoPeopleAdapter @Inject constructor(
    private val urlComposer: AlbumCoverUrlComposer
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataSet = ArrayList<AlbumCoverItem>()
    private var totalListCount = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLightboxPersonBinding.bind(
            View.inflate(
                parent.context,
                R.layout.item_lightbox_person,
                null
            )
        )
        return LightboxInfoPeopleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as LightboxInfoPeopleViewHolder) {
            val person = dataSet.getOrNull(position)
            bind(person, position)
        }
    }

    /**
     * Example: 8 people give totalListCount 8 and dataSet keeps indices 0 to 4. With 3 people all
     * 3 are kept, and null clears the list with a count of 0. notifyDataSetChanged redraws every
     * row because the whole set is replaced.
     */
    fun submitList(people: List<AlbumCoverItem>?) {
        totalListCount = people?.size ?: 0
        val filteredPeople = people?.subList(0, min(totalListCount, PEOPLE_MAX_COUNT))
            ?: emptyList()
        dataSet.clear()
        dataSet.addAll(filteredPeople)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataSet.size

    private inner class LightboxInfoPeopleViewHolder(val binding: ItemLightboxPersonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(person: AlbumCoverItem?, position: Int) {
            if (person != null) {
                Glide.with(itemView.context)
                    .load(
                        urlComposer.composeSmartAlbumThumbUrl(
                            SmartAlbumType.PERSON,
                            person
                        )
                    )
                    .into(binding.personImage)
                // Index 4 is the last slot when five are kept. With 8 people the tile shows "+4",
                // which counts the visible fifth face plus three hidden ones. Other positions
                // reset the foreground and the label, since recycled holders may still carry them.
                if (position == 4 && totalListCount > PEOPLE_MAX_COUNT) {
                    binding.personImage.foreground =
                        ContextCompat.getDrawable(binding.root.context, R.color.c6)
                    binding.textviewMore.visibility = View.VISIBLE
                    binding.textviewMore.text =
                        String.format("+%d", totalListCount - 4)
                } else {
                    binding.personImage.foreground = null
                    binding.textviewMore.visibility = View.GONE
                }
            }
        }
    }

    private class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val marginLeft = Utils.dp2px(6f, context)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the left edge gets the 6dp offset, and this includes the first item.
            outRect.set(marginLeft, 0, 0, 0)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.addItemDecoration(SpacingDecoration(recyclerView.context))
    }

    companion object {
        private const val PEOPLE_MAX_COUNT = 5
    }
}
