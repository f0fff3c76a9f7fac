/*
 * Groups personal and team search-history matches for one keyword.
 */
package com.zalvono.projectkailash.datasource.network.item

import com.zalvono.projectkailash.datasource.database.entity.SearchHistoryTable

data class SuggestionResult(
    val keyword: String,
    val personalResult: List<SearchHistoryTable>,
    val teamResult: List<SearchHistoryTable>,
) {

    companion object {
        /**
         * This is a shared instance with a blank keyword and two empty lists, for when there are
         * no suggestions.
         */
        val emptyItem = SuggestionResult("", emptyList(), emptyList())
    }
}
