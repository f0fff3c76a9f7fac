/*
 * Backs a radio menu that chooses between personal and team space. The choice is stored per smart
 * album type, or in the home-page flag in PreferenceManager when no type is given.
 */
package com.zalvono.projectkailash.ui.actionmenu.adapter

import android.content.Context
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.items.SmartAlbumType
import com.zalvono.projectkailash.util.toBoolean
import com.zalvono.projectkailash.util.toInt

class SpaceMenuAdapter(
    private val prefManager: PreferenceManager,
    private val smartAlbumType: SmartAlbumType?
) : RadioGroupAdapter() {

    private val items = listOf(R.string.personal_space, R.string.team_space)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getTitle(context: Context, position: Int): String {
        return context.getString(items[position])
    }

    override val selectedIndex: Int get() {
        // The stored flag is turned into a row index with toInt, and the picked row is written
        // back with toBoolean, so the items order (personal, then team) must match those
        // conversions.
        return (smartAlbumType?.let { prefManager.getSmartAlbumTypeInTeamLib(AlbumRepository.SmartAlbumType.fromType(it.type)) } ?: prefManager.isHomeInTeamLib).toInt()
    }

    override fun onItemSelected(position: Int) {
        smartAlbumType?.let { prefManager.setSmartAlbumTypeInTeamLib(AlbumRepository.SmartAlbumType.fromType(it.type), position.toBoolean()) } ?: run { prefManager.isHomeInTeamLib = position.toBoolean() }
    }
}
