/*
 * Event with no fields, so any two instances mean the same.
 */
package com.zalvono.projectkailash.util.event

class RefreshSmartAlbumCoverEvent : IEvent
