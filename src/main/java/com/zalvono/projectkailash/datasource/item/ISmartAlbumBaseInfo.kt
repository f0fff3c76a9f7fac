/*
 * Smart album entry contract with mutable fields, whose ISmallThumbHolder readiness comes from
 * parsing mStatus and smStatus into ThumbStat.
 */
package com.zalvono.projectkailash.datasource.item

interface ISmartAlbumBaseInfo: ISmartAlbumItem, ISmallThumbHolder {
    /**
     * Neither readiness check below reads this value.
     */
    var xlStatus: String?
    var smStatus: String?
    var mStatus: String?
    var id: Long
    var name: String
    var thumbUnitId: Long
    var itemCount: Int
    var cacheKey: String?
    var inTeamLib: Boolean

    override fun isMReady(): Boolean {
        return ThumbStat.fromString(mStatus).isReady()
    }

    override fun isSmReady(): Boolean {
        return ThumbStat.fromString(smStatus).isReady()
    }

}
