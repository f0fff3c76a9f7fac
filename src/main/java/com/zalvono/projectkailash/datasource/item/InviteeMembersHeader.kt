/*
 * Stateless class whose sole role is being an IInviteeItem.
 */
package com.zalvono.projectkailash.datasource.item

class InviteeMembersHeader : IInviteeItem
