/*
 * Event with no fields: receivers react to the type alone.
 */
package com.zalvono.projectkailash.util.event

class PeopleUnderMigrationEvent : IEvent
