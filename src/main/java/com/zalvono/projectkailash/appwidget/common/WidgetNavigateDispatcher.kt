/*
 * Drives navigation after a home-screen widget tap, one screen per hop: the splash screen saves
 * the tapped image, bumps that widget's click offset and opens the main screen, which opens an
 * album, person or lightbox screen, and those open the next content or lightbox screen. Each
 * activity in the chain calls tryWidgetNavigate, which reads a widget error code and a widget type
 * from that activity's own intent extras. It then either shows an error dialog and stops there, or
 * starts the next intent built by getNavigateIntent. Every hop reads the same extras keys, which
 * are kept below or as literals in the getters.
 */
package com.zalvono.projectkailash.appwidget.common

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zalvono.projectkailash.appwidget.WidgetType
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.ui.album.AlbumContentActivity
import com.zalvono.projectkailash.ui.lightbox.LightboxActivity
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxAlbumItem
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxSmartAlbumItem
import com.zalvono.projectkailash.ui.login.LoginActivity
import com.zalvono.projectkailash.ui.main.MainActivity
import com.zalvono.projectkailash.ui.smartalbum.PersonActivity
import com.zalvono.projectkailash.ui.smartalbum.SmartAlbumContentActivity
import com.zalvono.projectkailash.ui.splash.SplashActivity
import com.zalvono.projectkailash.util.DialogHelper
import com.zalvono.projectkailash.util.updateWidgets
import com.zalvono.sylibx.syserviceutil.common.SdkChecker

object WidgetNavigateDispatcher {
    /**
     * Extras keys read from each hop's intent; widget_error, album_item and smart_album_item are
     * used as string literals in the getters instead.
     */
    const val KEY_CURRENT_ITEM = "current_item"
    const val KEY_IN_TEAM_LIB = "in_team_lib"
    const val KEY_WIDGET_TYPE = "widget_type"
    const val KEY_APP_WIDGET_ID = "app_widget_id"

    /**
     * Function form of the extension below. The JvmName is needed because the extension compiles
     * to a JVM method with the same name and parameter list.
     */
    @JvmName("tryWidgetNavigateOf")
    fun tryWidgetNavigate(activity: AppCompatActivity) = activity.tryWidgetNavigate()

    fun AppCompatActivity.tryWidgetNavigate() {
        // Clears only the action of this activity's intent; the extras are kept, so the error,
        // type and item lookups below still work.
        intent.action = null

        val widgetError = getWidgetError(this)
        // The dialog replaces navigation only when there is an error and the current screen
        // chooses to stop on it. Otherwise the chain goes on, and any error is passed to the next
        // intent builder.
        if (widgetError != null && determineShowErrorDialog(widgetError, this, getWidgetType(this))) {
            DialogHelper.showWidgetErrorDialog(this, widgetError)
        } else {
            doNavigate(this, widgetError)
        }
    }

    /**
     * Decides, per screen class, which errors stop the chain at this hop. LoginActivity and any
     * unlisted activity never show the dialog.
     */
    private fun determineShowErrorDialog(
        widgetError: WidgetError,
        currentActivity: AppCompatActivity,
        widgetType: WidgetType? = null
    ): Boolean = when (currentActivity) {
        is LoginActivity -> false
        is MainActivity -> when (widgetError) {
            WidgetError.INVALID_SPACE,
            WidgetError.INVALID_ALBUM,
            WidgetError.CERTIFICATE_UNTRUSTED,
            WidgetError.UNKNOWN -> true
            // Shows the dialog only when the user has neither role. For example, if team-space
            // person is enabled without management permission and personal-space person is
            // disabled, both flags are false and the dialog is shown.
            WidgetError.INVALID_PEOPLE -> {
                val hasTeamSpaceRole =
                    currentActivity.userSettingsManager.teamSpaceEnablePerson &&
                        currentActivity.userSettingsManager.teamSpacePermission.isManagement
                val hasPersonalSpaceRole =
                    currentActivity.userSettingsManager.personalSpaceEnablePerson &&
                        currentActivity.userSettingsManager.enableHomeService
                !(hasTeamSpaceRole || hasPersonalSpaceRole)
            }
            // On the main screen, connection errors stop only a throwbacks widget. For album
            // widgets, AlbumContentActivity or SmartAlbumContentActivity shows them one hop later.
            WidgetError.PKG_NOT_FOUND,
            WidgetError.NO_CONNECTION,
            WidgetError.FAIL_TO_CONNECT_NAS -> widgetType == WidgetType.THROWBACKS
            else -> false
        }
        is AlbumContentActivity -> when (widgetError) {
            WidgetError.PKG_NOT_FOUND,
            WidgetError.NO_CONNECTION,
            WidgetError.FAIL_TO_CONNECT_NAS -> true
            else -> false
        }
        is PersonActivity -> when (widgetError) {
            WidgetError.INVALID_PEOPLE -> true
            else -> false
        }
        is SmartAlbumContentActivity -> when (widgetError) {
            WidgetError.PKG_NOT_FOUND,
            WidgetError.NO_CONNECTION,
            WidgetError.FAIL_TO_CONNECT_NAS -> true
            else -> false
        }

        else -> false
    }

    /**
     * A null intent starts nothing, which ends the chain at this screen.
     */
    private fun doNavigate(currentActivity: AppCompatActivity, widgetError: WidgetError?) {
        getNavigateIntent(currentActivity, widgetError)?.let {
            currentActivity.startActivity(it)
        }
    }

