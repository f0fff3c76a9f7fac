/*
 * Builds map marker bitmaps for clusters of map items. getItemIcon picks one item to show, loads
 * its thumbnail with Glide on an IO coroutine, then renders it through getItemBitmap and hands the
 * result to Callback on the main thread. getItemBitmap inflates the marker layout, fills in the
 * image and the cluster count, and draws it into a widened bitmap.
 */
package com.zalvono.projectkailash.util.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.zalvono.projectkailash.databinding.MapMarkerBinding
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ClusterBitmapHelper {
    interface Callback {
        fun onGetBitmap(bitmap: Bitmap)
        fun onRequestContributeThumb(item: MapViewClusterItem)
    }

    private const val PIN_MARGIN_LEFT_DP = 23f

    /**
     * An empty cluster does nothing. If loading fails, onGetBitmap is never called.
     */
    fun getItemIcon(context: Context, cluster: List<MapViewClusterItem>, primaryItemId: Long = -1, callback: Callback) {
        val displayedItem = getDisplayedItem(cluster, primaryItemId)
        displayedItem?.let {
            AppScope.launch(Dispatchers.IO) {
                val bitmap = try {
                    Glide.with(context)
                        .asBitmap()
                        .load(displayedItem.thumbnailUrl)
                        .submit()
                        .get()
                } catch(t: Throwable) {
                    null
                } ?: return@launch
                withContext(Dispatchers.Main) {
                    callback.onGetBitmap(getItemBitmap(context, bitmap, cluster.size))
                }
            }
            // This runs right after the launch, so onRequestContributeThumb usually fires before
            // onGetBitmap.
            if (it.isAmeDefect && !it.isVideo) { callback.onRequestContributeThumb(it) }
        }
    }

    // Returns the item matching primaryItemId, otherwise the item with the latest date.
    private fun getDisplayedItem(cluster: List<MapViewClusterItem>, primaryItemId: Long = -1): MapViewClusterItem? {
        if(cluster.isEmpty()) return null

        var date = cluster[0].date
        var displayedItem = cluster[0]
        // A matching id returns at once, even if a later item is newer. The default of -1 just
        // falls back to the latest date.
        cluster.forEach { item ->
            if(item.id == primaryItemId) {
                return item
            }
            // Strict comparison means that when dates tie, the earliest item in the list wins.
            if (item.date > date) {
                date = item.date
                displayedItem = item
            }
        }
        return displayedItem
    }

    fun getItemBitmap(context: Context, bitmap: Bitmap?, size: Int = 1): Bitmap {
        val binding = MapMarkerBinding.inflate(LayoutInflater.from(context), null, false)

        val root = binding.root
        val profileImage = binding.profileImage
        val amuText = binding.amuText
        val emptyIcon = binding.emptyIcon

        // A null or recycled bitmap leaves the image unset and shows the empty icon.
        if (bitmap != null && !bitmap.isRecycled) {
            profileImage.setImageBitmap(bitmap)
        } else {
            emptyIcon.visibility = View.VISIBLE
        }

        amuText.visibility = if (size > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        amuText.text = size.toString()

        // The view is detached, so it has to be measured and laid out before it can draw.
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)

        // Widen the bitmap and shift the marker so its pin point sits at the horizontal center.
        val pinWidth = (root.measuredWidth - Utils.dp2px(PIN_MARGIN_LEFT_DP, context)) * 2
        val pinBitmap = Bitmap.createBitmap(
            pinWidth,
            root.measuredHeight, Bitmap.Config.ARGB_8888
        )
        val pinCanvas = Canvas(pinBitmap)
        pinCanvas.save()
        // With a 100px width and 23px margin, pinWidth is 154 and the shift is 54, which puts the
        // pin at 77, the center.
        pinCanvas.translate(root.measuredWidth.toFloat() - Utils.dp2px(PIN_MARGIN_LEFT_DP, context) * 2f, 0f)
        root.draw(pinCanvas)
        pinCanvas.restore()

        return pinBitmap
    }
}
