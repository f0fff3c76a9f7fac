/*
 * Event carrying one flag, show, for the load-more state.
 */
package com.zalvono.projectkailash.util.event

class LoadMoreEvent(val show: Boolean)
