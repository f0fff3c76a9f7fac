/*
 * Backs a people picker used when configuring an album widget, serving the person list, current
 * selection and click handling to PeopleChooserAdapter through PersonChooserProvider. init must
 * run first: it posts the starting id from the bundle and picks whether the personal or team list
 * is shown. The list getter then reads inTeamLib, searchText and the selection on every access.
 * onItemSelected posts a new id and sets isModified.
 */
package com.zalvono.projectkailash.appwidget.albums.configuration

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.UserSettingsManager
import com.zalvono.projectkailash.datasource.database.ObjectBoxHelper
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.database.entity.PersonTable_

import javax.inject.Inject

class AlbumPeopleChooserViewModel @Inject constructor(
    private val albumRepo: AlbumRepository,
    private val userSettingsManager: UserSettingsManager,
    private val objectBoxHelper: ObjectBoxHelper
) : ViewModel(), PeopleChooserAdapter.PersonChooserProvider {
    var inTeamLib = false
    var isModified = false
    internal var searchText = ""
    /**
     * -1 stands for no person chosen until init posts the bundle's id.
     */
    var selectedCategoryId = MutableLiveData(-1L)

    fun isBothSpacesEnablePeople() = userSettingsManager.personalSpaceEnablePerson
        && userSettingsManager.teamSpaceEnablePerson

    fun init(bundle: Bundle) {
        // A missing key yields 0, which then matches no stored person in the lookup below.
        val categoryId = bundle.getLong("category_id", 0L)
        selectedCategoryId.postValue(categoryId)

        // Null when no person row has this id, so the fallback space below is kept.
        val isTeamLib = objectBoxHelper.personTableBox
            .query(PersonTable_.id.equal(categoryId))
            .build()
            .findFirst()
            ?.inTeamLib

        // Fallback space when the person is unknown; at least one space must have people enabled
        inTeamLib = when {
            userSettingsManager.personalSpaceEnablePerson -> false
            userSettingsManager.teamSpaceEnablePerson -> true
            else -> error("No space has enable person")
        }
        // A found person's own space overrides the fallback; e.g. personal people enabled but the
        // person is in the team space gives true.
        inTeamLib = isTeamLib ?: inTeamLib
    }
    override fun isPersonSelected(personId: Long): Boolean = personId == selectedCategoryId.value
    override val personAlbumList: List<PersonTable>
        get() = when {
            // With no selection and only one space showing people, the search filter is skipped
            // and team people stand in for an empty personal list.
            selectedCategoryId.value == -1L && !isBothSpacesEnablePeople() -> albumRepo.personalPeopleForPicker.ifEmpty {
                albumRepo.teamPeopleForPicker
            }
            else -> (
                when (inTeamLib) {
                    false -> albumRepo.personalPeopleForPicker
                    true -> albumRepo.teamPeopleForPicker
                }
                ).filter {
                // Case-insensitive substring match; an empty searchText keeps every person.
                it.name.contains(
                    searchText,
                    true
                )
            }
        }
    override fun onItemSelected(selectId: Long) {
        // Tapping the already selected person leaves isModified unchanged.
        if (selectId != selectedCategoryId.value) {
            selectedCategoryId.postValue(selectId)
            isModified = true
        }
    }

}
