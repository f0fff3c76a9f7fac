/*
 * Passes every SessionManagerListener event for a CastSession straight to one callback, with the
 * same session and arguments. Nothing is filtered or stored. The callback interface gives every
 * method an empty default body, so an implementer overrides only the events it cares about. Events
 * it does not override are ignored.
 */
package com.zalvono.projectkailash.chromecast

import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener

class CastSessionManagerListener(private val callback: OnStateChangedCallback): SessionManagerListener<CastSession> {

    /**
     * Mirrors SessionManagerListener one for one; error and reason are the framework's integer
     * codes, passed on unchanged.
     */
    interface OnStateChangedCallback {
        fun onSessionEnded(session: CastSession, error: Int){}
        fun onSessionResumed(session: CastSession, wasSuspended: Boolean){}
        fun onSessionStarted(session: CastSession, sessionId: String){}
        fun onSessionStarting(session: CastSession){}
        fun onSessionStartFailed(session: CastSession, error: Int){}
        fun onSessionEnding(session: CastSession){}
        fun onSessionResuming(session: CastSession, sessionId:String){}
        fun onSessionResumeFailed(session: CastSession, error: Int){}
        fun onSessionSuspended(session: CastSession, reason: Int){}
    }

    /**
     * Each override below only forwards its event, so any extra handling belongs in the callback.
     */
    override fun onSessionEnded(session: CastSession, error: Int) {
        callback.onSessionEnded(session, error)
    }

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        callback.onSessionResumed(session, wasSuspended)
    }

    override fun onSessionStarted(session: CastSession, sessionId: String) {
        callback.onSessionStarted(session, sessionId)
    }

    override fun onSessionStarting(session: CastSession) {
        callback.onSessionStarting(session)
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        callback.onSessionStartFailed(session, error)
    }

    override fun onSessionEnding(session: CastSession) {
        callback.onSessionEnding(session)
    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {
        callback.onSessionResuming(session, sessionId)
    }

    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        callback.onSessionResumeFailed(session, error)
    }

    override fun onSessionSuspended(session: CastSession, reason: Int) {
        callback.onSessionSuspended(session, reason)
    }
}
