/*
 * Inserts addresses from the image list via ObjectBoxHelper; null counts as empty, and any
 * throwable becomes an error snackbar instead of propagating.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import com.zalvono.projectkailash.util.SnackbarHelper

private fun updateDb(objectBoxHelper: ObjectBoxHelper, copiedImageList: List<ImageObjectVo>?) {
    try {
        objectBoxHelper.insertAddressFromImageTable(copiedImageList.orEmpty())
    } catch (e: Throwable) {
        SnackbarHelper.showError(e)
    }
}
