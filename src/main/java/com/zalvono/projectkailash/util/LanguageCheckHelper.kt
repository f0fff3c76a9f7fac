/*
 * Keeps the last accept-language in a SharedPreferences file and, when the device language differs
 * from it, updates image addresses for the new language. checkLanguageAndGetPhotoAddress compares
 * the stored value, saves the new one and notifies the image repository. It then fetches addresses
 * on AppScope's IO dispatcher in chunks of ids. Each chunk's database insert runs in its own
 * coroutine, so the fetch loop does not wait for earlier writes.
 */
package com.zalvono.projectkailash.util

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log

import com.zalvono.projectkailash.datasource.ImageRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import com.zalvono.sylibx.syhttp3.relay.RelayException

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException

@Singleton
class LanguageCheckHelper @Inject constructor(
    @Named(PREF_NAME) private val prefs: SharedPreferences,
    private val preferenceManager: PreferenceManager,
    private val connectionManager: ConnectionManager,
    private val objectBoxHelper: ObjectBoxHelper,
    private val imageRepository: ImageRepository,
) {

    /**
     * Reads as empty until saveCurrentLanguage runs. commit writes synchronously, so the new value
     * is stored before the background update is launched.
     */
    private var mLanguage: String
        get() = prefs.getString(KEY_LANGUAGE, "") ?: ""
        set(language) {
            prefs.edit()
                .putString(KEY_LANGUAGE, language)
                .commit()
        }

    fun saveCurrentLanguage(context: Context) {
        mLanguage = Utils.getCurrentAcceptLang(context)
    }

    fun checkLanguageAndGetPhotoAddress(context: Context) {
        if (isLanguageChanged(context)) {
            saveCurrentLanguage(context)
            imageRepository.notifyHeaderChange()
            AppScope.launch(Dispatchers.IO) {
                try {
                    // Network and JSON errors are only logged. The new language has already been
                    // saved, so a later check sees no change and does not repeat the update.
                    updateImageItems(Utils.getCurrentAcceptLang(context))
                    Log.d(LOG_TAG, " language update success")
                } catch (t: Throwable) {
                    t.printStackTrace()
                    Log.d(LOG_TAG, " language update fail")
                }
            }
        }
    }

    private fun isLanguageChanged(context: Context): Boolean {
        val language = mLanguage
        // An empty stored value means no language was saved yet, and that counts as unchanged, so
        // no update runs.
        if (TextUtils.isEmpty(language)) {
            return false
        }
        return language != Utils.getCurrentAcceptLang(context)
    }

    // Fetches addresses in chunks of UPDATE_IMAGE_LIMIT ids and stores each chunk asynchronously.
    @Throws(RelayException::class, JSONException::class)
    private suspend fun updateImageItems(language: String) {
        val isHomeInTeamLib = preferenceManager.isHomeInTeamLib
        val idList = objectBoxHelper.getImageIdListWithoutLanguage(language, isHomeInTeamLib)
        // An empty id list ends the update with no network call, and it also lets the do-while
        // below assume at least one chunk.
        if (idList.isEmpty()) {
            return
        }

        // For example, 7000 ids produce requests for ids 0–2999, 3000–5999 and 6000–6999; min
        // keeps the last subList end within the list size.
        var i = 0
        do {
            val listSubset: List<ImageObjectVo> = connectionManager.getImageAddress(
                idList.subList(i, min(idList.size, i + UPDATE_IMAGE_LIMIT)),
                isHomeInTeamLib
            )
            AppScope.launch(Dispatchers.IO) {
                objectBoxHelper.insertAddressFromImageTable(listSubset, language)
                imageRepository.notifyHeaderChange()
            }
            // Advances by the requested chunk size, not by the number of items the server returned.
            i += UPDATE_IMAGE_LIMIT
        } while (i < idList.size)
    }

    companion object {

        private val LOG_TAG = LanguageCheckHelper::class.java.simpleName
        const val PREF_NAME = "language_pref_file"

        const val KEY_LANGUAGE = "language"

        const val UPDATE_IMAGE_LIMIT = 3000
    }
}
