/*
 * Carries snackbar messages and errors to screens and draws the snackbar itself. The show and
 * showError variants wrap a message or a classified throwable in an event and post it on the
 * default EventBus, sticky or not. The View-taking show builds a Material Snackbar directly and
 * uses the shared mLastMessage to drop a repeat of the text already on screen. Load-more state
 * travels separately, through a LiveData that postLoadMore and dismissLoadMore update and
 * observeLoadMoreEvent reads.
 */
package com.zalvono.projectkailash.util

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.google.android.material.snackbar.Snackbar
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.CertificateManager
import com.zalvono.projectkailash.datasource.network.exception.ApiException
import com.zalvono.projectkailash.util.event.CertificateErrorEvent
import com.zalvono.projectkailash.util.event.IEvent
import com.zalvono.projectkailash.util.event.LeaveAlbumEvent
import com.zalvono.projectkailash.util.event.LoadMoreEvent
import com.zalvono.projectkailash.util.event.PeopleUnderMigrationEvent
import com.zalvono.projectkailash.util.event.RefreshUserInfoEvent
import com.zalvono.projectkailash.util.event.SnackbarErrorEvent
import com.zalvono.projectkailash.util.event.SnackbarMessageEvent

import java.util.concurrent.CancellationException

import org.greenrobot.eventbus.EventBus

object SnackbarHelper {
    /**
     * Text of the snackbar currently shown by the View-taking show. It is set before showing and
     * cleared on dismissal or on an action click, so while it is set, an equal message is skipped.
     */
    private var mLastMessage: String? = null

    /**
     * LiveData keeps its last value and replays it to each new observer, which
     * observeLoadMoreEvent has to filter out.
     */
    private val loadMoreEvent = MutableLiveData<LoadMoreEvent>()

    // Posts the message through EventBus for the current screen to show.
    fun show(message: String, actionMessage: String? = null, customDuration: Duration? = null, actionCallback: ActionCallback? = null) {
        if (!TextUtils.isEmpty(message)) {
            EventBus.getDefault().post(SnackbarMessageEvent(message, actionMessage, customDuration, actionCallback))
        }
    }

    fun showSticky(message: String, actionMessage: String? = null, customDuration: Duration? = null, actionCallback: ActionCallback? = null) {
        if (!TextUtils.isEmpty(message)) {
            // postSticky keeps the latest event of this class in EventBus, so a subscriber that
            // registers later still receives it until it is removed, for example by
            // removeAllSticky.
            EventBus.getDefault().postSticky(SnackbarMessageEvent(message, actionMessage, customDuration, actionCallback))
        }
    }

    fun showError(throwable: Throwable, actionMessage: String? = null, customDuration: Duration? = null, actionCallback: ActionCallback? = null) {
        // A null from getErrorEvent means the throwable is suppressed, so nothing is posted.
        val event = getErrorEvent(throwable, actionMessage, customDuration, actionCallback) ?: return
        EventBus.getDefault().post(event)
    }

    fun showErrorSticky(throwable: Throwable, actionMessage: String? = null, customDuration: Duration? = null, actionCallBack: ActionCallback? = null) {
        val event = getErrorEvent(throwable, actionMessage, customDuration, actionCallBack) ?: return
        EventBus.getDefault().postSticky(event)
    }

    fun removeAllSticky() {
        EventBus.getDefault().removeAllStickyEvents()
    }

    // Asks the observing screens to show the load-more hint.
    fun postLoadMore() {
        // postValue works from any thread and delivers on the main thread; if several posts land
        // before dispatch, only the last one is delivered.
        loadMoreEvent.postValue(LoadMoreEvent(true))
    }

    fun dismissLoadMore() {
        loadMoreEvent.postValue(LoadMoreEvent(false))
    }

    // Only events posted after this call reach onEvent, while owner is started.
    fun observeLoadMoreEvent(owner: LifecycleOwner, onEvent: (LoadMoreEvent) -> Unit) {
        // Each post creates a new LoadMoreEvent instance, so the identity check below skips only
        // the value replayed on observe, even if a later event has the same content.
        val current = loadMoreEvent.value
        loadMoreEvent.observe(owner) { event ->
            if (event !== current) {
                onEvent(event)
            }
        }
    }

