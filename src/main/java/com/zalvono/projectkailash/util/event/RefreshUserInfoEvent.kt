/*
 * Event with no fields: its class alone is the whole message.
 */
package com.zalvono.projectkailash.util.event

class RefreshUserInfoEvent : IEvent
