package com.zalvono.projectkailash.util.event

/**
 * Says only that sorting changed, not which sort order is now in use.
 */
class SortingChangeEvent : IEvent
