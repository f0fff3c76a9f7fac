/*
 * Adds a setExpedited wrapper that only takes effect on Android 12 (SDK 31) and later.
 */
@file:JvmName("JobServiceExtensionsKt")

package com.zalvono.sylibx.syserviceutil.common

import android.app.job.JobInfo

fun JobInfo.Builder.setIsExpedited(expedited: Boolean): JobInfo.Builder =
    if (SdkChecker.isSdk31()) setExpedited(expedited) else this
