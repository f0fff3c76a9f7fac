/*
 * Data class carrying a single enabled flag.
 */
package com.zalvono.projectkailash.util.event

data class ThumbContributorOnOffEvent (val enabled: Boolean): IEvent
