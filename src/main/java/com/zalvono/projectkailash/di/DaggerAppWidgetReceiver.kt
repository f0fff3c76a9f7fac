/*
 * Subclasses get their injected fields through this onReceive, so a subclass that overrides
 * onReceive must call super, or its fields stay unset when its callbacks run.
 */
package com.zalvono.projectkailash.di

import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import dagger.android.AndroidInjection

/**
 * An app widget provider whose fields are injected before it handles a broadcast.
 */
abstract class DaggerAppWidgetReceiver : AppWidgetProvider() {
    override fun onReceive(context: Context, intent: Intent) {
        // A receiver is created for each broadcast, so it is injected on every receive, before
        // AppWidgetProvider dispatches to onUpdate, onEnabled and the other callbacks.
        AndroidInjection.inject(this, context)
        super.onReceive(context, intent)
    }
}
