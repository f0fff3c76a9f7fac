/*
 * Drives the sharing overlay on an album or folder thumbnail from one LayoutSharingInfoBinding.
 * The overlay has three parts: a row of shared, locked and date indicators, an owner avatar, and a
 * gradient drawn behind them. For an album, the helper shows either the owner's avatar (when the
 * album is shared with the user) or the indicator row, and turns the gradient on whenever the
 * chosen part is visible. For a folder, it uses only the indicators and draws the gradient only
 * when there is a cover image. bindFolderIcon separately picks a placeholder icon. Views are taken
 * from the binding once, and every bind call sets their visibility again.
 */
package com.zalvono.projectkailash.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.google.android.material.imageview.ShapeableImageView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.LayoutSharingInfoBinding
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.InviteeItemUtils

class SharingInfoHelper(binding: LayoutSharingInfoBinding) {
    private val gradient: View = binding.gradientSharingInfoOverlay
    private val sharingInfo: LinearLayout = binding.sharingInfo
    private val indicatorShared: ImageView = binding.indicatorShared
    private val indicatorLocked: ImageView = binding.indicatorLocked
    private val indicatorDate: ImageView = binding.indicatorDate
    private val avatarLayout: FrameLayout = binding.avatarLayout
    private val avatarPic: ShapeableImageView = binding.avatar
    private val avatarText: TextView = binding.avatarInitial

    /**
     * At most one of the avatar and the indicator row is shown. Each branch hides the other part,
     * and its Boolean result (avatar bound, or any indicator on) decides the gradient. For
     * example, an unshared album with no password and no expiration hides the row and leaves the
     * gradient GONE.
     */
    fun bindAlbumItem(item: AlbumTable) {
        val showGradient = if (item.isSharedWithMe) {
            sharingInfo.setVisibility(View.GONE)
            bindAvatar(item.ownerName)
        } else {
            avatarLayout.setVisibility(View.GONE)
            setupIndicators(item.isShared, item.enablePassword, item.hasExpiration)
                .also {
                    sharingInfo.setVisibility(it.toVisibility())
                }
        }

        gradient.setVisibility(showGradient.toVisibility())
        if (showGradient) {
            gradient.setBackgroundResource(R.drawable.gradient_album_overlay)
        }
    }

    /**
     * The lock indicator counts only when the folder is shared, and a locked folder hides the
     * whole row even if it is shared. For example, isShared=true with isLocked()=true gives
     * showIndicator=false, so there is no gradient either.
     */
    fun bindFolderItem(item: FolderTable, hasCover: Boolean) {
        avatarLayout.setVisibility(View.GONE)

        val showIndicator = setupIndicators(
            item.isShared, item.isShared && item.enablePassword,
            false /* folder no expiration */
        ) && !item.isLocked()
        val showGradient = showIndicator && hasCover

        sharingInfo.setVisibility(showIndicator.toVisibility())
        gradient.setVisibility(showGradient.toVisibility())
        if (showGradient) {
            gradient.setBackgroundResource(R.drawable.gradient_folder_sharing_info_overlay)
        }
    }

    /**
     * Returns 0 when no placeholder icon applies. The checks run in order, so a locked backup
     * folder gets the lock icon.
     */
    @DrawableRes
    fun bindFolderIcon(item: FolderTable, hasCover: Boolean): Int {
        return when {
            item.isLocked() -> R.drawable.ic_password_protected
            item.isMobileBackupFolder() -> R.drawable.ic_mobile_backup_l
            !hasCover -> R.drawable.ic_folder_empty_l
            else -> 0
        }
    }

    /**
     * Shows a one-letter avatar: the first character of ownerName, capitalized, on a background
     * colour chosen from that character. For example, "xyz" shows "X". When the name is null or
     * empty, the avatar is hidden and the method returns false.
     */
    private fun bindAvatar(ownerName: String?): Boolean {
        if (!ownerName.isNullOrEmpty()) {
            avatarLayout.setVisibility(View.VISIBLE)
            val displayCharacter = ownerName.substring(0, 1).capitalize()
            val bgColor = InviteeItemUtils.getAvatarBgColor(
                avatarLayout.context, displayCharacter.toCharArray()[0]
            )
            avatarText.text = displayCharacter
            avatarPic.setBackgroundColor(bgColor)
            return true
        }
        avatarLayout.setVisibility(View.GONE)
        return false
    }

    /**
     * Returns whether any flag is set. When none is, the indicator views keep their previous
     * visibility, and callers hide the whole row instead. The shared icon is suppressed when
     * locked, so sharing=true with locked=true shows only the lock.
     */
    private fun setupIndicators(sharing: Boolean, locked: Boolean, expiration: Boolean): Boolean {
        val showInfo = sharing || locked || expiration
        if (showInfo) {
            indicatorShared.setVisibility((sharing && !locked).toVisibility())
            indicatorLocked.setVisibility((locked).toVisibility())
            indicatorDate.setVisibility((expiration).toVisibility())
        }
        return showInfo
    }
}
