/*
 * Stores search suggestions and history entries as ObjectBox rows, each tagged with a
 * SuggestionType that drives both the type checks and the sort order. compareTo ranks entries by
 * type order, then by name (a folder's last path segment, otherwise the keyword), then puts
 * non-team entries before team-library ones.
 */
package com.zalvono.projectkailash.datasource.database.entity

import com.zalvono.projectkailash.datasource.network.vo.SuggestionVo
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class SearchHistoryTable(
    @Id
    var pid: Long = 0,
    var type: SuggestionType,
    var id: Long,
    var keyword: String,
    var passphrase: String? = null,
    var inTeamLib: Boolean = false,
    var time: Long = 0
) : Comparable<SearchHistoryTable> {
    /**
     * For folders, rebuilds the parent path from the keyword's non-empty segments without the last
     * one: "/a/b/c" gives "/a/b", while "/a" leaves nothing and falls back to "/".
     */
    val folderPath: String? // only useful for folder
        get() = if (type == SuggestionType.FOLDER) {
            val tmpFolderName = keyword.split("/").filter { item -> item.isNotEmpty() }
            buildString {
                for (i in 0..tmpFolderName.size - 2) {
                    append("/").append(tmpFolderName[i])
                }
            }.ifEmpty {
                "/"
            }
        } else {
            null
        }

    /**
     * For folders, the text after the last "/": "/a/b/c" gives "c", and a keyword with no "/" is
     * returned whole.
     */
    val folderName: String?
        get() = if (type == SuggestionType.FOLDER) {
            keyword.split("/").let { it: List<String> ->
                if (it.size > 1) it.last() else keyword
            }
        } else {
            null
        }

    fun isHistory() = time > 0

    /**
     * Type decides before name: a KEYWORD (order 0) sorts before any FOLDER (order 2) whatever
     * their names.
     */
    override fun compareTo(other: SearchHistoryTable): Int {
        var order = alphabeticalOrder(this, other)
        val typeOrder = typeOrder(this, other)
        val locationOrder = spaceOrder(this) - spaceOrder(other)

        order = when {
            typeOrder != 0 -> typeOrder
            // spaceOrder is -1 or 1, so the difference is -2, 0 or 2: a non-team entry sorts
            // before a same-named team-library entry, and two entries in the same space compare
            // equal.
            order == 0 -> locationOrder // only uses space order when two items have same name
            else -> order // alphabetical order
        }
        return order
    }

    /**
     * String.compareTo is case-sensitive, so "Zoo" sorts before "apple". A null first name yields
     * 0, and a null second name is compared as "".
     */
    private fun alphabeticalOrder(o1: SearchHistoryTable?, o2: SearchHistoryTable?): Int {
        val firstStr = when {
            o1 != null && o1.isFolder() -> o1.folderName
            o1 != null -> o1.keyword
            else -> null
        }
        val secondStr = when {
            o2 != null && o2.isFolder() -> o2.folderName
            o2 != null -> o2.keyword
            else -> null
        }
        return firstStr?.compareTo(secondStr ?: "") ?: 0
    }

    /**
     * Types sharing an order value, such as the three photo kinds at 1 or both album kinds at 3,
     * tie here and fall through to name comparison.
     */
    private fun typeOrder(o1: SearchHistoryTable?, o2: SearchHistoryTable?): Int {
        val index1 = o1?.type?.order ?: 0
        val index2 = o2?.type?.order ?: 0
        return index1 - index2
    }

    private fun spaceOrder(o1: SearchHistoryTable?): Int {
        return if (o1?.inTeamLib == true) 1 else -1
    }

    enum class SuggestionType(val typeStr: String, val order: Int) {
        KEYWORD("keyword" ,0),
        PANORAMA("360", 1),
        LIVE("live", 1),
        MOTION_PHOTO("motion_photo", 1),
        FOLDER("folder", 2),
        ALBUM("album", 3),
        SHARED_WITH_ME_ALBUM("shared_with_me", 3),
        GENERAL_TAG("general_tag", 4),
        PERSON("person", 5),
        CONCEPT("concept", 6);

        companion object{
            /**
             * Any string matching none of the listed typeStr values maps to KEYWORD.
             */
            fun fromTypeStr(typeStr: String): SuggestionType =
                when(typeStr){
                    ALBUM.typeStr -> ALBUM
                    PERSON.typeStr -> PERSON
                    GENERAL_TAG.typeStr -> GENERAL_TAG
                    PANORAMA.typeStr -> PANORAMA
                    LIVE.typeStr -> LIVE
                    MOTION_PHOTO.typeStr -> MOTION_PHOTO
                    FOLDER.typeStr -> FOLDER
                    SHARED_WITH_ME_ALBUM.typeStr -> SHARED_WITH_ME_ALBUM
                    CONCEPT.typeStr -> CONCEPT
                    else -> KEYWORD
                }
        }
    }

    fun isKeyword() = type == SuggestionType.KEYWORD
    fun is360() = type == SuggestionType.PANORAMA
    fun isLive() = type == SuggestionType.LIVE
    fun isMotion() = type == SuggestionType.MOTION_PHOTO
    fun isFolder() = type == SuggestionType.FOLDER
    fun isAlbum() = type == SuggestionType.ALBUM
    fun isShareWithMeAlbum() = type == SuggestionType.SHARED_WITH_ME_ALBUM
    fun isTag() = type == SuggestionType.GENERAL_TAG
    fun isPerson() = type == SuggestionType.PERSON
    fun isConcept() = type == SuggestionType.CONCEPT

    companion object{
        fun getKeywordInstance(keyword: String) = SearchHistoryTable(type = SuggestionType.KEYWORD, id = 0, keyword = keyword)
        /**
         * time is left at 0, so isHistory() returns false for the new entry.
         */
        fun fromSearchHistory(searchHistory: SuggestionVo.SearchHistory, inTeamLib: Boolean) =
            SearchHistoryTable(
                type = SuggestionType.fromTypeStr(searchHistory.type),
                id = searchHistory.id,
                keyword = searchHistory.name,
                passphrase = searchHistory.passphrase,
                inTeamLib = inTeamLib
            )
    }
}
