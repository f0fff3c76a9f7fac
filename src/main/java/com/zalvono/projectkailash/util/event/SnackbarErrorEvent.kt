/*
 * Holds a Throwable plus optional action text, duration and callback; each optional field is null
 * unless the sender sets it.
 */
package com.zalvono.projectkailash.util.event

import com.zalvono.projectkailash.util.SnackbarHelper

data class SnackbarErrorEvent(
    val throwable: Throwable, val actionMessage: String? = null,
    val customDuration: SnackbarHelper.Duration? = null,
    val actionCallback: SnackbarHelper.ActionCallback? = null
) : IEvent
