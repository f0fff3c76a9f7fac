/*
 * Event that carries only an integer error code to the receiver.
 */
package com.zalvono.projectkailash.util.event

class OtpNeededEvent(val errorCode: Int) : IEvent
