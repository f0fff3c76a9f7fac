/*
 * Drives the album content grid: cell 0 is always a banner, followed by one cell per image from
 * the provider's list or, once loading completes with no images, a single empty-view cell. Album
 * data comes from an AlbumContentProvider set by initProviders, which must run before the
 * RecyclerView counts or binds. Thumbnail taps and long presses go into subjects and take effect
 * only through the subscriptions made by subscribeClick and subscribeLongClick, which toggle
 * selection, open the lightbox or start drag selection. The banner holds an invitee row built by
 * PermissionAdapter and InviteeListDecoration and positioned by the top-level helpers.
 */
package com.zalvono.projectkailash.ui.album

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemAlbumBannerBinding
import com.zalvono.projectkailash.databinding.ItemAlbumEmptyViewBinding
import com.zalvono.projectkailash.databinding.ItemInviteeBinding
import com.zalvono.projectkailash.databinding.ItemShareCapsuleBinding
import com.zalvono.projectkailash.databinding.ItemTimelineImageBinding
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.ImageOwnerHelper
import com.zalvono.projectkailash.datasource.SelectionModeManager
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.item.AccessPermission
import com.zalvono.projectkailash.datasource.item.IFolderItem
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScope
import com.zalvono.projectkailash.datasource.selectionmode.SelectionModeScopeProvider
import com.zalvono.projectkailash.thumbcontributor.ThumbContributionParam
import com.zalvono.projectkailash.ui.lightbox.LightboxActivity
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxAlbumItem
import com.zalvono.projectkailash.ui.publicshare.InviteeListActivity
import com.zalvono.projectkailash.ui.publicshare.PublicShareActivity
import com.zalvono.projectkailash.ui.publicshare.SharingManager
import com.zalvono.projectkailash.ui.selectionmode.ImageSelectionModeActivity
import com.zalvono.projectkailash.ui.timeline.ItemViewHolder
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.projectkailash.util.DateUtil
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.toInt
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.ICanDragSelection
import com.zalvono.projectkailash.widget.InviteeItemUtils
import com.zalvono.projectkailash.widget.MyDragSelectListener
import com.zalvono.projectkailash.widget.fastscroll.FastScrollGridLayoutManager
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import javax.inject.Inject

/**
 * The share capsule is shown only for albums that are not shared with the current user, and the
 * other position helpers below build on this test.
 */
internal fun isNeedShareCapsule(item: AlbumTable) = !item.isSharedWithMe

/**
 * Returns -1 when there is no capsule, so a caller comparing it with a real adapter position never
 * gets a match.
 */
internal fun shareCapsulePosition(item: AlbumTable) = if (isNeedShareCapsule(item)) {
  0
} else {
  -1
}

/**
 * The expiration icon needs both the capsule and an expiration on the album.
 */
internal fun isNeedExpireDateIcon(item: AlbumTable) = isNeedShareCapsule(item) && item.hasExpiration

/**
 * The icon sits right after the capsule at position 1, or the value is -1 when the icon is absent.
 */
internal fun expireDateIconPosition(item: AlbumTable) = if (isNeedExpireDateIcon(item)) {
  1
} else {
  -1
}

/**
 * Gives the index of the first avatar cell after any leading capsule and icon. For example, an
 * owned album with an expiration gives capsule 0, icon 1 and first person 2, while an album shared
 * with the user gives 0.
 */
internal fun firstPersonPosition(item: AlbumTable) = when {
  isNeedExpireDateIcon(item) -> 2
  isNeedShareCapsule(item) -> 1
  else -> 0
}

/*
 * Adapter of the album content: a banner at the first cell, then the album images,
 * or an empty view when the album has no items.
 */
