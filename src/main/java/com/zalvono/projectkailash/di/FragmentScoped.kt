package com.zalvono.projectkailash.di

import javax.inject.Scope

/**
 * A scoping annotation to scope objects to a Fragment's lifecycle
 */
@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class FragmentScoped
