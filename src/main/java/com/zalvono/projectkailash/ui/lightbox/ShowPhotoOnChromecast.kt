/*
 * Asks the view model's Chromecast helper to show a photo. No photo is passed here.
 */
package com.zalvono.projectkailash.ui.lightbox

internal fun showPhotoOnChromecast(model: LightboxViewModel) {
    model.chromecastHelper.showPhoto()
}
