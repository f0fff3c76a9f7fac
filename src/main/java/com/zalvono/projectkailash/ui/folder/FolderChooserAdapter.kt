/*
 * Lists a folder's subfolders and images in a RecyclerView for choosing a folder, reading
 * everything through a FolderAdapter.FolderProvider. Row clicks go into a PublishSubject whose
 * subscriber, set up at construction, calls the provider's enterFolder only for folder rows.
 * initProvider must run before the adapter is attached or clicked, since getItemCount, binding and
 * the click handler all read the lateinit provider. Folder rows show a plain or lock icon and an
 * arrow. Image rows get a thumbnail and a video or photo badge through ThumbBindingHelper.
 */
package com.zalvono.projectkailash.ui.folder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemFolderChooserBinding
import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.datasource.item.IFolderItem
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionParam
import com.zalvono.projectkailash.util.ThumbBindingHelper
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class FolderChooserAdapter @Inject constructor(
    private val context: Context,
    private val thumbBindingHelper: ThumbBindingHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var folderProvider: FolderAdapter.FolderProvider
    private val onClickSubject = PublishSubject.create<Int>()

    init {
        onClickSubject.subscribe {
            // The index is the position captured at bind time, so it is checked against the
            // current content size before the lookup; clicks on image rows are ignored.
            if (it < folderProvider.folderContent.size) {
                val itemInfo = folderProvider.folderContent.fullContent[it]
                if (itemInfo is FolderTable) {
                    folderProvider.enterFolder(itemInfo, it)
                }
            }
        }
    }

    fun initProvider(provider: FolderAdapter.FolderProvider) {
        this.folderProvider = provider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFolderChooserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return folderProvider.folderContent.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ViewHolder
        // The listener captures this bind's position, and a stale index is filtered out by the
        // subscriber's size check.
        holder.itemView.setOnClickListener {
            onClickSubject.onNext(position)
        }

        // Rows that are neither FolderTable nor TimelineImage keep whatever views a recycled
        // holder last showed.
        val itemInfo = folderProvider.folderContent.fullContent[position] as IFolderItem
        if (itemInfo is FolderTable) {
            // Folder rows hide the thumbnail views and show the arrow, because a recycled holder
            // may last have shown an image.
            itemHolder.thumbMask.visibility = View.GONE
            itemHolder.thumbImageView.visibility = View.GONE
            itemHolder.nextIndicator.visibility = View.VISIBLE

            itemHolder.titleText.text = itemInfo.folderName
            itemHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.LC1))
            itemHolder.folderImage.visibility = View.VISIBLE
            itemHolder.folderImage.setImageResource(if (itemInfo.isLocked()) R.drawable.ic_folder_lock else R.drawable.ic_folder_l)
            itemHolder.errorIndicator.visibility = View.GONE
        } else if (itemInfo is TimelineImage) {
            itemHolder.thumbImageView.visibility = View.VISIBLE
            itemHolder.folderImage.visibility = View.GONE
            itemHolder.nextIndicator.visibility = View.GONE
            itemHolder.titleText.text = itemInfo.fileName
            itemHolder.titleText.setTextColor(ContextCompat.getColor(context, R.color.textPrimaryAlpha20))
            thumbBindingHelper.bindItem(
                itemHolder.thumbImageView,
                itemHolder.errorIndicator,
                itemInfo
            )

            // Passes the current folder id and its download permission, together with the error
            // indicator view.
            thumbBindingHelper.contributeThumb(
                itemInfo,
                ThumbContributionParam(
                    folderId = folderProvider.folderId,
                    folderPermission = folderProvider.currentFolderPermission.download
                ),
                itemHolder.errorIndicator
            )

            // Set after both helper calls, this badge tells videos apart from photos.
            itemHolder.errorIndicator.setImageDrawable(
                if (itemInfo.isVideo()) ContextCompat.getDrawable(context, R.drawable.ic_video_type)
                else ContextCompat.getDrawable(context, R.drawable.ic_photo_type)
            )
            // the mask is only shown while the error indicator is hidden
            itemHolder.thumbMask.visibility =
                if (itemHolder.errorIndicator.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    /**
     * Caches the binding's views so that onBindViewHolder can set them without further lookups.
     */
    class ViewHolder(binding: ItemFolderChooserBinding) : RecyclerView.ViewHolder(binding.root) {
        val thumbMask: View = binding.thumbMask
        val thumbImageView: ImageView = binding.thumbImage
        val folderImage: ImageView = binding.folderImage
        val errorIndicator: ImageView = binding.errorIndicator
        val titleText: TextView = binding.title
        val nextIndicator: ImageView = binding.nextIndicator
    }
}
