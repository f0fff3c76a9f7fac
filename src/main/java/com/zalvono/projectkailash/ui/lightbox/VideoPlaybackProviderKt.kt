/*
 * Picks the current item by the runtime type of the view model: a sub-item for LightboxViewModel,
 * the current item for PreviewLightboxViewModel, and null otherwise, in which case playVideo does
 * nothing.
 */
package com.zalvono.projectkailash.ui.lightbox

import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.ui.lightbox.datasource.getCurrentItem
import com.zalvono.projectkailash.ui.lightbox.datasource.getSubItem
import com.zalvono.projectkailash.ui.lightbox.preview.ui.PreviewLightboxViewModel

val VideoPlaybackProvider.currentVideoItem: TimelineImage?
    get() = when (this) {
        is LightboxViewModel -> getSubItem()
        is PreviewLightboxViewModel -> getCurrentItem()
        else -> null
    }
