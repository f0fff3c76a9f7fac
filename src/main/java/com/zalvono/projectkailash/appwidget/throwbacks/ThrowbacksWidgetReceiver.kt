/*
 * Draws each placed throwback widget as one bitmap. Refresh broadcasts, option changes and plain
 * updates all lead to updateWidgetInternal. That method reads the widget's saved setting and then,
 * on an IO coroutine, loads an image item from the repo. It renders the item at two sizes into two
 * RemoteViews that share one tap intent to SplashActivity, and pushes the pair to
 * AppWidgetManager. Enable and disable toggle a flag on periodUserDataHelper, and deletion clears
 * each widget's stored files and setting.
 */
package com.zalvono.projectkailash.appwidget.throwbacks

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.appwidget.common.WidgetError
import com.zalvono.projectkailash.appwidget.common.utils.WidgetCoroutineScope
import com.zalvono.projectkailash.appwidget.common.utils.clipToShape
import com.zalvono.projectkailash.appwidget.common.utils.getEmptyBitmap
import com.zalvono.projectkailash.appwidget.common.utils.getWidgetSize
import com.zalvono.projectkailash.appwidget.common.utils.writeErrorMsg
import com.zalvono.projectkailash.appwidget.common.utils.writeTextToBitmap
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.ThrowbacksPreferenceManager
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.item.ThrowbacksWidgetImageItem
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.item.WidgetSpace
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.repo.ThrowbacksWidgetRepo
import com.zalvono.projectkailash.di.DaggerAppWidgetReceiver
import com.zalvono.projectkailash.ui.splash.SplashActivity
import com.zalvono.projectkailash.util.firebase.PeriodUserDataHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThrowbacksWidgetReceiver : DaggerAppWidgetReceiver() {

    /**
     * Per-widget settings keyed by appWidgetId; read on every update and removed in onDeleted.
     */
    @Inject
    lateinit var preferenceManager: ThrowbacksPreferenceManager

    @Inject
    lateinit var throwbacksWidgetRepo: ThrowbacksWidgetRepo

    @Inject
    lateinit var periodUserDataHelper: PeriodUserDataHelper

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // The platform calls onEnabled when the first instance of this widget is added, so the
        // flag marks that at least one exists.
        periodUserDataHelper.enableThrowbackWidget = true
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        // Called after the last instance is removed, so the flag goes back to false.
        periodUserDataHelper.enableThrowbackWidget = false
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // super.onReceive handles the standard widget actions; this branch only adds the listed
        // extra broadcasts. A null action is not in the list, so it triggers nothing here.
        if (NEED_REFRESH_ACTIONS.contains(intent.action)) {
            // Refresh all widgets on system events that may change their content
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val widgetComponent = ComponentName(context, ThrowbacksWidgetReceiver::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(widgetComponent)
            // Re-renders every bound instance, not just one.
            onUpdate(context, appWidgetManager, appWidgetIds)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray?) {
        // A null id array does nothing.
        appWidgetIds?.forEach { appWidgetId ->
            updateWidgetInternal(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle?) {
        // A resize changes the sizes read from the widget options, so only this widget is redrawn
        // to fit.
        onUpdate(context, appWidgetManager, intArrayOf(appWidgetId))
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        appWidgetIds?.forEach { appWidgetId ->
            ThrowbacksWidgetRepo.cleanRespectivelyWidgetDir(context, appWidgetId)
            // With the setting gone, any later update for this id returns at the setting lookup.
            preferenceManager.remove(appWidgetId)
        }
    }

    private fun updateWidgetInternal(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        val widgetComponent = ComponentName(context, ThrowbacksWidgetReceiver::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(widgetComponent)
        // Ids passed in may be stale, for example when an update follows a deletion, so ids no
        // longer bound to this provider are skipped.
        val curAppWidgetAvailable = appWidgetIds.contains(appWidgetId)
        if (!curAppWidgetAvailable) {
            return
        }

        // A widget with no saved setting is left untouched and gets no views or click intent.
        val widgetSetting = preferenceManager.getWidgetSettingOrNull(appWidgetId) ?: return

        // Loading and bitmap work run off the main thread; onReceive returns before the coroutine
        // finishes.
        WidgetCoroutineScope.launch(Dispatchers.IO) {
            val widgetImageItem = throwbacksWidgetRepo.load(context, widgetSetting)

            // prepare onclick callback
            val navigateIntent = prepareNavigateIntent(
                context,
                appWidgetId,
                widgetImageItem,
                widgetSetting.widgetSpace == WidgetSpace.TEAM,
                widgetImageItem.widgetError
            )

            // Using appWidgetId as the request code gives each widget its own PendingIntent.
            // FLAG_UPDATE_CURRENT then replaces that widget's extras with the current image and
            // error.
            val onClickCallbackIntent =
                PendingIntent.getActivity(
                    context,
                    appWidgetId,
                    navigateIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

            val remoteViewsSmall =
                RemoteViews(context.packageName, R.layout.appwidget_throwbacks).apply {
                    setOnClickPendingIntent(R.id.image, onClickCallbackIntent)
                }
            // var because the same variable is reused for the second size further down.
            var widgetSize = appWidgetManager.getAppWidgetOptions(appWidgetId).getWidgetSize(2)
            val remoteViews =
                // set image
                if (widgetImageItem.widgetError == null && widgetImageItem.bitmap != null) {
                    // Success path only when there is no error and a bitmap. Otherwise a blank
                    // LC2-coloured bitmap carries the error text, and if getEmptyBitmap returns
                    // null the whole chain yields null for the image view.
                    widgetImageItem.bitmap.clipToShape(context, widgetSetting.frameShape, widgetSize, true)
                        .writeTextToBitmap(context, widgetSetting.frameShape, widgetImageItem.text.orEmpty())
                } else {
                    val emptyBitmap = getEmptyBitmap(context, widgetSize, R.color.LC2)
                    emptyBitmap?.clipToShape(context, widgetSetting.frameShape, widgetSize)
                        ?.writeErrorMsg(context, WidgetError.getWidgetErrorMsg(widgetImageItem.widgetError), widgetSetting.frameShape, widgetSize)
                }.let { bitmap ->
                    remoteViewsSmall.setImageViewBitmap(R.id.image, bitmap)
                    remoteViewsSmall
                }

            val remoteViewsBig =
                RemoteViews(context.packageName, R.layout.appwidget_throwbacks).apply {
                    setOnClickPendingIntent(R.id.image, onClickCallbackIntent)
                }

            // Second render uses getWidgetSize(1) instead of 2; the same branch logic follows.
            widgetSize = appWidgetManager.getAppWidgetOptions(appWidgetId).getWidgetSize(1)
            // set image
            val bitmap =
                if (widgetImageItem.widgetError == null && widgetImageItem.bitmap != null) {
                    widgetImageItem.bitmap.clipToShape(context, widgetSetting.frameShape, widgetSize, true)
                        .writeTextToBitmap(context, widgetSetting.frameShape, widgetImageItem.text.orEmpty())
                } else {
                    val emptyBitmap = getEmptyBitmap(context, widgetSize, R.color.LC2)
                    emptyBitmap?.clipToShape(context, widgetSetting.frameShape, widgetSize)
                        ?.writeErrorMsg(context, WidgetError.getWidgetErrorMsg(widgetImageItem.widgetError), widgetSetting.frameShape, widgetSize)
                }
            remoteViewsBig.setImageViewBitmap(R.id.image, bitmap)

            // In this RemoteViews constructor the first views are used in landscape and the second
            // in portrait.
            val views = RemoteViews(remoteViewsSmall, remoteViewsBig)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * isTeamLibrary is true only when the setting's widgetSpace is TEAM. The current image and
     * error travel in the intent so the tap opens matching content.
     */
    private fun prepareNavigateIntent(
        context: Context,
        appWidgetId: Int,
        widgetImageItem: ThrowbacksWidgetImageItem,
        isTeamLibrary: Boolean,
        widgetError: WidgetError?
    ): Intent = SplashActivity.getThrowbackIntent(context, appWidgetId, isTeamLibrary, widgetImageItem.currentImage, widgetError)

    companion object {
        // Only these broadcasts trigger a full refresh in onReceive; any other action gets just
        // the base class handling.
        private val NEED_REFRESH_ACTIONS = listOf(
            Intent.ACTION_MY_PACKAGE_REPLACED,
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_LOCALE_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED,
            Intent.ACTION_TIME_CHANGED
        )
    }
}
