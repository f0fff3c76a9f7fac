/*
 * Shows who a share is open to as a RecyclerView list, reading rows from an InviteeListProvider on
 * every call rather than keeping its own copy. getItemViewType picks a view type from each row's
 * class. onCreateViewHolder inflates a header layout for header rows and one shared row layout for
 * owner and invitee rows, and onBindViewHolder fills only the shared rows. For invitee rows, the
 * provider decides the role text, the arrow and whether a tap opens AccountPermissionActivity.
 */
package com.zalvono.projectkailash.ui.publicshare

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemInviteeHeaderBinding
import com.zalvono.projectkailash.databinding.ItemPublicShareInviteeBinding
import com.zalvono.projectkailash.datasource.item.IInviteeItem
import com.zalvono.projectkailash.datasource.item.InviteOwnerItem
import com.zalvono.projectkailash.datasource.item.InviteeMembersHeader
import com.zalvono.projectkailash.datasource.item.ShareRoleItem
import com.zalvono.projectkailash.util.toVisibility
import com.zalvono.projectkailash.widget.InviteeItemUtils

class InviteeListAdapter(
    private val context: Context,
    private val inviteeListProvider: InviteeListProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter holds no list of its own, so inviteeList must match the positions and count last
     * announced to RecyclerView.
     */
    interface InviteeListProvider {
        val inviteeList: List<IInviteeItem>
        fun isShareTypeFolder(): Boolean
        fun canEditPermission(): Boolean
    }

    companion object {
        private const val TYPE_OWNER = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_INVITEE = 2
    }

    /**
     * Serves both owner and invitee rows; holders are reused across rows, so each setup method
     * sets every view's visibility itself.
     */
    inner class InviteeViewHolder(binding: ItemPublicShareInviteeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val avatar: ImageView = binding.avatar
        private val avatarInitial: TextView = binding.avatarInitial

        private val ivGroup: ImageView = binding.ivGroup

        private val inviteeName: TextView = binding.inviteeName
        private val inviteeInfo: TextView = binding.inviteeInfo

        private val btNext: ImageView = binding.btNext

        fun setupOwner(name: String) {
            setupAvatar(name = name)
            inviteeName.text = name
            inviteeInfo.text = context.getString(R.string.str_owner)

            // The owner row never opens a permission page, so the arrow is hidden and the info
            // line always shows the owner label.
            btNext.visibility = View.GONE
            inviteeInfo.visibility = View.VISIBLE
        }

        fun setupInvitee(shareRole: ShareRoleItem) {
            setupAvatar(
                name = shareRole.name,
                isGroup = shareRole.type == SharingManager.UserType.GROUP
            )

            if (inviteeListProvider.canEditPermission()) {
                // An UNKNOWN role has no display text, so the info line is hidden rather than left
                // showing a reused row's role.
                if (shareRole.role != SharingManager.ShareRoleType.UNKNOWN) {
                    inviteeInfo.text =
                        shareRole.role.getDisplayString(
                            itemView.context,
                            inviteeListProvider.isShareTypeFolder()
                        )
                    inviteeInfo.visibility = View.VISIBLE
                } else {
                    inviteeInfo.visibility = View.GONE
                }

                btNext.visibility = View.VISIBLE
                // The lambda captures this exact ShareRoleItem, so the permission page opens for
                // the row that was tapped.
                itemView.setOnClickListener {
                    context.startActivity(AccountPermissionActivity.getIntent(context, shareRole))
                }
            } else {
                btNext.visibility = View.GONE
                inviteeInfo.visibility = View.GONE
            }
        }

        private fun setupAvatar(name: String, isGroup: Boolean = false) {
            // Group rows show the group icon in place of the initial, but the initial text and
            // colour are still set either way.
            ivGroup.visibility = isGroup.toVisibility()
            avatarInitial.visibility = (!isGroup).toVisibility()

            // For example "alice" gives "A", and that letter picks the background colour; an empty
            // name gives an empty initial and the colour for a space.
            val firstUpperCaseText = name.take(1).capitalize()
            val color =
                InviteeItemUtils.getAvatarBgColor(itemView.context, firstUpperCaseText.firstOrNull() ?: ' ')
            avatarInitial.text = firstUpperCaseText
            avatar.setBackgroundColor(color)
            inviteeName.text = name
        }
    }

    inner class HeaderViewHolder(binding: ItemInviteeHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        val item = inviteeListProvider.inviteeList[position]
        return when (item) {
            is InviteOwnerItem -> TYPE_OWNER
            is InviteeMembersHeader -> TYPE_HEADER
            else -> TYPE_INVITEE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Owner and invitee view types both get the invitee layout; only the header differs.
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(ItemInviteeHeaderBinding.inflate(inflater, parent, false))
        } else {
            InviteeViewHolder(ItemPublicShareInviteeBinding.inflate(inflater, parent, false))
        }
    }

    override fun getItemCount(): Int {
        return inviteeListProvider.inviteeList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows have nothing to bind and keep their inflated content; rows that are neither
        // owner nor ShareRoleItem are also left unbound.
        if (holder !is InviteeViewHolder) {
            return
        }
        when (val item = inviteeListProvider.inviteeList[position]) {
            is InviteOwnerItem -> {
                holder.setupOwner(item.name)
            }
            is ShareRoleItem -> {
                holder.setupInvitee(item)
            }
        }
    }
}
