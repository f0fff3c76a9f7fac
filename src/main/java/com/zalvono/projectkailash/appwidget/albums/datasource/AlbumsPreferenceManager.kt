/*
 * Stores one albums-widget setting per widget id in a SharedPreferences file, with each setting
 * saved as Gson JSON under the id's decimal text. Reads fall back to a freshly built default when
 * no entry exists, and that default is not saved. The two has-checks first prune entries for
 * widgets that are gone, then parse each remaining value and test its category type.
 */
package com.zalvono.projectkailash.appwidget.albums.datasource

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.zalvono.projectkailash.appwidget.albums.datasource.item.AlbumsSetting
import javax.inject.Inject
import javax.inject.Named

class AlbumsPreferenceManager @Inject constructor(
    @Named(PREF_NAME) private val sharedPref: SharedPreferences,
    private val gson: Gson
) {
    /**
     * When the key is missing, getDefaultSetting is returned; for example, id 42 with no entry
     * gives NON_SPECIFIC, NO_SELECTED_ID, FLOWER and offset 0.
     */
    fun getWidgetSetting(appWidgetId: Int): AlbumsSetting = getWidgetSetting(sharedPref, appWidgetId)

    /**
     * The key is setting.appWidgetId, so saving the same id again overwrites the earlier entry.
     */
    fun putWidgetSetting(setting: AlbumsSetting) = sharedPref.edit {
        putWidgetSetting(this, setting)
    }

    fun remove(appWidgetId: Int) = sharedPref.edit {
        remove(appWidgetId.toString())
    }

    fun getDefaultSetting(appWidgetId: Int): AlbumsSetting = AlbumsSetting(
        appWidgetId = appWidgetId,
        categoryType = AlbumsWidgetSourceType.NON_SPECIFIC,
        categoryId = AlbumsSetting.NO_SELECTED_ID,
        shape = "FLOWER",
        clickOffset = 0
    )

    private fun getWidgetSetting(preferences: SharedPreferences, appWidgetId: Int): AlbumsSetting =
        preferences.getString(appWidgetId.toString(), null)?.let {
            gson.fromJson(it, AlbumsSetting::class.java)
        } ?: getDefaultSetting(appWidgetId)

    private fun putWidgetSetting(editor: SharedPreferences.Editor, setting: AlbumsSetting) {
        editor.putString(setting.appWidgetId.toString(), gson.toJson(setting))
    }

    fun hasNormalSetting(context: Context): Boolean {
        tidyUp(context)

        // Each stored value is cast to String and parsed, so every entry must be the JSON string
        // written by putWidgetSetting.
        return sharedPref.all.any {
            val setting = gson.fromJson(it.value as String, AlbumsSetting::class.java)
            setting.categoryType == AlbumsWidgetSourceType.NORMAL
        }
    }

    fun hasPeopleSetting(context: Context): Boolean {
        tidyUp(context)

        return sharedPref.all.any {
            val setting = gson.fromJson(it.value as String, AlbumsSetting::class.java)
            setting.categoryType == AlbumsWidgetSourceType.PEOPLE
        }
    }

    // Drops stored settings whose key is not a widget id or whose widget no longer exists.
    private fun tidyUp(context: Context) {
        // The edit block applies its changes asynchronously but updates the in-memory map at once,
        // so the scan that follows in the has-checks already sees the removals.
        sharedPref.edit {
            val manager = AppWidgetManager.getInstance(context)
            sharedPref.all.keys.forEach { key ->
                key.toIntOrNull()?.apply {
                    if (manager.getAppWidgetInfo(this) == null) {
                        remove(key)
                    }
                } ?: run {
                    remove(key)
                }
            }
        }
    }

    companion object {
        const val PREF_NAME = "widget_albums"
    }
}