    /**
     * Chooses the next screen from the current activity's class and the widget type. It yields
     * null when the type is unknown or the needed item extra is absent.
     */
    private fun getNavigateIntent(currentActivity: AppCompatActivity, widgetError: WidgetError?): Intent? =
        when (currentActivity) {
            is SplashActivity -> {
                with(currentActivity) {
                    // Gets the tapped image with the type-checked getParcelable on SDK 33 and
                    // later, and the deprecated form below that.
                    val currentItem = intent.extras?.let {
                        if (SdkChecker.isSdk33()) {
                            it.getParcelable(KEY_CURRENT_ITEM, TimelineImage::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelable<TimelineImage>(KEY_CURRENT_ITEM)
                        }
                    }
                    // The image goes to the repository rather than into the next intent. When the
                    // extra is missing, this is an empty list.
                    imageRepository.widgetImagesForLightbox = listOfNotNull(currentItem)
                    // Falls back to AppWidgetManager.INVALID_APPWIDGET_ID when the extra is
                    // absent.
                    val appWidgetId = intent.getIntExtra(KEY_APP_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                    val widgetType = getWidgetType(currentActivity)
                    when (widgetType) {
                        WidgetType.THROWBACKS -> {
                            // Adds one to this widget's stored click offset, for example 3 becomes
                            // 4. It saves the setting, then refreshes the widgets before
                            // navigating.
                            throwbacksPreferenceManager.getWidgetSetting(appWidgetId).let {
                                it.copy(clickOffset = it.clickOffset + 1)
                            }.let {
                                throwbacksPreferenceManager.putWidgetSetting(it)
                            }
                            updateWidgets(currentActivity)
                            // Switches the main screen to the timeline; in_team_lib defaults to
                            // false when missing.
                            MainActivity.getSwitchToTimelineIntent(currentActivity, intent.getBooleanExtra(KEY_IN_TEAM_LIB, false))
                        }
                        WidgetType.ALBUM,
                        WidgetType.PEOPLE_ALBUM -> {
                            albumsPreferenceManager.getWidgetSetting(appWidgetId).let {
                                it.copy(clickOffset = it.clickOffset + 1)
                            }.let {
                                albumsPreferenceManager.putWidgetSetting(it)
                            }
                            updateWidgets(currentActivity)
                            // Forwards every extra of the widget intent, including album_item or
                            // smart_album_item, so the main screen can read them on its own hop.
                            val bundle = intent.extras ?: Bundle.EMPTY
                            MainActivity.getSwitchToAlbumIntent(currentActivity, bundle)
                        }
                        else -> {
                            null
                        }
                    }
                }
            }
            is MainActivity -> {
                when (getWidgetType(currentActivity)) {
                    // Opens the lightbox at position 0 of the timeline.
                    WidgetType.THROWBACKS -> LightboxActivity.getStartTimelineIntent(currentActivity, 0)
                    // A missing album_item gives null, so no screen is started.
                    WidgetType.ALBUM -> getLightboxAlbumItem(currentActivity)?.let {
                        AlbumContentActivity.getStartFromWidgetIntent(currentActivity, it, widgetError)
                    }
                    WidgetType.PEOPLE_ALBUM -> getLightboxSmartAlbumItem(currentActivity)?.let {
                        PersonActivity.getStartFromWidgetIntent(currentActivity, it, widgetError)
                    }
                    else -> null
                }
            }
            is AlbumContentActivity -> {
                getLightboxAlbumItem(currentActivity)?.let {
                    LightboxActivity.getStartAlbumIntent(currentActivity, 0, it)
                }
            }
            is PersonActivity -> {
                getLightboxSmartAlbumItem(currentActivity)?.let {
                    SmartAlbumContentActivity.getStartFromWidgetIntent(currentActivity, it, widgetError)
                }
            }
            is SmartAlbumContentActivity -> {
                getLightboxSmartAlbumItem(currentActivity)?.let {
                    LightboxActivity.getStartSmartAlbumIntent(currentActivity, 0, it)
                }
            }
            else -> null
        }

    /**
     * Entry for the splash screen that builds the intent without starting it. The error is always
     * passed as null here.
     */
    fun SplashActivity.getWidgetNavigateIntent(): Intent? = getNavigateIntent(this, null)

    /**
     * Null when the intent carries no widget_type.
     */
    private fun getWidgetType(activity: AppCompatActivity): WidgetType? = if (SdkChecker.isSdk33()) {
        activity.intent.getSerializableExtra(KEY_WIDGET_TYPE, WidgetType::class.java)
    } else {
        @Suppress("DEPRECATION")
        activity.intent.getSerializableExtra(KEY_WIDGET_TYPE) as WidgetType?
    }

    private fun getWidgetError(activity: AppCompatActivity): WidgetError? {
        // Returns null only when the intent has no extras at all. If extras exist without
        // widget_error, Bundle.getInt yields 0, and that 0 is passed to WidgetError.get.
        val code = activity.intent.extras?.getInt("widget_error") ?: return null
        return WidgetError.get(code)
    }

    /**
     * Same version-dependent read as the current item, using the literal key album_item.
     */
    private fun getLightboxAlbumItem(activity: AppCompatActivity): LightboxAlbumItem? =
        activity.intent.extras?.let {
            if (SdkChecker.isSdk33()) {
                it.getParcelable("album_item", LightboxAlbumItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<LightboxAlbumItem>("album_item")
            }
        }

    /**
     * Same pattern for the person screens, using the key smart_album_item.
     */
    private fun getLightboxSmartAlbumItem(activity: AppCompatActivity): LightboxSmartAlbumItem? =
        activity.intent.extras?.let {
            if (SdkChecker.isSdk33()) {
                it.getParcelable("smart_album_item", LightboxSmartAlbumItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<LightboxSmartAlbumItem>("smart_album_item")
            }
        }
}
