package com.zalvono.projectkailash.widget

/**
 * Marks a function that performs a toggled check call.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class CheckOnToggledCall
