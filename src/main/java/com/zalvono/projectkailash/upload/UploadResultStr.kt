/*
 * Picks a localized upload summary string from the success and failure counts, choosing singular
 * or plural resources for each count. The branches for zero and one successes select the same
 * resources. A zero failure count uses an uploaded-items string that takes only the success count.
 */
package com.zalvono.projectkailash.upload

import android.content.Context

import com.zalvono.projectkailash.R

object UploadResultStr {
    fun get(context: Context, success: Int, fail: Int): String = when {
        // When both counts are 0, this still formats the uploaded-items string with 0.
        success == 0 -> {
            when {
                fail != 0 -> {
                    when {
                        fail == 1 -> context.getString(
                            R.string.str_uploaded_suc_sg_fail_sg,
                            success,
                            fail
                        )

                        else -> context.getString(
                            R.string.str_uploaded_suc_sg_fail_pl,
                            success,
                            fail
                        )
                    }
                }

                else -> context.getString(
                    R.string.str_toast_msg_uploaded_items, success
                )
            }
        }

        success == 1 -> {
            when {
                // For example, success 1 and fail 3 selects str_uploaded_suc_sg_fail_pl, with both
                // counts passed as format arguments.
                fail != 0 -> {
                    when {
                        fail == 1 -> context.getString(
                            R.string.str_uploaded_suc_sg_fail_sg,
                            success,
                            fail
                        )

                        else -> context.getString(R.string.str_uploaded_suc_sg_fail_pl, success, fail)
                    }
                }

                else -> context.getString(
                    R.string.str_toast_msg_uploaded_items, success
                )
            }
        }

        else -> {
            // Reached for 2 or more successes, and also for a negative count; for example, 5
            // succeeded and 1 failed selects str_uploaded_suc_pl_fail_sg.
            when {
                fail != 0 -> {
                    when {
                        fail == 1 -> context.getString(
                            R.string.str_uploaded_suc_pl_fail_sg,
                            success,
                            fail
                        )

                        else -> context.getString(
                            R.string.str_uploaded_suc_pl_fail_pl,
                            success,
                            fail
                        )
                    }
                }

                else -> context.getString(
                    R.string.str_toast_msg_uploaded_items_plurals, success
                )
            }
        }
    }
}
