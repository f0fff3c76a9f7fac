/*
 * Event carrying a sharing link; showSnackBar is false unless the sender sets it.
 */
package com.zalvono.projectkailash.util.event

class PhotoRequestCreatedEvent(val sharingLink: String, val showSnackBar: Boolean = false) : IEvent
