/*
 * Handles app widget broadcasts for the albums widget and draws one picture per placed widget
 * instance. System refreshes, resize events and the refresh actions handled in onReceive all go to
 * onUpdate, which calls updateWidgetInternal once per widget id. Each update reads that widget's
 * stored setting, loads an image item from the repository on an IO coroutine, builds a tap
 * PendingIntent into SplashActivity, and renders separate landscape and portrait bitmaps into one
 * combined RemoteViews. onEnabled and onDisabled set a flag on periodUserDataHelper, and onDeleted
 * removes each widget's files and stored setting.
 */
package com.zalvono.projectkailash.appwidget.albums

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.appwidget.WidgetType
import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsPreferenceManager
import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsWidgetSourceType
import com.zalvono.projectkailash.appwidget.albums.datasource.item.AlbumsWidgetImageItem
import com.zalvono.projectkailash.appwidget.albums.datasource.repo.AlbumsWidgetRepo
import com.zalvono.projectkailash.appwidget.common.WidgetError
import com.zalvono.projectkailash.appwidget.common.utils.WidgetCoroutineScope
import com.zalvono.projectkailash.appwidget.common.utils.clipToShape
import com.zalvono.projectkailash.appwidget.common.utils.getEmptyBitmap
import com.zalvono.projectkailash.appwidget.common.utils.getWidgetSize
import com.zalvono.projectkailash.appwidget.common.utils.writeErrorMsg
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.di.DaggerAppWidgetReceiver
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxAlbumItem
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxSmartAlbumItem
import com.zalvono.projectkailash.ui.splash.SplashActivity
import com.zalvono.projectkailash.util.firebase.PeriodUserDataHelper

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlbumsWidgetReceiver : DaggerAppWidgetReceiver() {

    /**
     * Source of the item for each update; its bitmap, error, album id and current image feed both
     * the drawing and the tap intent.
     */
    @Inject
    lateinit var albumsWidgetRepo: AlbumsWidgetRepo

    @Inject
    lateinit var periodUserDataHelper: PeriodUserDataHelper

    @Inject
    lateinit var preferenceManager: AlbumsPreferenceManager

    /**
     * Called when the first instance of this widget is placed, so the flag turns true only once
     * per enabled period.
     */
    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        periodUserDataHelper.enableAlbumWidget = true
    }

    /**
     * Called when the last instance is removed, clearing the flag that onEnabled set.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        periodUserDataHelper.enableAlbumWidget = false
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // An action that is null or not in the list is left to the base class alone.
        if (NEED_REFRESH_ACTIONS.contains(intent.action)) {
            // There is some essential events that the widget will not be able to receive ,i.e. not able to update it's UI.
            // For example: after boot up, re-booted, locale changed, etc.
            // Therefore, once if these events had been received, we must refresh the widget by ourselves.
            with(AppWidgetManager.getInstance(context)) {
                // Refreshes every instance of this provider; if none are placed, the array is
                // empty and nothing is drawn.
                onUpdate(context, this, this.getAppWidgetIds(ComponentName(context, AlbumsWidgetReceiver::class.java)))
            }
        }
    }

    /**
     * A null id array is ignored.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray?) {
        appWidgetIds?.forEach { appWidgetId ->
            updateWidgetInternal(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // Any size change triggers a full reload; newOptions is not passed on because
        // updateWidgetInternal reads the current options from the manager itself.
        onUpdate(context, appWidgetManager, intArrayOf(appWidgetId))
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        appWidgetIds?.forEach { appWidgetId ->
            // cleanup the widget data
            AlbumsWidgetRepo.cleanRespectivelyWidgetDir(context, appWidgetId)
            // The file cleanup and the preference removal are both keyed by the same widget id.
            preferenceManager.remove(appWidgetId)
        }
    }

    private fun updateWidgetInternal(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        // Skips ids that are no longer registered to this provider, such as a widget deleted
        // before a queued update arrives.
        val isWidgetEnabled = appWidgetManager.getAppWidgetIds(
            ComponentName(context, AlbumsWidgetReceiver::class.java)
        ).toList().contains(appWidgetId)
        if (!isWidgetEnabled) return

        // The setting is read once, before launching, so the coroutine works from that snapshot.
        val widgetSetting = preferenceManager.getWidgetSetting(appWidgetId)

        // The launch is not awaited, so onUpdate returns before the widget is redrawn.
        WidgetCoroutineScope.launch(Dispatchers.IO) {
            // 1. Load Image
            val item = albumsWidgetRepo.load(context, widgetSetting)

            // 2. Prepare PendingIntent for navigating to lightbox page
            val intent = prepareNavigateIntent(
                context, appWidgetId, widgetSetting.categoryType, item, item.widgetError
            )
            // Using the widget id as the request code gives each widget its own PendingIntent, and
            // FLAG_UPDATE_CURRENT replaces the extras of an existing one so a tap opens the newly
            // loaded item.
            val pi = PendingIntent.getActivity(
                context, appWidgetId, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // 3. Update landscape widget content
            val landscapeViews = RemoteViews(context.packageName, R.layout.appwidget_albums).apply {
                setOnClickPendingIntent(R.id.image, pi)
            }
            // Both sizes come from the same options bundle and differ only in the roundFactor
            // passed.
            val landscapeSize = appWidgetManager.getAppWidgetOptions(appWidgetId).getWidgetSize(roundFactor = 2)
            // The loaded bitmap is used only when there is no error and a bitmap exists; otherwise
            // a placeholder carrying the error message is drawn.
            val landscapeBitmap = if (item.widgetError == null && item.bitmap != null) {
                clipToShape(item.bitmap, context, widgetSetting.frameShape, landscapeSize)
            } else {
                // Error or empty -> set the error msg to bitmap
                getEmptyBitmap(context, landscapeSize, R.color.LC2)?.let { initialBmp ->
                    val emptyBmp = clipToShape(initialBmp, context, widgetSetting.frameShape, landscapeSize)
                    emptyBmp?.let { writeErrorMsg(it, context, WidgetError.getWidgetErrorMsg(item.widgetError), widgetSetting.frameShape, landscapeSize)}
                }
            }
            landscapeViews.setImageViewBitmap(R.id.image, landscapeBitmap)

            // 4. Update portrait widget content
            val portraitViews = RemoteViews(context.packageName, R.layout.appwidget_albums).apply {
                setOnClickPendingIntent(R.id.image, pi)
            }
            val portraitSize = appWidgetManager.getAppWidgetOptions(appWidgetId).getWidgetSize(roundFactor = 1)
            // Same decision as the landscape branch, repeated at the portrait size.
            val portraitBitmap = if (item.widgetError == null && item.bitmap != null) {
                clipToShape(item.bitmap, context, widgetSetting.frameShape, portraitSize)
            } else {
                // Error or empty -> set the error msg to bitmap
                getEmptyBitmap(context, portraitSize, R.color.LC2)?.let { initialBmp ->
                    val emptyBmp = clipToShape(initialBmp, context, widgetSetting.frameShape, portraitSize)
                    emptyBmp?.let { writeErrorMsg(it, context, WidgetError.getWidgetErrorMsg(item.widgetError), widgetSetting.frameShape, portraitSize)}
                }
            }
            portraitViews.setImageViewBitmap(R.id.image, portraitBitmap)

            // 5. Combine two RVs
            val widgetView = RemoteViews(landscapeViews,portraitViews)

            // 6. show UI
            appWidgetManager.updateAppWidget(appWidgetId, widgetView)
        }
    }

    /**
     * Builds the tap intent, choosing the album or smart-album lightbox from the widget's source
     * type and carrying the current image and any error.
     */
    private fun prepareNavigateIntent(
        context: Context,
        widgetId: Int,
        albumType: AlbumsWidgetSourceType,
        item: AlbumsWidgetImageItem,
        error: WidgetError?
    ): Intent {
        val albumId = item.albumId
        val timelineImage: TimelineImage? = item.currentImage
        return when (albumType) {
            // NON_SPECIFIC and NORMAL share this branch; missing values default to NORMAL type, an
            // empty passphrase and download allowed.
            AlbumsWidgetSourceType.NON_SPECIFIC, AlbumsWidgetSourceType.NORMAL ->
                SplashActivity.getAlbumIntent(
                    context = context,
                    albumType = WidgetType.ALBUM,
                    appWidgetId = widgetId,
                    lightboxAlbumItem = LightboxAlbumItem(
                        albumId = albumId,
                        albumType = item.type ?: AlbumRepository.NormalAlbumType.NORMAL,
                        passphrase = item.passphrase ?: "",
                        isSharedWithMe = item.isSharedWithMe,
                        downloadPermission = item.accessPermission?.download ?: true,
                    ),
                    currentItem = timelineImage,
                    error = error,
                )
            // For PEOPLE, the album id is reused as the category id, and inTeamLib is false when
            // there is no current image.
            AlbumsWidgetSourceType.PEOPLE ->
                SplashActivity.getSmartAlbumIntent(
                    context = context,
                    albumType = WidgetType.PEOPLE_ALBUM,
                    appWidgetId = widgetId,
                    lightboxSmartAlbumItem = LightboxSmartAlbumItem(
                        categoryId = albumId,
                        type = AlbumRepository.SmartAlbumType.PERSON,
                        inTeamLib = timelineImage?.inTeamLib ?: false,
                    ),
                    currentItem = timelineImage,
                    error = error,
                )
        }
    }

    companion object {

        /**
         * Actions after which the widget is redrawn from onReceive.
         */
        private val NEED_REFRESH_ACTIONS = listOf(
            Intent.ACTION_MY_PACKAGE_REPLACED,
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_LOCALE_CHANGED
        )
    }

}
