/*
 * Wraps UdcUtil analytics and crash logging behind a gate made of three parts: the isDebugBuild
 * flag, UdcUtil's own enabled state and the GDPR agreement read from GDPRHelper. init has to run
 * first. It registers the app type and callbacks with GDPRHelper, then restores UdcUtil's enabled
 * status from the stored agreement. isEnabled reports true only when all three conditions hold.
 */
package com.zalvono.projectkailash.util.udc

import android.content.Context
import android.os.Bundle
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.util.Utils
import com.zalvono.sylib.utilities.contextprovider.SynoContextProvider
import com.zalvono.sylibx.gdprhelper.AppType
import com.zalvono.sylibx.gdprhelper.GDPRHelper
import com.zalvono.sylibx.udcutil.core.UdcUtil

object UdcHelper {

    private val isDebugBuild = false
    /**
     * Built once when the object initializes; the China variant is chosen when Utils.isGlobal()
     * returns false.
     */
    private val GDPR_APP_TYPE = AppType.forChina(!Utils.isGlobal(), R.string.app_full_name).forTV()

    fun init(context: Context) {
        val initUdc = UdcUtil.isEnabled()
        // Both trailing lambdas filter each enable request through isDebugBuild, so while that
        // flag is true nothing can turn collection on.
        GDPRHelper.init(context, GDPR_APP_TYPE, initUdc, { ctx: Context -> isEnabled(ctx) }) { !isDebugBuild && it }
        UdcUtil.restoreEnableStatus(isGdprUdcAgreed(context)) { !isDebugBuild && it }
    }

    fun isEnabled(context: Context? = null): Boolean {
        return !isDebugBuild && UdcUtil.isEnabled() && isGdprUdcAgreed(context)
    }

    fun setEnableByUser(enabled: Boolean) {
        UdcUtil.setEnabledByUser(!isDebugBuild && enabled)
    }

    fun logEvent(event: String, bundle: Bundle? = null) {
        UdcUtil.getAnalytics().logEvent(event, bundle)
    }

    fun logMessage(msg: String) {
        UdcUtil.getCrashlytics().logMessage(msg)
    }

    fun crash() {
        throw TestCrashException("Crash test.")
    }

    private fun isGdprUdcAgreed(context: Context? = null): Boolean {
        // Falls back to the globally provided context when none is passed
        val ctx = context ?: SynoContextProvider.getOrNull() ?: return false
        return GDPRHelper.getAgreementInfo(ctx).isAgreeUdc
    }
}
