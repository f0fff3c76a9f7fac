/*
 * Event that maps the admin flag to the matching no-space error string resource.
 */
package com.zalvono.projectkailash.util.event

import com.zalvono.projectkailash.R

class NoSpaceAvailableEvent(userIsAdmin: Boolean) {
    val stringRes = when (userIsAdmin) {
        true -> R.string.error_admin_no_space_enabled
        else -> R.string.error_no_space_enabled
    }
}
