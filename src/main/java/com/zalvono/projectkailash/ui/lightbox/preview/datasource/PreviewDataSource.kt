/*
 * Adds publish subjects for the selected count and large-photo position to a preview provider.
 */
package com.zalvono.projectkailash.ui.lightbox.preview.datasource

import io.reactivex.subjects.PublishSubject

interface PreviewDataSource : PreviewProvider {
    val selectedItemCountSubject: PublishSubject<Int>
    val largePhotoViewPositionSubject: PublishSubject<Int>
}
