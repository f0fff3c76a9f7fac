/*
 * Defines the fields shared by smart-album entries. It implements the ISmallThumbHolder checks by
 * parsing smStatus and mStatus through ThumbStat, which lets getAvailableSmallSize work from those
 * two strings.
 */
package com.zalvono.projectkailash.datasource.items

interface ISmartAlbumBaseInfo : ISmartAlbumItem, ISmallThumbHolder {
    var id: Long
    var inTeamLib: Boolean
    var name: String
    var itemCount: Int
    var xlStatus: String?
    var mStatus: String?
    var smStatus: String?
    var cacheKey: String?
    var thumbUnitId: Long
    override fun isSmReady() = ThumbStat.fromString(smStatus).isReady()
    override fun isMReady() = ThumbStat.fromString(mStatus).isReady()
}
