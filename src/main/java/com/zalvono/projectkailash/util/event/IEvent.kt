/*
 * Empty marker interface implemented by the event types in this package.
 */
package com.zalvono.projectkailash.util.event

interface IEvent
