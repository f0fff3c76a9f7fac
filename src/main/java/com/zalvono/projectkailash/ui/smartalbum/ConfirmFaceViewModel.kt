/*
 * Backs the face-confirmation screen by handing it the shared ConfirmFaceManager selection. It
 * binds the header thumbnail to the first selected face and publishes each toggled face id through
 * LiveData so the UI can refresh that item.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.util.ThumbBindingHelper
import javax.inject.Inject

class ConfirmFaceViewModel @Inject constructor(
    private val preferenceManager: PreferenceManager,
    val confirmFaceManager: ConfirmFaceManager,
    private val thumbnailDraweeBindingHelper: ThumbBindingHelper,
) : ViewModel(), ConfirmFaceAdapter.ConfirmFaceProvider {

    val toggleFaceLiveData = MutableLiveData<Long>()

    var personId = -1L
    var personName = ""

    var currentTitleFaceId = -1L
    /**
     * Read again from preferences on every access, so it follows the current setting rather than a
     * value cached here.
     */
    val inTeamLib: Boolean
        get() = preferenceManager.getSmartAlbumTypeInTeamLib(AlbumRepository.SmartAlbumType.PERSON)

    fun bindThumbnail(thumbDrawee: ImageView) {
        // Stays -1 when no face is selected.
        currentTitleFaceId = confirmFaceManager.getFirstSelectedFaceItem()?.id ?: -1
        thumbnailDraweeBindingHelper.bindFaceCover(
            thumbDrawee,
            confirmFaceManager.getFirstSelectedFaceItem(),
            inTeamLib
        )
    }

    override fun toggleFace(faceId: Long) {
        confirmFaceManager.toggleFace(faceId)
        // postValue is used so a toggle from any thread reaches observers on the main thread.
        toggleFaceLiveData.postValue(faceId)
    }

    override val faceInTeamLib: Boolean
        get() = inTeamLib
}
