/*
 * Shows a mixed list of smart albums in one RecyclerView: person, place, geocoded place, tag and
 * dummy entries, each with its own layout. getItemViewType maps the item's class to a type
 * constant, onCreateViewHolder inflates the matching layout, and onBindViewHolder binds only when
 * the holder and item types agree. Place rows hold their own horizontal grid backed by a
 * GeocodingAdapter. All holders share the click listener, which is read at click time.
 * lastSelectedItemPositionMap is written in onViewRecycled and read in bindPlace, so a place row's
 * inner scroll position survives recycling.
 */
package com.zalvono.projectkailash.ui.smartalbum.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemAlbumNormalBinding
import com.zalvono.projectkailash.databinding.ItemAlbumPersonBinding
import com.zalvono.projectkailash.databinding.ItemAlbumPlaceBinding
import com.zalvono.projectkailash.databinding.ItemAlbumTagBinding
import com.zalvono.projectkailash.datasource.items.AlbumCoverItem
import com.zalvono.projectkailash.datasource.items.DummyItem
import com.zalvono.projectkailash.datasource.items.GeneralTagItem
import com.zalvono.projectkailash.datasource.items.GeocodingItem
import com.zalvono.projectkailash.datasource.items.ISmartAlbumBaseInfo
import com.zalvono.projectkailash.datasource.items.ISmartAlbumItem
import com.zalvono.projectkailash.datasource.items.PersonItem
import com.zalvono.projectkailash.datasource.items.PlaceItem
import com.zalvono.projectkailash.datasource.items.SmartAlbumType
import com.zalvono.projectkailash.ui.OnItemClickListener
import com.zalvono.projectkailash.ui.photos.DummyViewHolder
import com.zalvono.projectkailash.util.AlbumCoverUrlComposer
import javax.inject.Inject

/**
 * The injected URL composer is shared by every thumbnail holder and by each GeocodingAdapter made
 * for place rows; ItemDiffCallback decides how submitted lists are diffed.
 */
