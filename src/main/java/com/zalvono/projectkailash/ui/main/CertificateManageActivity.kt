/*
 * Shows the base certificate-management screen with dependency injection, and returns the
 * connection's login address only while a connection is linked, otherwise null.
 */
package com.zalvono.projectkailash.ui.main

import android.os.Bundle
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.sylibx.sycertificatemanager.ui.activity.AbstractCertificateManageActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class CertificateManageActivity: AbstractCertificateManageActivity() {

    @Inject
    lateinit var connectionManager: ConnectionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so connectionManager is set before any base-class
        // code that may read it runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getUserInputAddress(): String? {
        return if (connectionManager.isLinked) {
            connectionManager.loginAddress
        } else {
            null
        }
    }

    override fun initTheme() {
        // Do nothing.
    }
}
