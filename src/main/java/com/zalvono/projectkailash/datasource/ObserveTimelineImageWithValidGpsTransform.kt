/*
 * Reports each incoming image list to the optional loading panel helper. It then converts every
 * image row to a timeline image in the same order, with no rows dropped.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.util.LoadingPanelHelper

internal class ObserveTimelineImageWithValidGpsTransform(private val loadingPanelHelper: LoadingPanelHelper?) : (List<ImageTable>) -> List<TimelineImage> {
    override fun invoke(imageList: List<ImageTable>): List<TimelineImage> {
        loadingPanelHelper?.databaseObserved(imageList)
        return imageList.map { TimelineImage.fromImageTable(it) }
    }
}
