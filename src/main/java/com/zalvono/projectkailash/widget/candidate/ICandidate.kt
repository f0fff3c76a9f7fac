package com.zalvono.projectkailash.widget.candidate

/**
 * Any value that can be shown as an ITEM row of the candidate list.
 */
interface ICandidate {
    /**
     * Display text in the candidate hint
     */
    val displayedName: String
}
