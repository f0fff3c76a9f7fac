/*
 * Binds a list of TimelineImage items to full-screen lightbox pages. Each page loads an XL
 * thumbnail through Glide and shows the SM thumbnail while the larger one loads. Both URLs come
 * from ConnectionManager.composeUnitThumbUrl with the same unit id, cache key and team-library
 * flag, and differ only in ThumbSize. On each bind the adapter hides both error layouts. The Glide
 * listener's callback then hands the item to the view holder's setImageBroken, which picks one
 * error layout and fills its icon and text from the item's thumbnail statuses, its defect flag,
 * the server's capabilities and the user's admin setting.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemLightboxBinding
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.item.ThumbSize
import com.zalvono.projectkailash.datasource.items.ThumbStat
import com.zalvono.projectkailash.datasource.items.TimelineImage
import com.zalvono.projectkailash.datasource.glide.SimpleRequestListener
import com.zalvono.projectkailash.util.toVisibility

/**
 * The list, param builder and both managers are held for the adapter's lifetime. imageList is only
 * read by position here, so getItemCount stays in step with what onBindViewHolder indexes.
 */
class LightboxImageAdapter(
    private val imageList: List<TimelineImage>,
    private val getParamBuilder: ApiBrowseItem.GetParamBuilder?,
    var connectionManager: ConnectionManager,
    var userSettingsManager: UserSettingsManager
) : RecyclerView.Adapter<LightboxImageAdapter.LightboxImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LightboxImageViewHolder =
        LightboxImageViewHolder(
            ItemLightboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getItemCount() = imageList.size

    override fun onBindViewHolder(holder: LightboxImageViewHolder, position: Int) {
        val image = imageList[position]
        // A null cacheKey is passed as an empty string, and the fourth argument is false in both
        // calls, so the SM and XL URLs differ only by ThumbSize.
        val smThumbUrl = connectionManager.composeUnitThumbUrl(
            image.unitId,
            image.cacheKey ?: "",
            ThumbSize.SM,
            false,
            image.inTeamLib,
            getParamBuilder
        )
        val xlThumbUrl = connectionManager.composeUnitThumbUrl(
            image.unitId,
            image.cacheKey ?: "",
            ThumbSize.XL,
            false,
            image.inTeamLib,
            getParamBuilder
        )
        // This request is built but not started here; passed to thumbnail() below, Glide runs it
        // alongside the XL request and shows its result until the XL image arrives.
        val thumbnail = Glide.with(holder.itemView.context)
            .load(smThumbUrl)
            .fitCenter()
        // Holders are recycled, so error layouts shown for a previous item must be hidden before
        // the new load; only setImageBroken makes them visible again.
        holder.binding.iconDescErrorLayout.root.visibility = View.GONE
        holder.binding.qrcodeTitleDescErrorLayout.root.visibility = View.GONE
        Glide.with(holder.itemView.context)
            .load(Uri.parse(xlThumbUrl))
            .thumbnail(thumbnail)
            .listener(SimpleRequestListener {
                holder.setImageBroken(image)
            })
            .into(holder.binding.image)
        holder.binding.playIcon.visibility = if (image.isVideo) View.VISIBLE else View.GONE
    }

    inner class LightboxImageViewHolder(val binding: ItemLightboxBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context = binding.root.context

        // lightbox image
        private val image = binding.image

        // icon desc error
        private val iconDescErrorLayout = binding.iconDescErrorLayout
        private val defaultIcon = binding.iconDescErrorLayout.defaultIcon
        private val errorText = binding.iconDescErrorLayout.errorText

        // qrcode title desc error
        private val qrcodeTitleDescErrorLayout = binding.qrcodeTitleDescErrorLayout
        private val qrcodeTitle = binding.qrcodeTitleDescErrorLayout.qrcodeTitle
        private val qrcodeDesc = binding.qrcodeTitleDescErrorLayout.qrcodeDesc

        /**
         * Chooses among three states in order. Converting, where either the SM or the XL status
         * reports isConverting, wins over defect, and defect wins over plain broken. The layout
         * that is shown gets a visibility derived from whether the image view currently holds a
         * drawable, so an image already set, such as the SM thumbnail, affects it. The other
         * layout is set to GONE in every branch.
         */
        fun setImageBroken(item: TimelineImage) {
            val visibility = (image.drawable == null).toVisibility()
            if (ThumbStat.fromString(
                    item.smStatus
                ).isConverting() || ThumbStat.fromString(item.xlStatus).isConverting()
            ) {
                /**
                 * status = loading
                 * icon + error text
                 * */
                iconDescErrorLayout.root.visibility = visibility
                qrcodeTitleDescErrorLayout.root.visibility = View.GONE

                defaultIcon.setImageResource(R.drawable.ic_default_loading_l)
                errorText.text = context.getString(R.string.str_generating_a_preview)
            } else {
                if (item.isAmeDefect) {
                    // For defect items, a server whose capabilities support uploading a converted
                    // file gets the title-plus-description layout. Otherwise the icon layout asks
                    // for AME to be installed, with admin wording when
                    // userSettingsManager.userIsAdmin is true.
                    if (connectionManager.apiCapabilities.isSupportUploadConvertedFile) {
                        /**
                         * status = defect
                         * title + desc
                         */
                        iconDescErrorLayout.root.visibility = View.GONE
                        qrcodeTitleDescErrorLayout.root.visibility = visibility

                        qrcodeTitle.text = context.getString(R.string.str_ame_defect_title)
                        qrcodeDesc.text =
                            context.getString(R.string.str_ame_comvert_thumb_with_other_platform)
                    } else {
                        /**
                         * status = defect
                         * icon + error text
                         */
                        iconDescErrorLayout.root.visibility = visibility
                        qrcodeTitleDescErrorLayout.root.visibility = View.GONE

                        // set default icon
                        val isVideo = item.type.isVideo()
                        if (isVideo) {
                            defaultIcon.setImageResource(R.drawable.ic_default_video_fail_xl)
                        } else {
                            defaultIcon.setImageResource(R.drawable.ic_default_photo_fail_xl)
                        }

                        // ask to install AME
                        if (userSettingsManager.userIsAdmin) {
                            errorText.text =
                                context.getString(R.string.str_ame_need_to_install_admin)
                        } else {
                            errorText.text = context.getString(R.string.str_ame_need_to_install)
                        }
                    }
                } else {
                    /**
                     * status = broken
                     * icon + error text
                     */
                    iconDescErrorLayout.root.visibility = visibility
                    qrcodeTitleDescErrorLayout.root.visibility = View.GONE

                    // set default icon
                    val isVideo = item.type.isVideo()
                    if (isVideo) {
                        defaultIcon.setImageResource(R.drawable.ic_default_video_broken_xl)
                    } else {
                        defaultIcon.setImageResource(R.drawable.ic_default_photo_broken_xl)
                    }

                    // Any item that is neither converting nor flagged isAmeDefect ends here with
                    // the format-not-supported message.
                    errorText.text = context.getString(R.string.str_format_not_support)
                }
            }
        }
    }

}
