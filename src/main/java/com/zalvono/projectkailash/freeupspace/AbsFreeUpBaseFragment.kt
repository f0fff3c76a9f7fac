/*
 * Base fragment whose subclasses share the activity-scoped FreeUpSpaceViewModel instance.
 */
package com.zalvono.projectkailash.freeupspace

import androidx.fragment.app.activityViewModels

import dagger.android.support.DaggerFragment

abstract class AbsFreeUpBaseFragment : DaggerFragment() {
    val mViewModel: FreeUpSpaceViewModel by activityViewModels()
}
