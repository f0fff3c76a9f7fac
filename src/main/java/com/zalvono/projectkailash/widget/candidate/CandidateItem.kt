/*
 * Tags an optional candidate with a row type so one list can mix candidate rows with user and
 * group section headers and dividers. The companion factories build each kind, and only ITEM rows
 * get a candidate.
 */
package com.zalvono.projectkailash.widget.candidate

data class CandidateItem(var type: Type,
                         var candidate: ICandidate? = null) {

    enum class Type {
        ITEM, USER_SECTION, GROUP_SECTION, DIVIDER
    }

    fun getDisplayedName(): String {
        // Rows without a candidate, such as sections and dividers, yield an empty name.
        return candidate?.displayedName ?: ""
    }

    companion object {
        fun getItem(candidate: ICandidate): CandidateItem {
            return CandidateItem(Type.ITEM, candidate)
        }

        fun getUserSection(): CandidateItem {
            return CandidateItem(Type.USER_SECTION, null)
        }

        fun getGroupSection(): CandidateItem {
            return CandidateItem(Type.GROUP_SECTION, null)
        }

        fun getDivider(): CandidateItem {
            return CandidateItem(Type.DIVIDER, null)
        }
    }
}