class SmartAlbumAdapter @Inject constructor(
    private val urlComposer: AlbumCoverUrlComposer
) : ListAdapter<ISmartAlbumItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    /**
     * Read through a safe call inside each click lambda, so a listener set after binding still
     * gets clicks, and clicks before any listener is set do nothing.
     */
    private var onItemClickListener: OnItemClickListener<ISmartAlbumItem>? = null
    fun setOnItemClickListener(listener: OnItemClickListener<ISmartAlbumItem>) {
        onItemClickListener = listener
    }

    /**
     * Maps a place row's outer adapter position to its inner grid's selected position at recycle
     * time; for example, row 3 recycled with inner item 5 selected stores 3 to 5, and the next
     * bind at row 3 scrolls to 5.
     */
    private val lastSelectedItemPositionMap = hashMapOf<Int, Int>()

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType; geocoding items reuse the normal album layout
        // instead of the place row layout.
        when (viewType) {
            TYPE_PERSON -> {
                return PersonViewHolder(
                    ItemAlbumPersonBinding.inflate(inflater, parent, false)
                )
            }
            TYPE_PLACE -> {
                return PlaceViewHolder(
                    ItemAlbumPlaceBinding.inflate(inflater, parent, false)
                )
            }
            TYPE_PLACE_GEOCODING -> {
                return GeocodingViewHolder(
                    ItemAlbumNormalBinding.inflate(inflater, parent, false)
                )
            }

            TYPE_TAG -> {
                return TagViewHolder(
                    ItemAlbumTagBinding.inflate(inflater, parent, false)
                )
            }

            TYPE_DUMMY -> {
                // Dummy rows are inflated straight from a layout, with no view binding.
                return DummyViewHolder(inflater.inflate(R.layout.item_dummy_album_smart, parent, false))
            }

            else -> throw Exception()
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        // Captured by the click lambda below, so a click reports the item bound here, not whatever
        // sits at that position later.
        val item = getItem(position)

        // Both holder and item types must match; a mismatched pair leaves the holder as it was,
        // with no error.
        if (holder is PersonViewHolder && item is PersonItem) {
            holder.bindPerson(item)
        } else if (holder is PlaceViewHolder && item is PlaceItem) {
            holder.bindPlace(item)
        } else if (holder is GeocodingViewHolder && item is GeocodingItem) {
            holder.bindPlace(item)
        } else if (holder is TagViewHolder && item is GeneralTagItem) {
            holder.bindTag(item)
        } else if (holder is DummyViewHolder && item is DummyItem) {
            // The dummy holder receives only the position, not the item.
            holder.onBindViewHolder(position)
        }

        // Place rows handle clicks on their own "more" button and inner list
        if (holder !is PlaceViewHolder)
            // Set again on every bind because holders are reused; place rows are skipped because
            // bindPlace wires the more button and inner adapter itself.
            holder.itemView.setOnClickListener {
                onItemClickListener?.onItemClick(item)
            }
    }

    /**
     * Any ISmartAlbumItem outside these five classes throws, so a new item class needs a branch
     * here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is PersonItem -> {
                TYPE_PERSON
            }

            is GeneralTagItem -> {
                TYPE_TAG
            }

            is PlaceItem -> {
                TYPE_PLACE
            }

            is GeocodingItem -> {
                TYPE_PLACE_GEOCODING
            }

            is DummyItem -> {
                TYPE_DUMMY
            }

            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Stores the inner selection before the holder is reused, so bindPlace can restore it for the
     * same outer position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is PlaceViewHolder) {
            lastSelectedItemPositionMap[holder.absoluteAdapterPosition] = holder.selectedPosition
        }
        super.onViewRecycled(holder)
    }

    /**
     * Shows a person's name, item count and a thumbnail loaded through Glide.
     */
    private inner class PersonViewHolder(
        binding: ItemAlbumPersonBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val thumbImage = binding.ivThumb
        private val personTitle = binding.personTitle
        private val personCount = binding.personCount

        fun bindPerson(personItem: PersonItem) {
            personTitle.text = personItem.name
            setItemCount(personCount, personItem.itemCount)

            // The URL comes from the PERSON album type plus a cover item built from the person's
            // fields.
            val url = urlComposer.composeSmartAlbumThumbUrl(
                SmartAlbumType.PERSON,
                AlbumCoverItem.fromSmartAlbumBaseTable(personItem)
            )

            // Glide cancels any earlier load into the same ImageView, so a reused holder shows the
            // placeholder rather than the previous album's image while this one loads.
            Glide.with(thumbImage.context)
                .load(Uri.parse(url))
                .dontAnimate()
                .placeholder(R.drawable.thumb_placeholder)
                .apply(RequestOptions().centerCrop())
                .into(thumbImage)
        }
    }

    /**
     * A place row: a title, a "more" button for the whole place, and a one-row horizontal grid of
     * its inner items.
     */
    private inner class PlaceViewHolder(binding: ItemAlbumPlaceBinding) : RecyclerView.ViewHolder(binding.root) {
        private val placeTitle = binding.title

        private val moreButton = binding.btnMore.root
        private val list = binding.contentList
        /**
         * The inner grid's current selection, read by onViewRecycled.
         */
        val selectedPosition: Int
            get() = list.selectedPosition
        init {
            // The init block runs once per holder rather than per bind; with the item animator set
            // to null, submitList changes show without change animations.
            binding.btnMore.icon.setImageResource(R.drawable.bt_next)
            list.setNumRows(1)
            list.itemAnimator = null

            // Move focus between the "more" button and the lists of neighbouring place rows
            binding.root.setOnFocusSearchListener { view, i ->
                if (view == null) return@setOnFocusSearchListener null
                // Focus trace: up from the more button goes to the previous place row's grid, and
                // up from a grid child goes to this row's more button. Down from the more button
                // goes to the grid, and down from a grid child goes to the next place row's more
                // button. Other cases return null and pick no target here.
                val position: Int = absoluteAdapterPosition
                if (i == View.FOCUS_UP) {
                    if (view.id == moreButton.id) {
                        // At position 0, or when the row above is not a laid-out place row, the
                        // lookup yields null.
                        findPlaceViewHolderForAdapterPosition(position - 1)?.list
                    } else {
                        // indexOfChild sees only direct children, so this matches when the focused
                        // view is one of the grid's item views.
                        if (list.indexOfChild(view) != -1) {
                            moreButton
                        } else
                            null
                    }
                } else if (i == View.FOCUS_DOWN) {
                    if (view.id == moreButton.id) {
                        list
                    } else {
                        if (list.indexOfChild(view) != -1) {
                            findPlaceViewHolderForAdapterPosition(position + 1)?.moreButton
                        } else
                            null
                    }
                } else {
                    null
                }
            }
        }

        /**
         * Searches the parent RecyclerView, so only attached holders are found; a holder of any
         * other type casts to null.
         */
        private fun findPlaceViewHolderForAdapterPosition(adapterPosition: Int): PlaceViewHolder? {
            return (itemView.parent as? RecyclerView)?.findViewHolderForAdapterPosition(adapterPosition) as? PlaceViewHolder
        }

        fun bindPlace(placeItem: PlaceItem) {
            // Reset per bind, since the same holder can show a different place after reuse.
            moreButton.setOnClickListener {
                onItemClickListener?.onItemClick(placeItem)
            }

            placeTitle.text = placeItem.name

            // The inner adapter is kept across binds, so submitList diffs the new place's list
            // against the previous one.
            getAdapterOrDefault(list).submitList(placeItem.list)

            // Rows with no saved entry start at inner position 0.
            val lastSelectedItemPosition = lastSelectedItemPositionMap[absoluteAdapterPosition] ?: 0
            list.scrollToPosition(lastSelectedItemPosition)
        }

        /**
         * Creates the inner adapter only when the grid has none yet; its listener forwards the
         * clicked inner item to this adapter's listener at click time.
         */
        private fun getAdapterOrDefault(grid: HorizontalGridView) : GeocodingAdapter {
            if (grid.adapter !is GeocodingAdapter) {
                val geocodingAdapter = GeocodingAdapter(urlComposer)
                geocodingAdapter.setOnItemClickListener {
                    onItemClickListener?.onItemClick(it)
                }
                grid.adapter = geocodingAdapter
            }

            return grid.adapter as GeocodingAdapter
        }
    }

    /**
     * A single geocoded place shown in the normal album layout, with name, count and thumbnail.
     */
    private inner class GeocodingViewHolder(
        binding: ItemAlbumNormalBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val placeName = binding.albumTitle
        private val itemCount = binding.albumCount
        private val thumbImage = binding.thumbImage

        fun bindPlace(geocodingItem: GeocodingItem) {
            placeName.text = geocodingItem.name
            setItemCount(itemCount, geocodingItem.itemCount)

            // Geocoded places use the PLACE album type for their thumbnail URL.
            val url = urlComposer.composeSmartAlbumThumbUrl(
                SmartAlbumType.PLACE,
                albumCoverItem = AlbumCoverItem.fromSmartAlbumBaseTable(geocodingItem as ISmartAlbumBaseInfo)
            )

            Glide.with(thumbImage.context)
                .load(Uri.parse(url))
                .dontAnimate()
                .placeholder(R.drawable.thumb_placeholder)
                .apply(RequestOptions().centerCrop())
                .into(thumbImage)
        }

    }

    /**
     * A tag album showing its name, item count and thumbnail.
     */
    private inner class TagViewHolder(
        binding: ItemAlbumTagBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val tagName = binding.tagTitle
        private val itemCount = binding.itemCount
        private val thumbImage = binding.ivThumb

        fun bindTag(tagItem: GeneralTagItem) {
            tagName.text = tagItem.name
            setItemCount(itemCount, tagItem.itemCount)

            val url = urlComposer.composeSmartAlbumThumbUrl(
                SmartAlbumType.TAG,
                albumCoverItem = AlbumCoverItem.fromSmartAlbumBaseTable(tagItem)
            )

            Glide.with(thumbImage.context)
                .load(Uri.parse(url))
                .dontAnimate()
                .placeholder(R.drawable.thumb_placeholder)
                .apply(RequestOptions().centerCrop())
                .into(thumbImage)
        }
    }

    /**
     * Fills the resource format string with the count through String.format; for example, a
     * resource holding "%d items" with a count of 12 gives "12 items".
     */
    private fun setItemCount(textView: TextView, itemCount: Int) {
        val string = textView.context.getString(R.string.str_items_count_desc)
        textView.text = String.format(string, itemCount)
    }

    /**
     * The values only need to be distinct, because they pair getItemViewType with
     * onCreateViewHolder.
     */
    companion object {
        private const val TYPE_PERSON = 0
        private const val TYPE_PLACE = 1
        private const val TYPE_PLACE_GEOCODING = 2
        private const val TYPE_TAG = 3
        private const val TYPE_DUMMY = 4
    }

    /**
     * Places are matched by name and the other kinds by id; pairs of different kinds, and any
     * dummy pair, fall to false. DiffUtil therefore treats dummy entries as removed and inserted
     * rather than kept.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ISmartAlbumItem>() {

        override fun areItemsTheSame(
            oldItem: ISmartAlbumItem, newItem: ISmartAlbumItem
        ): Boolean {
            return when {
                (oldItem is PersonItem && newItem is PersonItem) -> {
                    oldItem.id == newItem.id
                }

                (oldItem is PlaceItem && newItem is PlaceItem) -> {
                    oldItem.name == newItem.name
                }

                (oldItem is GeocodingItem && newItem is GeocodingItem) -> {
                    oldItem.id == newItem.id
                }

                (oldItem is GeneralTagItem && newItem is GeneralTagItem) -> {
                    oldItem.id == newItem.id
                }

                else -> {
                    false
                }
            }
        }

        /**
         * Compares with each class's equals; when this returns false, DiffUtil rebinds that
         * position.
         */
        override fun areContentsTheSame(
            oldItem: ISmartAlbumItem, newItem: ISmartAlbumItem
        ): Boolean {
            return when {
                (oldItem is PersonItem && newItem is PersonItem) -> {
                    oldItem == newItem
                }

                (oldItem is PlaceItem && newItem is PlaceItem) -> {
                    oldItem == newItem
                }

                (oldItem is GeocodingItem && newItem is GeocodingItem) -> {
                    oldItem == newItem
                }

                (oldItem is GeneralTagItem && newItem is GeneralTagItem) -> {
                    oldItem == newItem
                }

                else -> {
                    false
                }
            }
        }
    }
}
