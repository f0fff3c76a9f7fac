/*
 * A RecyclerView adapter that shows one cover tile per smart album, reading its list from the
 * AlbumProvider passed to initProvider. That call must come before the RecyclerView asks for the
 * item count, because the provider field is lateinit. Each bind sets the tile's name and fills
 * either a collage of previews or an empty-state icon. It also sets a click listener that logs the
 * visit and opens a screen chosen by album type. Attaching the adapter installs one shared spacing
 * decoration.
 */
package com.zalvono.projectkailash.ui.album

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.databinding.ItemAlbumSmartBinding
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.item.SmartAlbumCoverItem
import com.zalvono.projectkailash.ui.smartalbum.PersonActivity
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumActivity
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentActivity
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.firebase.FirebaseAnalyticsHelper
import com.zalvono.projectkailash.widget.CoverCollageView
import javax.inject.Inject

class SmartAlbumCoverAdapter @Inject constructor(
    private val thumbBindingHelper: ThumbBindingHelper,
    private val firebaseAnalyticsHelper: FirebaseAnalyticsHelper
) : RecyclerView.Adapter<SmartAlbumCoverAdapter.SmartAlbumViewHolder>() {

    /**
     * The adapter keeps no copy of the cover list; getItemCount and onBindViewHolder read the
     * provider's current list each time.
     */
    private lateinit var albumProvider: AlbumAdapter.AlbumProvider

    fun initProvider(provider: AlbumAdapter.AlbumProvider) {
        albumProvider = provider
    }

    private lateinit var decoration: SmartAlbumCoverItemDecoration

    /**
     * The decoration is built once with 16dp spacing and reused. It is removed before being added
     * so that attaching this adapter again does not add the same decoration twice.
     */
    private fun updateDecoration(recyclerView: RecyclerView) {
        if (!::decoration.isInitialized) {
            decoration = SmartAlbumCoverItemDecoration(recyclerView.context).apply {
                setSpacing(Utils.dp2px(16f, recyclerView.context))
            }
        }
        recyclerView.removeItemDecoration(decoration)
        recyclerView.addItemDecoration(decoration)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        updateDecoration(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartAlbumViewHolder {
        val binding = ItemAlbumSmartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SmartAlbumViewHolder(binding)
    }

    /**
     * Throws UninitializedPropertyAccessException if initProvider has not been called yet.
     */
    override fun getItemCount() = albumProvider.smartAlbumCoverList.count()

    override fun onBindViewHolder(holder: SmartAlbumViewHolder, position: Int) {
        holder.onBindItem(albumProvider.smartAlbumCoverList[position])
    }

    inner class SmartAlbumViewHolder(binding: ItemAlbumSmartBinding) : RecyclerView.ViewHolder(binding.root) {

        private val albumName: TextView = binding.albumName
        private val thumbContainer: ConstraintLayout = binding.thumbContainer
        private val emptyContainer: View = binding.emptyContainer
        private val emptyIcon: ImageView = binding.emptyIcon
        private val coverCollage: CoverCollageView = binding.coverCollage

        init {
            // Clips the thumbnails to the container's outline, so they follow its background
            // shape.
            thumbContainer.clipToOutline = true
        }

        fun onBindItem(item: SmartAlbumCoverItem) {
            val context = itemView.context
            albumName.text = item.type.getDisplayName(context)
            setPreviewImage(item)
            // The listener is replaced on every bind, so a recycled holder always opens the item
            // it currently shows.
            itemView.setOnClickListener {
                firebaseAnalyticsHelper.logSmartAlbumVisit(item.type)
                var intent: Intent? = null
                // Person albums open PersonActivity, while CONCEPT, PLACE and TAG open
                // SmartAlbumActivity. The content types open SmartAlbumContentActivity. For any
                // other type, intent stays null, so the click only logs analytics.
                when (item.type) {
                    AlbumRepository.SmartAlbumType.PERSON -> intent = PersonActivity.getIntent(context)
                    AlbumRepository.SmartAlbumType.CONCEPT,
                    AlbumRepository.SmartAlbumType.PLACE,
                    AlbumRepository.SmartAlbumType.TAG -> intent = SmartAlbumActivity.getIntent(context, item.type)
                    AlbumRepository.SmartAlbumType.SIMILAR,
                    AlbumRepository.SmartAlbumType.VIDEO,
                    AlbumRepository.SmartAlbumType.RECENTLY_ADDED,
                    AlbumRepository.SmartAlbumType.PANORAMA,
                    AlbumRepository.SmartAlbumType.LIVE -> intent = SmartAlbumContentActivity.getIntent(context, item.type)
                    else -> {}
                }

                intent?.run {
                    // The flags are assigned, not combined, so any flags set by getIntent are
                    // replaced.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(this)
                }
            }
        }

        private fun setPreviewImage(smartAlbumCoverItem: SmartAlbumCoverItem) {
            // Person albums keep every cover, and other types keep only covers whose isSmReady is
            // true. For example, with four covers and one not ready, a non-person album shows
            // three previews.
            val coverList = smartAlbumCoverItem.coverCollage.filter {
                smartAlbumCoverItem.type.isPerson() || it.isSmReady()
            }
            if (coverList.isEmpty()) {
                emptyIcon.setImageResource(smartAlbumCoverItem.type.emptyIconResource)
                emptyContainer.visibility = View.VISIBLE
                coverCollage.visibility = View.GONE
            } else {
                emptyContainer.visibility = View.GONE
                coverCollage.visibility = View.VISIBLE
                // The size is set before binding so that getPreviewDraweeView has a view for each
                // index from 0 to size minus 1.
                coverCollage.setPreviewSize(coverList.size)
                coverList.indices.forEach {
                    thumbBindingHelper.bindSmartAlbumCover(coverCollage.getPreviewDraweeView(it), smartAlbumCoverItem.type, coverList[it])
                }
            }
        }
    }
}
