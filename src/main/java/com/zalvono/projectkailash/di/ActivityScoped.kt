/*
 * Dagger scope, kept at runtime, giving one instance per subcomponent marked with it.
 */
package com.zalvono.projectkailash.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScoped
