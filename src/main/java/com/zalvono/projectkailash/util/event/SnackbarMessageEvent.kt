/*
 * Same optional fields as SnackbarErrorEvent, but it carries a ready-made message String instead
 * of a Throwable.
 */
package com.zalvono.projectkailash.util.event

import com.zalvono.projectkailash.util.SnackbarHelper

data class SnackbarMessageEvent(
    val message: String, val actionMessage: String? = null,
    val customDuration: SnackbarHelper.Duration? = null,
    val actionCallback: SnackbarHelper.ActionCallback? = null
) : IEvent
