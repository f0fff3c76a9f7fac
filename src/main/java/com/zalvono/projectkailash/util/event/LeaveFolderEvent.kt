/*
 * Event with no fields, so receivers react to its type alone.
 */
package com.zalvono.projectkailash.util.event

class LeaveFolderEvent : IEvent
