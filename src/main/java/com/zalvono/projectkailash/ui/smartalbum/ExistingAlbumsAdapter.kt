/*
 * Shows a RecyclerView of the user's existing albums for the smart-album screen. Each item shows a
 * cover and a name, and tapping it opens the album's content screen. The album list and the
 * selection-mode key both come from a provider that initProvider must set before the adapter is
 * counted or bound. Selection mode decides whether a tap opens the album.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.databinding.ItemExistingAlbumsBinding
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.ui.album.AlbumContentActivity
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.Utils
import javax.inject.Inject

class ExistingAlbumsAdapter @Inject constructor(
    private val context: Context,
    override val selectionModeManager: SelectionModeManager,
    private val thumbBindingHelper: ThumbBindingHelper
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), SelectionModeScope {
    /**
     * Reading existingAlbums or key() before initProvider throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var smartAlbumContentProvider: SmartAlbumContentAdapter.SmartAlbumContentProvider

    fun initProvider(provider: SmartAlbumContentAdapter.SmartAlbumContentProvider) {
        smartAlbumContentProvider = provider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemExistingAlbumsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExistingAlbumsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Read from the provider on each call, so the data shown depends on notifying the adapter
        // after the provider's list changes.
        return smartAlbumContentProvider.existingAlbums.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExistingAlbumsViewHolder -> {
                smartAlbumContentProvider.existingAlbums.let {
                    // Guards against the list shrinking between getItemCount and binding; an
                    // out-of-range position leaves the holder showing its old content.
                    if (position < it.size) {
                        holder.setAlbumItem(it[position])
                    }
                }
            }
        }
    }

    /**
     * Delegates to the provider, so this adapter shares the provider's selection-mode data source.
     */
    override fun key(): SelectionModeManager.Mode {
        return smartAlbumContentProvider.key()
    }

    inner class ExistingAlbumsViewHolder(binding: ItemExistingAlbumsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val container = binding.container
        private val albumThumbImage = binding.albumThumbImage
        private val albumTitle = binding.albumTitle

        init {
            container.clipToOutline = true
            // Item size scales with the device's smallest screen width.
            context.resources.configuration.smallestScreenWidthDp.let {
                // For example, a smallestScreenWidthDp of 360 gives 162 dp wide and 129.6 dp tall
                // before dp2px converts to pixels. Because the smallest width is used, the size
                // does not change on rotation.
                itemView.layoutParams.width = Utils.dp2px(it * ITEM_WIDTH_PERCENT, context)
                itemView.layoutParams.height = Utils.dp2px(it * ITEM_HEIGHT_PERCENT, context)
            }
        }

        fun setAlbumItem(albumItem: AlbumTable) {
            // The data source is looked up at bind time, and the click listener reads its
            // isSelecting flag at click time.
            val dataSource = selectionModeManager.provideDataSource(key())
            thumbBindingHelper.bindAlbumCover(albumThumbImage, albumItem, ThumbSize.XL)
            albumTitle.text = albumItem.name
            itemView.setOnClickListener {
                // While a selection is in progress, taps do nothing here.
                if (!dataSource.isSelecting) {
                    context.startActivity(
                        AlbumContentActivity.getNormalAlbumIntent(
                            this@ExistingAlbumsAdapter.context,
                            albumItem.id
                        ).apply {
                            // Needed because the injected Context may not be an Activity, and
                            // starting an activity from a non-Activity context requires a new
                            // task.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                    )
                }
            }
        }
    }

    companion object {
        private const val ITEM_WIDTH_PERCENT = 0.45F
        private const val ITEM_HEIGHT_PERCENT = 0.36F
    }
}
