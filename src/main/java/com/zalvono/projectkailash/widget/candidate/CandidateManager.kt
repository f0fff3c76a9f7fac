/*
 * Holds the candidate list and publishes it to subscribers after each call to setCandidates,
 * addCandidate or removeCandidate. setFullCandidates only stores a separate list and sends
 * nothing.
 */
package com.zalvono.projectkailash.widget.candidate

import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Management class of candidate list
 *
 */
class CandidateManager @Inject constructor() {
    var currentFocus: ICandidate? = null
    val candidateList: ArrayList<ICandidate> = ArrayList()
    var currentTypedText: String = ""
    val notifyDataChangeSubject = PublishSubject.create<List<ICandidate>>()!!
    var fullCandidateList : List<ICandidate> = listOf()


    fun setFullCandidates(fullCandidates: List<ICandidate>) {
        this.fullCandidateList = fullCandidates
    }
    
    fun setCandidates(candidates: Collection<ICandidate>) {
        this.candidateList.clear()
        this.candidateList.addAll(candidates)
        notifyDataChange()
    }

    fun addCandidate(candidate: ICandidate) {
        // Duplicates are skipped by equals, yet subscribers are still notified when nothing was
        // added.
        if (candidateList.contains(candidate) == false) {
            candidateList.add(candidate)
        }
        notifyDataChange()
    }

    fun removeCandidate(candidate: ICandidate) {
        if (candidateList.contains(candidate) == true) {
            candidateList.remove(candidate)
        }
        notifyDataChange()
    }

    /**
     * Passing candidate list to subscriber
     */
    private fun notifyDataChange() {
        // The live mutable list is emitted rather than a snapshot, so subscribers see later edits
        // to it.
        notifyDataChangeSubject.onNext(candidateList)
    }
}
