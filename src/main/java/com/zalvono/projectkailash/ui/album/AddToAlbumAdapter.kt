/*
 * A RecyclerView adapter lists albums to choose from, with a few fixed action rows above them,
 * such as an optional header and a "create album" row. initProvider must run before the adapter is
 * used, because the item count and binding read its lateinit provider and listener. The first
 * mDefaultItemList.size positions take their view type from that list, and every later position
 * maps into albumProvider.albumList, shifted down by that size. Taps on album rows and on the
 * create row go to AlbumListener, while taps on the space rows go to AlbumProvider.onSpaceClicked.
 */
package com.zalvono.projectkailash.ui.album

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemAddToAlbumBinding
import com.zalvono.projectkailash.databinding.ItemAddToAlbumHeaderBinding
import com.zalvono.projectkailash.databinding.ItemAddToAlbumOtherActionBinding
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.util.getItemCountString
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.util.ThumbBindingHelper
import javax.inject.Inject

class AddToAlbumAdapter @Inject constructor(
    private val context: Context,
    private val thumbBindingHelper: ThumbBindingHelper,
    private val userSettingsManager: UserSettingsManager
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by initProvider; reading it before that call, even through getItemCount, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var albumProvider: AlbumProvider
    private lateinit var albumListener: AlbumListener
    /**
     * View types of the leading non-album rows, in display order; its size is the offset between
     * adapter positions and album indices.
     */
    private val mDefaultItemList = ArrayList<Int>()

    /**
     * In upload mode the rows are header then create, but only when enableHomeService is on;
     * otherwise there are none, and albums start at position 0. Outside upload mode there is a
     * single create row. For example, upload mode with the home service on gives [HEADER, CREATE],
     * so album 0 shows at position 2.
     */
    fun initProvider(
        provider: AlbumProvider,
        listener: AlbumListener,
        isUploadMode: Boolean = false,
    ) {
        albumProvider = provider
        albumListener = listener
        // Clearing first keeps repeated calls from stacking duplicate action rows.
        mDefaultItemList.clear()
        if (isUploadMode) {
            if (userSettingsManager.enableHomeService) {
                mDefaultItemList.add(TYPE_HEADER)
                mDefaultItemList.add(TYPE_CREATE)
            }
        } else {
            mDefaultItemList.add(TYPE_CREATE)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With [CREATE], position 0 yields TYPE_CREATE, and positions 1 and up yield TYPE_ITEM.
        return if (position < mDefaultItemList.size) mDefaultItemList[position] else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // All three action types share one layout; onBindViewHolder tells them apart by
            // re-reading mDefaultItemList at the position.
            TYPE_PERSONAL_SPACE, TYPE_TEAM_SPACE, TYPE_CREATE -> {
                val binding =
                    ItemAddToAlbumOtherActionBinding.inflate(inflater, parent, false)
                ActionViewHolder(binding)
            }
            TYPE_HEADER -> {
                val binding = ItemAddToAlbumHeaderBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            else -> {
                val binding =
                    ItemAddToAlbumBinding.inflate(inflater, parent, false)
                AddToAlbumItemViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return mDefaultItemList.size + albumProvider.albumList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddToAlbumItemViewHolder) {
            // Removes the leading-row offset; with two leading rows, position 5 binds album index
            // 3.
            val item = albumProvider.albumList[position - mDefaultItemList.size]
            holder.setAlbumInfo(item)
            holder.itemView.setOnClickListener {
                albumListener.onAlbumClicked(
                    item.id,
                    item.name,
                    if (item.isSharedWithMe) item.passphrase else null,
                    item.isShared
                )
            }
        } else if (holder is ActionViewHolder) {
            // If the position is past the leading rows, the IndexOutOfBoundsException is caught
            // and the holder keeps whatever icon, title and listener it had.
            try {
                when (mDefaultItemList[position]) {
                    TYPE_CREATE -> {
                        holder.iconImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bt_add
                            )
                        )
                        holder.title.text = context.getString(R.string.str_create_album)
                        holder.itemView.setOnClickListener {
                            albumListener.onCreateAlbumClicked()
                        }
                    }
                    TYPE_PERSONAL_SPACE -> {
                        holder.iconImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bt_personal_library
                            )
                        )
                        holder.title.text = context.getString(R.string.personal_space)
                        holder.itemView.setOnClickListener {
                            // false selects the personal space, and the team row below passes
                            // true.
                            albumProvider.onSpaceClicked(false)
                        }
                    }
                    TYPE_TEAM_SPACE -> {
                        holder.iconImage.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bt_team_library
                            )
                        )
                        holder.title.text = context.getString(R.string.team_space)
                        holder.itemView.setOnClickListener {
                            albumProvider.onSpaceClicked(true)
                        }
                    }
                }
            } catch (ignored: IndexOutOfBoundsException) {
            }
        }
    }

    companion object {
        private const val TYPE_CREATE = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_HEADER = 2
        private const val TYPE_PERSONAL_SPACE = 3
        private const val TYPE_TEAM_SPACE = 4
    }

    /**
     * The album list is read on every count and bind, so its size must match what the adapter was
     * last notified of.
     */
    interface AlbumProvider {
        val albumList: List<AlbumTable>
        fun isItemSelected(albumId: Long, passphrase: String?): Boolean
        fun onSpaceClicked(isTeamSpace: Boolean)
    }

    interface AlbumListener {
        fun onAlbumClicked(
            albumId: Long, albumName: String, passphrase: String?, isShared: Boolean
        )

        fun onCreateAlbumClicked()
    }

    /**
     * Inner so binding can reach the adapter's context and callbacks; exposes only the icon and
     * title that each action type overwrites.
     */
    inner class ActionViewHolder(binding: ItemAddToAlbumOtherActionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val iconImage: ImageView = binding.iconImage
        val title: TextView = binding.title
    }

    inner class AddToAlbumItemViewHolder(binding: ItemAddToAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val thumbImage: ImageView = binding.thumbImage
        private val iconImage: ImageView = binding.iconImage
        private val albumTitle: TextView = binding.albumTitle
        private val albumCount: TextView = binding.albumCount
        private val separator: ImageView = binding.separatorDot
        private val albumShareInfo: TextView = binding.albumShareInfo
        private val check: ImageView = binding.btCheck
        fun setAlbumInfo(item: AlbumTable) {
            // Selection is matched by id and passphrase together, so the same id with a different
            // passphrase counts as a different entry.
            check.visibility = albumProvider.isItemSelected(item.id, item.passphrase).toVisibility()
            albumTitle.text = item.name
            albumCount.text = albumCount.context.getItemCountString(item.itemCount)
            // An empty album shows the placeholder with the overlay icon; otherwise the small-size
            // cover is bound and the icon is hidden.
            if (item.itemCount == 0) {
                thumbBindingHelper.bindEmptyPlaceHolder(thumbImage)
                iconImage.visibility = View.VISIBLE
            } else {
                thumbBindingHelper.bindAlbumCover(thumbImage, item, ThumbSize.SM)
                iconImage.visibility = View.GONE
            }
            // Shared-with-me wins over isShared. Every branch sets both separator and label
            // visibility because recycled holders keep the previous album's state.
            if (item.isSharedWithMe) {
                separator.visibility = View.VISIBLE
                albumShareInfo.visibility = View.VISIBLE
                albumShareInfo.text = context.getText(R.string.str_shared_with_me)
            } else if (item.isShared) {
                separator.visibility = View.VISIBLE
                albumShareInfo.visibility = View.VISIBLE
                albumShareInfo.text = item.getShareInfoDisplayString(context)
            } else {
                separator.visibility = View.GONE
                albumShareInfo.visibility = View.GONE
            }
        }
    }

    /**
     * Has no fields and no bind step; onBindViewHolder matches neither branch for it, so the
     * layout shows as inflated.
     */
    inner class HeaderViewHolder(binding: ItemAddToAlbumHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
