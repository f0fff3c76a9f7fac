/*
 * Event that wraps a CompatibilityException for whoever receives it.
 */
package com.zalvono.projectkailash.util.event

import com.zalvono.projectkailash.datasource.network.exception.CompatibilityException

class MobileCompatibilityEvent(val compatibilityResult: CompatibilityException) : IEvent