    // Shows a Snackbar on the given parent view, unless the same message is already showing.
    fun show(message: String, parent: View, anchor: View?, actionMessage: String? = null, customDuration: Duration? = null, actionCallback: ActionCallback? = null, dismissedCallback: DismissedCallback? = null) : Snackbar? {
        // If "Saved" is on screen and show("Saved") is called again, this returns null and no
        // second snackbar appears.
        if(TextUtils.isEmpty(message) || message == mLastMessage) {
            return null
        }
        mLastMessage = message
        // A customDuration wins; for example, UNDOABLE passes 10000 ms to Snackbar.make. Otherwise
        // a message with both an action text and a callback gets LENGTH_LONG, and anything else
        // gets LENGTH_SHORT, including an action text without a callback.
        val duration = when {
            customDuration != null -> {
                customDuration.ms
            }
            actionMessage != null && actionCallback != null -> {
                Snackbar.LENGTH_LONG
            }
            else -> {
                Snackbar.LENGTH_SHORT
            }
        }
        val snackbar = Snackbar.make(parent, message, duration)
        snackbar.setActionTextColor(ContextCompat.getColor(snackbar.context, R.color.AC1))
        setupTextView(snackbar)
        if (anchor != null) {
            // The Snackbar is placed above this view instead of at the bottom of the parent.
            snackbar.anchorView = anchor
        }
        snackbar.addCallback(object: Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                // Clearing the text here lets the same message be shown again once this one goes
                // away.
                mLastMessage = null
                dismissedCallback?.onDismissed()
                super.onDismissed(transientBottomBar, event)
            }
        })
        if (actionMessage != null && actionCallback != null) {
            snackbar.setAction(actionMessage) {
                // This runs before the callback, so a show of the same text from inside the
                // callback is not skipped as a duplicate.
                mLastMessage = null
                actionCallback.onClickAction()
            }
        }
        snackbar.show()
        return snackbar
    }

    private fun getErrorEvent(throwable: Throwable, actionMessage: String?, customDuration: Duration?, actionCallback: ActionCallback?): IEvent? {
        // Branches are tested top to bottom, and the first match wins, so cancellations and
        // already-handled exceptions are dropped before any other classification. Only the else
        // branch gives a visible error snackbar; the other non-null events ask screens for a
        // different reaction.
        return when {
            throwable is CancellationException -> {
                // Suppress the error message.
                null
            }
            ApiException.isHandledException(throwable) -> {
                // Suppress the error message.
                null
            }
            CertificateManager.determineCertificateError(throwable) -> {
                CertificateErrorEvent(throwable)
            }
            ApiException.determineAlbumNotExistsError(throwable) -> {
                // Suppress the error message. We should leave the album instead.
                LeaveAlbumEvent()
            }
            ApiException.determineNoSpacePermissionError(throwable) -> {
                // Suppress the error message. We should refresh user info instead.
                RefreshUserInfoEvent()
            }
            ApiException.determinePeopleAlbumUnderMigrationError(throwable) -> {
                // People is migrating, let user know this.
                PeopleUnderMigrationEvent()
            }
            ApiException.determineForceLogoutError(throwable) -> {
                // Suppress the error message.
                null
            }
            ApiException.isNeedOtpError(throwable) -> {
                // Suppress the error message.
                null
            }
            else -> {
                // Display general error message
                SnackbarErrorEvent(throwable, actionMessage, customDuration, actionCallback)
            }
        }
    }

    /**
     * Removing the line limit lets long messages wrap in full instead of being cut off.
     */
    private fun setupTextView(snackbar: Snackbar) {
        val snackbarLayout = snackbar.view
        val textView = snackbarLayout.findViewById<TextView>(R.id.snackbar_text)
        textView?.maxLines = Int.MAX_VALUE
    }

    /**
     * As a fun interface, this can be passed as a Kotlin lambda.
     */
    fun interface ActionCallback {
        fun onClickAction()
    }

    fun interface DismissedCallback {
        fun onDismissed()
    }

    /**
     * SHORT, LONG and INDEFINITE carry Snackbar's own length codes, while UNDOABLE carries a plain
     * count of 10000 milliseconds, which Snackbar takes as a custom duration.
     */
    enum class Duration(val ms: Int) {
        SHORT(Snackbar.LENGTH_SHORT),
        LONG(Snackbar.LENGTH_LONG),
        INDEFINITE(Snackbar.LENGTH_INDEFINITE),
        UNDOABLE(10000)
    }

    interface SnackbarHelperCallback {
        fun onClearSnackbar()
    }
}
