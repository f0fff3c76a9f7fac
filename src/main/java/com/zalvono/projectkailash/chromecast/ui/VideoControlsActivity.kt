package com.zalvono.projectkailash.chromecast.ui

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

/**
 * The expanded controller of a cast session, opened from the cast notification and the mini
 * controller; the Cast framework draws its controls.
 */
class VideoControlsActivity : ExpandedControllerActivity()
