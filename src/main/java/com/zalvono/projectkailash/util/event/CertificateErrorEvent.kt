/*
 * Event that carries a Throwable and has no other data or behaviour.
 */
package com.zalvono.projectkailash.util.event

class CertificateErrorEvent(val e: Throwable) : IEvent
