/*
 * Checks a TimelineImage against the current user id from PreferenceManager, and a null image
 * always fails. An image with a null owner id counts as owned by the current user, and ownership
 * also makes an image count as provided and downloadable.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.item.TimelineImage

import javax.inject.Inject

class ImageOwnerHelper @Inject constructor(
    val preferenceManager: PreferenceManager
){
    fun isOwnedByMe(image: TimelineImage?): Boolean {
        return image != null && (image.ownerUserId == null || image.ownerUserId == preferenceManager.userInfoId)
    }

    fun isProvidedByMe(image: TimelineImage?): Boolean {
        // A null provider id never matches, even when userInfoId is null.
        return image != null && (isOwnedByMe(image) || (image.providerUserId != null && image.providerUserId == preferenceManager.userInfoId))
    }

    fun canDownloadByMe(image: TimelineImage?, hasDownloadPermission: Boolean): Boolean {
        return image != null && (isOwnedByMe(image) || hasDownloadPermission)
    }
}
