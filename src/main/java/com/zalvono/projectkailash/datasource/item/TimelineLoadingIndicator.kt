package com.zalvono.projectkailash.datasource.item

/**
 * Placed in timeline list to indicate that there are more items to be loaded.
 */
class TimelineLoadingIndicator: ITimelineItem
