/*
 * Event with no fields, so any two instances carry the same meaning.
 */
package com.zalvono.projectkailash.util.event

class LeaveAlbumEvent : IEvent
