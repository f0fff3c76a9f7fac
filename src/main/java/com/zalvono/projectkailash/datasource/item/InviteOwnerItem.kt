package com.zalvono.projectkailash.datasource.item

/**
 * The owner row above the invitees, holding the owner's name.
 */
data class InviteOwnerItem(val name: String) : IInviteeItem
