/*
 * Posts a sticky snackbar built from the repository context's strings, whose action opens
 * OutOfSyncChangesActivity.
 */
package com.zalvono.projectkailash.datasource

import android.content.Intent

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.ui.more.outofsyncchanges.OutOfSyncChangesActivity
import com.zalvono.projectkailash.util.SnackbarHelper

private class FetchDiffOutOfSyncAction(private val repository: ImageRepository) : Function0<Unit> {
    override fun invoke() {
        val message = repository.context.getString(R.string.str_review_out_of_sync_changes_toast)
        val actionText = repository.context.getString(R.string.str_view)
        SnackbarHelper.showSticky(message, actionText) {
            repository.context.startActivity(OutOfSyncChangesActivity.getIntent(repository.context)
                    .apply {
                        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a
                        // non-Activity context, which repository.context may be; this assignment
                        // replaces any flags getIntent set.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
        }
    }
}
