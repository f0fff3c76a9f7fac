/*
 * Supplies Dagger with the CastContext from MyCastContext.getSharedInstance; the nullable return
 * type means injection sites must accept null.
 */
package com.zalvono.projectkailash.chromecast

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import dagger.Module
import dagger.Provides

@Module
class CastModule {

    @Provides
    fun provideCastContext(context: Context): CastContext? {
        return MyCastContext.getSharedInstance(context)
    }
}