class AlbumContentAdapter @Inject constructor(
    override val selectionModeManager: SelectionModeManager,
    private val thumbBindingHelper: ThumbBindingHelper,
    private val userSettingsManager: UserSettingsManager,
    private val imageOwnerHelper: ImageOwnerHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ICanDragSelection, FastScrollGridLayoutManager.FastScrollSpanSizeLookup, SelectionModeScope {

    companion object {
        private const val TYPE_BANNER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_EMPTY = 2
        /**
         * Counts the distinct view types by putting them in a set, which gives 3 for the three
         * constants above; a duplicated value would be counted only once.
         */
        val VIEW_TYPE_COUNT = mutableSetOf(TYPE_BANNER, TYPE_ITEM, TYPE_EMPTY).size

        /**
         * These payload keys are recognised by onBindViewHolder so that it rebinds only the
         * checkbox, the provider info or the banner instead of the whole cell.
         */
        const val PAYLOAD_ITEM_CHECKBOX = "payload_item_checkbox"
        const val PAYLOAD_ITEM_PROVIDER = "payload_item_provider"
        const val PAYLOAD_BANNER = "payload_banner"
    }

    /**
     * These subjects carry adapter positions. A PublishSubject drops events that arrive while
     * nothing is subscribed, so taps do nothing until subscribeClick and subscribeLongClick are
     * active.
     */
    private val onClickSubject = PublishSubject.create<Int>()
    private val onLongClickSubject = PublishSubject.create<Int>()

    /**
     * The adapter reads this provider on every count and bind and caches none of its values, so
     * each count and bind reflects what the provider returns at that moment.
     */
    interface AlbumContentProvider : SelectionModeScopeProvider {
        /* album content data */
        val normalAlbumContentList : List<TimelineImage>
        // Maps a provider user id to the display name used in the provider label when sharing is
        // enabled.
        val providerMap: Map<Long, String>
        // The download flag gates long-press drag selection, and the upload flag decides whether
        // the empty view shows its add button.
        val accessPermission: AccessPermission

        /* album info */
        val albumInfo: AlbumTable?
        val currentAlbumId: Long
        // Handed to the lightbox on tap, and it also supplies the passphrase used for thumbnail
        // contribution.
        val lightboxAlbumItem: LightboxAlbumItem

        /* some important flag */
        val isNeedShowProviderInfo : Boolean
        // Chooses which illustration the empty view shows.
        val isFromSharingTab: Boolean
        // Keeps the empty view hidden until loading finishes, so an album that is still loading
        // shows only the banner.
        val isLoadingComplete : Boolean
    }

    /* External input Lateinit injection, these properties must be instantiated before binding starting. */
    private lateinit var albumContentProvider: AlbumContentProvider
    private lateinit var selectionModeCallback: SelectionModeManager.Callback
    private lateinit var dragSelectListener: MyDragSelectListener
    /**
     * Built in initProviders from the current album id and passphrase, then reused for every
     * thumbnail contribution.
     */
    private lateinit var contributionParam : ThumbContributionParam

    /* click callback in empty view */
    private var onEmptyAddButtonCallback : AlbumEmptyViewHolder.OnAddButtonCallback? = null

    /**
     * Returns true only when the list is empty and loading is complete. It feeds both getItemCount
     * and getItemViewType, which keeps the extra cell and its type in step.
     */
    private fun isNeedShowEmptyView() : Boolean {
        return albumContentProvider.normalAlbumContentList.isEmpty() && albumContentProvider.isLoadingComplete
    }
    /**
     * Builds the request parameters from albumInfo on every call; they are used for thumbnail
     * binding and for entering selection mode.
     */
    private fun getGetParamBuilder(): ApiBrowseItem.GetParamBuilder {
        return ApiBrowseItem.GetParamBuilder.fromAlbumTable(albumContentProvider.albumInfo)
    }
    /**
     * Falls back to NORMAL when albumInfo is null, so an album without loaded info is treated as
     * non-conditional.
     */
    private fun getAlbumType() : AlbumRepository.NormalAlbumType {
        return albumContentProvider.albumInfo?.realType ?: AlbumRepository.NormalAlbumType.NORMAL
    }
    /**
     * Each emitted position either toggles selection, when selection mode is active for this
     * adapter's key, or opens the lightbox. The lightbox index is position - 1 because the banner
     * takes cell 0, so tapping cell 3 opens image 2. FLAG_ACTIVITY_NEW_TASK lets the start work
     * from a non-Activity context. The caller owns the returned Disposable.
     */
    fun subscribeClick(context: Context) : Disposable {
        return onClickSubject.subscribe { position ->
            if (selectionModeManager.isSelecting(key())) {
                toggleImageItem(position)
            } else {
                context.run {
                    startActivity(
                        LightboxActivity.getStartAlbumIntent(
                            context,
                            position - 1,
                            albumContentProvider.lightboxAlbumItem
                        ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                    )
                }
            }
        }
    }
    /**
     * A long press does nothing unless the album grants download. If the context is an
     * ImageSelectionModeActivity that is not yet selecting, selection mode is entered first with
     * this adapter's key and request parameters, and only then does drag selection start.
     */
    fun subscribeLongClick(context: Context) : Disposable {
        return onLongClickSubject.subscribe { position ->
            /* Drag selection needs the download permission of this album */
            if (albumContentProvider.accessPermission.download) {
                if (context is ImageSelectionModeActivity && !context.isSelecting()) {
                    context.enterSelectionMode(context.key(), getGetParamBuilder())
                }
                startDragSelection(position)
            }
        }
    }

    /* These Lateinit providers must be initialized before using this adapter. */
    fun initProviders(
        provider: AlbumContentProvider,
        callback: SelectionModeManager.Callback,
        listener: MyDragSelectListener,
        emptyAddButtonCallback: AlbumEmptyViewHolder.OnAddButtonCallback? = null
    ) {
        // Must be called before the adapter is attached or notified, because getItemCount,
        // getItemViewType and every bind read albumContentProvider, and reading an unassigned
        // lateinit property throws.
        albumContentProvider = provider
        selectionModeCallback = callback
        dragSelectListener = listener
        onEmptyAddButtonCallback = emptyAddButtonCallback
        // Reads the provider that was just assigned, so the provider must already return a valid
        // album id and lightbox item at this point.
        contributionParam = ThumbContributionParam(albumContentProvider.currentAlbumId, albumContentProvider.lightboxAlbumItem.passphrase)
    }

    /*Because listItems add a header in first cell, so the whole cell count of recyclerView will be ListSize+1 */
    override fun getItemViewType(position: Int): Int {
        // Cell 0 is always the banner. Any other position is the empty view when
        // isNeedShowEmptyView holds, and that can only be position 1 because the count is then 2.
        return when (position) {
            0 -> TYPE_BANNER
            else -> when {
                isNeedShowEmptyView() -> TYPE_EMPTY
                else -> TYPE_ITEM
            }
        }
    }

    override fun isFullSpan(position: Int): Boolean {
        return getItemViewType(position).run {
            this == TYPE_BANNER || this == TYPE_EMPTY // Banner and EmptyView have full span, ItemView does not.
        }
    }

    /**
     * Image cells are placed by their list index. With 4 columns, position 1 (list index 0) goes
     * to column 0, and position 5 (list index 4) wraps back to column 0. Full-span cells always
     * start at column 0.
     */
    override fun getSpanIndex(position: Int, spanCount: Int): Int {
        return if (isFullSpan(position)) 0 else (position - 1) % spanCount
    }

    /**
     * Any view type other than banner and item becomes the empty view holder, which receives the
     * optional add-button callback when it is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = LayoutInflater.from(parent.context).let { layoutInflater ->
        when (viewType) {
            TYPE_BANNER -> BannerViewHolder(ItemAlbumBannerBinding.inflate(layoutInflater, parent, false))
            TYPE_ITEM -> ItemViewHolder(ItemTimelineImageBinding.inflate(layoutInflater, parent, false))
            else -> AlbumEmptyViewHolder(ItemAlbumEmptyViewBinding.inflate(layoutInflater, parent, false), onEmptyAddButtonCallback)
        }
    }

    override fun getItemCount() : Int {
        // The count is the banner, plus one cell per image, plus one more when the empty view is
        // needed. An empty loaded album gives 2, an empty album still loading gives 1, and 10
        // images give 11.
        return 1 + albumContentProvider.normalAlbumContentList.size + isNeedShowEmptyView().toInt()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is inspected. A payload meant for a different holder type, or any
        // unknown payload, falls through to super, which does a full bind through the two-argument
        // overload.
        if (payloads.isNotEmpty()) {
            when (payloads[0]) {
                PAYLOAD_ITEM_CHECKBOX -> if (holder is ItemViewHolder) {
                    // Subtracting 1 maps the adapter cell back to its list index, because the
                    // banner occupies cell 0.
                    val item = albumContentProvider.normalAlbumContentList[position - 1]
                    bindItemCheckBox(holder, item)
                    return
                }
                PAYLOAD_ITEM_PROVIDER -> if (holder is ItemViewHolder) {
                    val item = albumContentProvider.normalAlbumContentList[position - 1]
                    bindProviderInfo(holder, item)
                    return
                }
                PAYLOAD_BANNER -> if (holder is BannerViewHolder) {
                    bindBanner(holder)
                    return
                }
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> bindBanner(holder)
            is ItemViewHolder -> {
                val item = albumContentProvider.normalAlbumContentList[position - 1]
                val thumbImageView = holder.thumbImage
                // If space is unavailable, show permission indicator.
                if (!userSettingsManager.isSpaceAvailable(item.inTeamLib)){
                    holder.errorIndicator.setImageResource(R.drawable.ic_default_permission)
                    holder.errorIndicator.visibility = View.VISIBLE
                    // Load empty place holder instead.
                    thumbBindingHelper.bindEmptyPlaceHolder(thumbImageView)
                    holder.setImageInfo(ImageTable.ImageType.PHOTO)
                } else {
                    // On the normal path this binds the thumbnail in day view mode, requests
                    // thumbnail contribution for this album, and then shows the item's own type
                    // and duration.
                    thumbBindingHelper.bindItem(
                        thumbImageView,
                        holder.errorIndicator,
                        item,
                        TimelineAdapter.ViewMode.DAY,
                        getGetParamBuilder()
                    )
                    thumbBindingHelper.contributeThumb(item, contributionParam, holder.errorIndicator, true)
                    holder.setImageInfo(item.type, item.duration)
                }

                // The listeners emit the position captured at bind time. Returning true from the
                // long click consumes it, so no ordinary click follows.
                thumbImageView.setOnClickListener { onClickSubject.onNext(position) }
                thumbImageView.setOnLongClickListener {
                    onLongClickSubject.onNext(position)
                    return@setOnLongClickListener true
                }

                // The same helpers are used here as in the payload binds, so a partial rebind
                // draws the checkbox and provider info the same way as a full bind.
                bindItemCheckBox(holder, item)
                bindProviderInfo(holder, item)
            }
            is AlbumEmptyViewHolder -> {
                // The add button appears only for non-conditional albums with upload permission,
                // and the image's top margin is picked to match whether the button is present.
                val showAddButton = !getAlbumType().isCondition && albumContentProvider.accessPermission.upload
                val context = holder.itemView.context
                holder.emptyImage.setImageResource( if (albumContentProvider.isFromSharingTab) R.drawable.empty_share else R.drawable.empty_album)
                holder.addBtn.run {
                    visibility = showAddButton.toVisibility()
                    text = context.getText(R.string.str_add_photos)
                }
                holder.tvNoItems.text = context.getText(R.string.str_no_items)
                holder.setImageMarginTop(
                    if (showAddButton) R.dimen.empty_album_content_image_margin_top
                    else R.dimen.empty_album_content_image_no_add_btn_margin_top
                )
            }
        }
    }

    private fun bindBanner(holder: BannerViewHolder) {
        // Nothing is bound while albumInfo is null.
        albumContentProvider.albumInfo?.run {
            holder.tvAlbumTitle.text = name
            holder.setIntervalOrConditional(realType, startTime, endTime)
            // The share-info line is hidden when the album gives an empty display string.
            val shareInfoText = getShareInfoDisplayString(holder.itemView.context)
            if (shareInfoText.isNotEmpty()) {
                holder.tvAlbumShareInfo.visibility = View.VISIBLE
                holder.tvAlbumShareInfo.text = shareInfoText
            } else {
                holder.tvAlbumShareInfo.visibility = View.GONE
            }
            // Rebuilds the invitee row from this album on every banner bind, including binds
            // triggered by PAYLOAD_BANNER.
            holder.setInviteeList(userSettingsManager.enableSharing, this)
        }
    }

    private fun bindItemCheckBox(holder: ItemViewHolder, item: TimelineImage) {
        // Both values come from the data source for this adapter's selection key: whether
        // selection is active, and whether this item is in the selected set.
        with(selectionModeManager.provideDataSource(key())) {
            holder.setIsSelecting(isSelecting)
            holder.setChecked(contains(item))
        }
    }

    private fun bindProviderInfo(holder: ItemViewHolder, item: TimelineImage) {
        val context = holder.itemView.context
        // Team space counts as displayed only when home service, team space and its display
        // permission are all enabled.
        val isTeamSpaceDisplayed = userSettingsManager.enableHomeService && userSettingsManager.enableTeamSpace && userSettingsManager.teamSpacePermission.isDisplayed
        val showTeamLibIcon = item.inTeamLib
        // With sharing off, the label is the user's own name for their own items and a generic "by
        // others" string for everything else. With sharing on, the name is looked up in
        // providerMap, and an unknown id gives an empty string.
        val providerName = if (!userSettingsManager.enableSharing) {
            if (imageOwnerHelper.isProvidedByMe(item)) userSettingsManager.getUserName() else context.getString(R.string.str_by_others)
        } else {
            albumContentProvider.providerMap[item.providerUserId] ?: ""
        }
        holder.setAlbumInfo(
            isTeamSpaceDisplayed,
            showTeamLibIcon,
            albumContentProvider.isNeedShowProviderInfo,
            providerName
        )
    }

    /**
     * Flips the item's membership in the selection data source and then refreshes only its
     * checkbox through the payload. The position must be an image cell, because position - 1
     * indexes the list.
     */
    private fun toggleImageItem(position: Int) {
        val selectionModeDataSource = selectionModeManager.provideDataSource(key())
        selectionModeDataSource.toggleSelectedItem(albumContentProvider.normalAlbumContentList[position - 1] as IFolderItem)
        notifyItemChanged(position, PAYLOAD_ITEM_CHECKBOX)
    }

    /* Toggles the item at the position and starts drag selection from it. */
    override fun startDragSelection(position : Int) {
        val selectionModeDataSource = selectionModeManager.provideDataSource(key())
        val item : IFolderItem
        val isSelected : Boolean
        // The item is set to the opposite of its current state, and the listener receives the
        // state from before the toggle.
        if (position == 0) { // Position = 0 never can be selected, cause it is the Header.
            return
        } else {
            item = albumContentProvider.normalAlbumContentList[position - 1]
            isSelected = selectionModeDataSource.contains(item)
            selectionModeDataSource.setSelected(listOf(item), !isSelected)
        }
        notifyItemChanged(position, PAYLOAD_ITEM_CHECKBOX)
        dragSelectListener.startDragSelection(position, isSelected)
    }

    /**
     * Delegates to the provider, so the host chooses the selection-mode key, and with it the data
     * source behind every checkbox and toggle.
     */
    override fun key(): SelectionModeManager.Mode {
        return albumContentProvider.key()
    }

    /**
     * A single cell of the invitee row, which can be the expiration icon, the add-invitee button,
     * the "+N" overflow cell or a person avatar, depending on its position.
     */
    class AvatarViewHolder(itemView: ItemInviteeBinding) : RecyclerView.ViewHolder(itemView.root) {
        var moreCount: TextView = itemView.moreCount
        var inviteeInitial: TextView = itemView.avatarInitial
        var centerIcon: ImageView = itemView.centerIcon

        fun bindAvatarViewHolder(context: Context, item: AlbumTable, position: Int) {
            // The cases are checked in order: the expiration icon first, then the add button for
            // an owned album with no roles, then the overflow cell. Any remaining position is an
            // avatar.
            when {
                isNeedExpireDateIcon(item) && position == expireDateIconPosition(item) -> {
                    setExpiredDateItem(context, item)
                }
                item.shareRoles.isEmpty() && position == firstPersonPosition(item) && !item.isSharedWithMe -> { // no invitee yet
                    setAddInviteeItem(context, item)
                }
                isMoreItem(position, item) -> { // more than four invitees
                    setMoreItem(context, item)
                }
                else -> setInviteeAvatar(context, item, position)
            }
        }

        // item: expiration icon
        private fun setExpiredDateItem(context: Context, item: AlbumTable) {
            // Uses the enabled background style, and a tap opens the expiry-date settings for this
            // album.
            setFunctionalItem(R.drawable.ic_expiration_s, true) {
                context.startActivity(PublicShareActivity.getGotoExpireDateSettingIntent(context, item.id, item.name))
            }
        }

        // item: add button
        private fun setAddInviteeItem(context: Context, item: AlbumTable) {
            // Passes false for the background flag. A tap opens invitee management for an owned
            // album, or otherwise the member list with the album's passphrase.
            setFunctionalItem(R.drawable.bt_add_people, false) {
                if (!item.isSharedWithMe) {
                    context.startActivity(InviteeListActivity.getGotoAddInviteeIntent(context, item.id, true))
                } else {
                    context.startActivity(MemberListActivity.getIntent(context, item.id, item.passphrase))
                }
            }
        }

        // item: avatar
        private fun setInviteeAvatar(context: Context, item: AlbumTable, position: Int) {
            var needHideInitial = false
            // The first-person cell shows the owner. Later cells map into shareRoles with index =
            // position - firstPersonPosition - 1, so a first person at 2 and position 4 give role
            // 1. Group roles hide the initial and show the group icon instead.
            val fullName: String? = if (position == firstPersonPosition(item)) {
                item.ownerName
            } else {
                val index = position - firstPersonPosition(item) - 1
                if (item.shareRoles[index].type == SharingManager.UserType.GROUP) {
                    needHideInitial = true
                }
                item.shareRoles[index].name
            }
            // The initial is the first character, upper-cased, and the background colour is
            // derived from it, with a space used for an empty name. A null name leaves the initial
            // text and background unchanged.
            if (fullName != null) {
                val initial = fullName.take(1).capitalize()
                val bgColor = InviteeItemUtils.getAvatarBgColor(context, initial.firstOrNull() ?: ' ')
                inviteeInitial.text = initial
                itemView.background = InviteeItemUtils.getCapsuleStyleBgRippleDrawable(context, bgColor)
            }
            inviteeInitial.visibility = (!needHideInitial).toVisibility()
            centerIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_group))
            centerIcon.setColorFilter(ContextCompat.getColor(context, R.color.LC4))
            centerIcon.visibility = needHideInitial.toVisibility()
            moreCount.visibility = View.GONE
            itemView.setOnClickListener {
                if (!item.isSharedWithMe) {
                    context.startActivity(InviteeListActivity.getGotoAddInviteeIntent(context, item.id))
                } else {
                    context.startActivity(MemberListActivity.getIntent(context, item.id, item.passphrase))
                }
            }
        }

        // item: more count, more than four invitee
        private fun setMoreItem(context: Context, item: AlbumTable) {
            itemView.background = InviteeItemUtils.getCapsuleStyleBgRippleDrawable(context, null, true)
            inviteeInitial.visibility = View.GONE
            centerIcon.visibility = View.GONE
            moreCount.visibility = View.VISIBLE
            // The overflow cell follows three shown roles, so it counts the rest. Seven roles give
            // "+4", and more than 102 roles give "99+".
            val count = item.shareRoles.size - 3

            with(moreCount) {
                text = if (count <= 99) {
                    "+$count"
                } else {
                    "99+"
                }
            }

            itemView.setOnClickListener {
                if (!item.isSharedWithMe) {
                    context.startActivity(InviteeListActivity.getGotoAddInviteeIntent(context, item.id))
                } else {
                    context.startActivity(MemberListActivity.getIntent(context, item.id, item.passphrase))
                }
            }
        }

        // only first five
        private fun isMoreItem(position: Int, item: AlbumTable): Boolean {
            // The overflow cell is the fifth cell counting the first person, at
            // firstPersonPosition + 4, and it exists only when there are more than four roles.
            return position == (firstPersonPosition(item) + 4) &&
                    item.shareRoles.size > 4
        }

        /**
         * Shows a tinted icon in place of the initial and replaces the cell's click listener;
         * passing a null listener clears it.
         */
        private fun setFunctionalItem(drawable: Int, isEnabled: Boolean = false, onClickListener: View.OnClickListener? = null) {
            centerIcon.setImageDrawable(ContextCompat.getDrawable(centerIcon.context, drawable))
            centerIcon.setColorFilter(ContextCompat.getColor(centerIcon.context, R.color.LC6))
            centerIcon.visibility = View.VISIBLE
            inviteeInitial.visibility = View.GONE
            itemView.background = InviteeItemUtils.getCapsuleStyleBgRippleDrawable(itemView.context, null, isEnabled)
            itemView.setOnClickListener(onClickListener)
        }
    }

    /**
     * The capsule's background style and label show whether the album is shared, its icon shows
     * whether a password is set, and a tap opens the album's public share screen.
     */
    class ShareCapsuleViewHolder(itemView: ItemShareCapsuleBinding) : RecyclerView.ViewHolder(itemView.root) {
        var stateIcon: ImageView = itemView.sharingStateIcon
        var stateText: TextView = itemView.shareStateText

        fun bindShareCapsuleViewHolder(context: Context, item: AlbumTable, position: Int) {
            // Binds only at the capsule position; at any other position the holder is left as it
            // was.
            if (position == shareCapsulePosition(item)) {
                setShareCapsule(context, item)
            }
        }

        // share state
        private fun setShareCapsule(context: Context, item: AlbumTable) {
            itemView.background = InviteeItemUtils.getCapsuleStyleBgRippleDrawable(context, null, item.isShared)
            stateIcon.setImageDrawable(
                if (item.enablePassword) ContextCompat.getDrawable(context, R.drawable.ic_shared_s_lock)
                else ContextCompat.getDrawable(context, R.drawable.ic_shared_s)
            )
            stateText.text = if (item.isShared) context.getString(R.string.str_shared) else context.getString(R.string.str_share)
            itemView.setOnClickListener {
                context.startActivity(PublicShareActivity.getAlbumShareIntent(context, item.id, item.name))
            }
        }
    }

    /**
     * Lays out the banner's invitee row for one album: the optional capsule, the optional
     * expiration icon, the owner, and then up to four more cells holding roles or the overflow
     * count.
     */
    class PermissionAdapter(val context: Context, val item: AlbumTable) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        companion object {
            const val TYPE_SHARE_SPINNER = 0
            const val TYPE_INVITEE = 1
            const val MAX_AVATAR_COUNT = 5
        }

        override fun getItemViewType(position: Int): Int {
            return when {
                // Only the capsule position gets the capsule type. Because shareCapsulePosition is
                // -1 when there is no capsule, every position is then an invitee cell.
                position == shareCapsulePosition(item) && isNeedShareCapsule(item) -> TYPE_SHARE_SPINNER
                else -> TYPE_INVITEE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                TYPE_SHARE_SPINNER -> ShareCapsuleViewHolder(ItemShareCapsuleBinding.inflate(inflater, parent, false))
                else -> AvatarViewHolder(ItemInviteeBinding.inflate(inflater, parent, false))
            }
        }

        override fun getItemCount(): Int {
            return with(item) {
                // With fewer than five roles, the count is the leading cells, plus one per role,
                // plus one if the album is shared. Otherwise it stops at five cells counted from
                // the first person. For example, an owned, shared album without an expiration and
                // with two roles gives 1 + 2 + 1 = 4 cells: capsule, owner and two roles.
                if (shareRoles.size < MAX_AVATAR_COUNT) shareRoles.size + firstPersonPosition(this) + item.isShared.toInt()
                else firstPersonPosition(this) + MAX_AVATAR_COUNT
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is ShareCapsuleViewHolder -> holder.bindShareCapsuleViewHolder(context, item, position)
                is AvatarViewHolder -> holder.bindAvatarViewHolder(context, item, position)
            }
        }
    }

    class InviteeListDecoration(context: Context, val item: AlbumTable) : RecyclerView.ItemDecoration() {

        private val dp4 = Utils.dp2px(4f, context)
        private val dp16 = Utils.dp2px(16f, context)
        private val dp24 = Utils.dp2px(24f, context)
        private val paint: Paint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.LC1)
            strokeWidth = 1f
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)
            outRect.run {
                when {
                    // The first-person cell gets a 16dp left gap when a capsule comes before it,
                    // which leaves room for the divider line. Every other cell except position 0
                    // gets a 4dp gap.
                    isNeedShareCapsule(item) && pos == firstPersonPosition(item) -> left = dp16
                    pos != 0 -> left = dp4
                }
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            if (isNeedShareCapsule(item)) {
                // The divider is drawn only when the capsule is shown and the first-person cell is
                // currently laid out. It is a 24dp vertical line centred on that cell's height,
                // placed in the middle of its 16dp gap, 8dp left of the cell.
                parent.findViewHolderForAdapterPosition(firstPersonPosition(item))?.itemView?.apply {
                    val x = left - dp16 / 2f
                    c.drawLine(x, (top + bottom) / 2f - dp24 / 2f, x, (top + bottom) / 2f + dp24 / 2f, paint)
                }
            }
        }
    }

    class BannerViewHolder(itemView: ItemAlbumBannerBinding) : RecyclerView.ViewHolder(itemView.root) {
        /* views */
        val tvAlbumTitle: TextView = itemView.tvAlbumName
        private val tvAlbumIntervalOrCondition: TextView = itemView.tvAlbumIntervalOrCondition
        val tvAlbumShareInfo: TextView = itemView.tvAlbumShareInfo
        private val rvInviteeList: RecyclerView = itemView.rvInviteeList

        fun setIntervalOrConditional(type: AlbumRepository.NormalAlbumType, startTime: Long, endTime: Long) {
            // Normal albums show their date range, and every other type shows the fixed
            // conditional-album text.
            tvAlbumIntervalOrCondition.text = if (type.isNormal)
                getIntervalString(startTime, endTime)
            else
                itemView.context.getString(R.string.str_conditional_album_full)
        }

        /* Show all invitees */
        fun setInviteeList(enableSharing: Boolean, item: AlbumTable) {
            with(rvInviteeList) {
                // The row is visible when sharing is enabled or when the album is shared with the
                // user.
                visibility = (enableSharing || item.isSharedWithMe).toVisibility()
                // cancel decoration
                for (i in itemDecorationCount - 1 downTo 0) {
                    removeItemDecoration(getItemDecorationAt(i))
                }
                addItemDecoration(InviteeListDecoration(itemView.context, item))
                layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                // A new adapter is created on every bind, so the row always reflects the album
                // passed in.
                adapter = PermissionAdapter(itemView.context, item)
            }
        }

        private fun getIntervalString(startTime: Long, endTime: Long): String {
            // When both times are zero there is no known range, and the line is left empty.
            if (startTime == 0L && endTime == 0L) {
                return ""
            }
            // The times are epoch seconds, read as calendar dates in UTC.
            val startDate: LocalDate = Instant.ofEpochSecond(startTime).atZone(ZoneOffset.UTC).toLocalDate()
            val endDate: LocalDate = Instant.ofEpochSecond(endTime).atZone(ZoneOffset.UTC).toLocalDate()

            // Each date carries its year only when the two years differ.
            val startYearSuffix = startDate.year != endDate.year
            val endYearSuffix = startDate.year != endDate.year
            // When both dates fall in the same year and that year is not the current one, the year
            // is appended once at the end instead.
            val needToShowTheYear = startDate.year == endDate.year && !DateUtil.isCurrentYear(startDate)

            var startToEndDate = DateUtil.getDateString(startDate, startYearSuffix)
            val endDateString = DateUtil.getDateString(endDate, endYearSuffix)

            // Equal date strings collapse into a single date; otherwise the two are joined with
            // "~". For example, two different days in the same past year give "start~end, year",
            // and a single day in the current year gives just that date.
            if (startToEndDate != endDateString) {
                startToEndDate = "$startToEndDate~$endDateString"
            }

            if (needToShowTheYear) {
                startToEndDate = "$startToEndDate, ${startDate.year}"
            }

            return startToEndDate
        }
    }
}
