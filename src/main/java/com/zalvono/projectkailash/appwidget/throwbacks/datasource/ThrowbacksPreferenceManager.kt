/*
 * Keeps one ThrowbacksSetting per widget in the injected SharedPreferences, serialized to JSON
 * with Gson and keyed by the widget id as a decimal string. Reads parse the stored string.
 * getWidgetSettingOrNull returns null when the key is absent, while getWidgetSetting substitutes a
 * default whose space comes from PreferenceManager.isHomeInTeamLib. Each write or removal opens
 * its own edit block, which the androidx edit extension applies when the block ends.
 */
package com.zalvono.projectkailash.appwidget.throwbacks.datasource

import android.content.SharedPreferences
import androidx.core.content.edit

import com.google.gson.Gson
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.item.ThrowbacksSetting
import com.zalvono.projectkailash.appwidget.throwbacks.datasource.item.WidgetSpace
import com.zalvono.projectkailash.datasource.PreferenceManager

import javax.inject.Inject
import javax.inject.Named

class ThrowbacksPreferenceManager @Inject constructor(
    @Named(PREF_NAME)
    private val sharedPref: SharedPreferences,
    private val preferenceManager: PreferenceManager,
    private val gson: Gson
) {
    companion object {
        const val PREF_NAME = "widget_throwbacks"
    }

    /**
     * Chosen at call time, so a change to isHomeInTeamLib affects defaults built afterwards but
     * never settings already stored.
     */
    private fun getDefaultSpace() =
        if (preferenceManager.isHomeInTeamLib) WidgetSpace.TEAM else WidgetSpace.PERSONAL

    fun getWidgetSettingOrNull(appWidgetId: Int): ThrowbacksSetting? =
        getWidgetSettingOrNull(sharedPref, appWidgetId)

    fun getWidgetSetting(appWidgetId: Int): ThrowbacksSetting =
        getWidgetSetting(sharedPref, appWidgetId)

    fun putWidgetSetting(throwbacksSetting: ThrowbacksSetting) {
        sharedPref.edit {
            putWidgetSetting(this, throwbacksSetting)
        }
    }

    fun remove(appWidgetId: Int) {
        sharedPref.edit {
            remove(appWidgetId.toString())
        }
    }

    /**
     * Public so callers can build a fresh setting without touching storage, for example widget 7
     * in team mode gives id 7, space flag 2 and click offset 0.
     */
    fun getDefaultSetting(appWidgetId: Int) =
        ThrowbacksSetting(
            appWidgetId = appWidgetId,
            space = getDefaultSpace().flag,
            shape = "ROUNDED_RECTANGLE",
            clickOffset = 0
        )

    private fun getWidgetSettingOrNull(
        prefs: SharedPreferences,
        appWidgetId: Int
    ): ThrowbacksSetting? {
        // Widget 42 is read from key "42"; an absent key yields null, so the Gson step is skipped.
        val settingJson = prefs.getString(appWidgetId.toString(), null)
        return settingJson?.let {
            gson.fromJson(it, ThrowbacksSetting::class.java)
        }
    }

    private fun getWidgetSetting(
        prefs: SharedPreferences,
        appWidgetId: Int
    ): ThrowbacksSetting {
        val settingJson = prefs.getString(appWidgetId.toString(), null)
        return settingJson?.let {
            // The default is returned but not written back, so repeated reads keep rebuilding it
            // until putWidgetSetting stores one.
            gson.fromJson(it, ThrowbacksSetting::class.java)
        } ?: getDefaultSetting(appWidgetId)
    }

    private fun putWidgetSetting(
        editor: SharedPreferences.Editor,
        offsetSetting: ThrowbacksSetting
    ) {
        val settingJson = gson.toJson(offsetSetting)
        // The key comes from the setting itself, so a copyWith with a different appWidgetId writes
        // a new entry and leaves the old key in place.
        editor.putString(offsetSetting.appWidgetId.toString(), settingJson)
    }
}
