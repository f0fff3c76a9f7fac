/*
 * Supplies a similar-image group to the gallery. setGalleryItems converts the group's image rows
 * into timeline images, which getItem and getItemCount then serve by position. The gallery
 * position is stored in the lightbox provider per group id. Because of that, setGalleryItems must
 * run before galleryPosition or getGroupItem is used.
 */
package com.zalvono.projectkailash.ui.lightbox

import com.zalvono.projectkailash.datasource.database.entity.SimilarTable
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.ui.lightbox.similar.ui.GalleryAdapter

class SimilarStackGalleryProvider(private val holder: LightboxAdapter.LightboxSimilarViewHolder, private val adapter: LightboxAdapter) :
    GalleryAdapter.StackGalleryProvider {
    private lateinit var mSimilarGroup: SimilarTable
    private var mSimilarImages: List<TimelineImage> = listOf()
    override fun setGalleryItems(group: SimilarTable) {
        mSimilarGroup = group
        // The !! throws if the group holds a null image entry.
        mSimilarImages = group.images.map { TimelineImage.fromImageTable(it!!) }
    }

    override fun getItem(position: Int): TimelineImage {
        return mSimilarImages[position].let {
            // The record comes from the holder's photo-info helper, but the top-pick flag is
            // copied from the converted image.
            holder.mPhotoInfoModifyHelper.getTimelineImageRecord(it).apply {
                isTopPick = it.isTopPick
            }
        }
    }

    override fun getItemCount(): Int {
        return mSimilarImages.size
    }

    override fun getGroupItem(): SimilarTable {
        return mSimilarGroup
    }

    override var galleryPosition: Int
        get() {
        // This is the default when nothing is stored. It is -1 if no image is the top pick, which
        // the clamp below turns into 0.
        var topPickPosition = mSimilarImages.indexOfFirst { it.isTopPick }

        // The stored stack position falls back to the top pick; keep it within the current images
        val stackPosition = adapter.lightboxProvider.getSimilarStackPosition(mSimilarGroup.groupId, topPickPosition)
        val position = stackPosition.coerceIn(0, mSimilarImages.lastIndex)
        // For example, with 3 images a stored 5 becomes 2 and is written back, so later reads
        // agree.
        if (position != stackPosition) {
            adapter.lightboxProvider.setSimilarStackPosition(mSimilarGroup.groupId, position)
        }
        return position
    }
        set(position) {
        adapter.lightboxProvider.setSimilarStackPosition(mSimilarGroup.groupId, position)
    }
}
