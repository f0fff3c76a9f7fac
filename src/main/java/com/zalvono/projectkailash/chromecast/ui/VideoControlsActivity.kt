package com.zalvono.projectkailash.chromecast.ui

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

/**
 * The expanded controls of a video playing on a cast device, opened from the cast notification
 * and the mini controller (CastOptionsProvider names it).
 */
class VideoControlsActivity : ExpandedControllerActivity()
