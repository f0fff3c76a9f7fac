/*
 * Folder cover entry that answers ISmallThumbHolder readiness by parsing its mStatus and smStatus
 * strings into ThumbStat values.
 */
package com.zalvono.projectkailash.datasource.item

data class FolderThumbnailCoverItem(
    val mStatus: String?,
    val smStatus: String?,
    val thumbUnitId: Long,
    val folderCoverSequence: Long?,
    val cacheKey: String?,
    val inTeamLib: Boolean,
) : ISmallThumbHolder {

    /**
     * This is a getter, not a stored field, so each readiness call parses the string afresh.
     */
    private val mThumbStat: ThumbStat
        get() = ThumbStat.fromString(mStatus)

    private val smThumbStat: ThumbStat
        get() = ThumbStat.fromString(smStatus)

    override fun isSmReady(): Boolean {
        return smThumbStat.isReady()
    }

    override fun isMReady(): Boolean {
        return mThumbStat.isReady()
    }

    fun isSmAmeDefect(): Boolean {
        return smThumbStat.isAmeDefect()
    }
}
