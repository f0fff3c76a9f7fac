/*
 * Restarts the app at the login screen, optionally filled in with a server address, account,
 * password and HTTPS flag passed as intent extras. launchLogin writes these extras under the ARG_
 * keys, and LoginData reads them back from the received intent with the same keys.
 */
package com.zalvono.projectkailash.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.core.app.ActivityCompat

import com.zalvono.projectkailash.ui.login.LoginActivity

object LaunchUtils {

    const val ACTION_LOGIN = "com.zalvono.intent.action.LOGIN"

    const val ARG_ADDRESS = "address"
    const val ARG_ACCOUNT = "account"
    const val ARG_PASSWORD = "password"
    const val ARG_IS_HTTPS = "isHttps"

    fun launchLogin(activity: Activity) {
        launchLogin(activity, null)
    }

    fun launchLogin(activity: Activity, loginData: LoginData?) {
        // finishAffinity closes this activity and the ones below it with the same task affinity,
        // so the login screen opens without the earlier screens behind it.
        ActivityCompat.finishAffinity(activity)
        val intent: Intent = LoginActivity.getIntent(activity)
        if (loginData != null) {
            val bundle = Bundle()
            bundle.putString(ARG_ADDRESS, loginData.address)
            bundle.putString(ARG_ACCOUNT, loginData.account)
            bundle.putString(ARG_PASSWORD, loginData.password)
            bundle.putBoolean(ARG_IS_HTTPS, loginData.isHttps)
            intent.putExtras(bundle)
        }
        activity.startActivity(intent)
    }

    class LoginData(intent: Intent) {
        internal val address: String?
        internal val account: String?
        internal val password: String?
        internal val isHttps: Boolean

        init {
            address = intent.getStringExtra(ARG_ADDRESS)
            account = intent.getStringExtra(ARG_ACCOUNT)
            password = intent.getStringExtra(ARG_PASSWORD)
            // A missing isHttps extra reads as false, and missing string extras read as null.
            isHttps = intent.getBooleanExtra(ARG_IS_HTTPS, false)
        }
    }
}
