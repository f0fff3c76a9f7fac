/*
 * Builds intents that open settings screens or view a URI. An intent is returned only when the
 * package manager finds at least one activity to handle it, otherwise the result is null, so
 * results depend on what is installed. The file-level JvmName makes these extensions static
 * methods of IntentUtil for Java, with the Context as the first argument.
 */
@file:JvmName("IntentUtil")

package com.zalvono.sylib.utilities.util.ktx

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * JvmOverloads also gives Java callers a version without pkgName, which then uses this app's
 * package.
 */
@JvmOverloads
fun Context.notificationSetting(pkgName: String = this.packageName): Intent? {

    val intent = Intent().apply {
        action = "android.settings.APP_NOTIFICATION_SETTINGS"
        putExtra(Settings.EXTRA_APP_PACKAGE, pkgName)
    }

    return if (packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
        intent
    } else {
        null
    }
}

@JvmOverloads
fun Context.getViewIntent(uri: Uri, flags: Int? = null): Intent? {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    if (flags != null) {
        intent.flags = flags
    }
    val resolveResult = intent.resolveActivity(packageManager)
    // Resolving to nothing gives null, which never equals the package name, so this is false.
    val needForceSetPackage = resolveResult?.packageName == this.packageName
    // When this app is the default handler, pick another app that can handle the intent
    val packageName = if (needForceSetPackage) {
        // For example, if the handlers are this app and one other app, the other app's package is
        // chosen. If no other app handles the intent, the result is null and the intent stays
        // unpinned.
        packageManager.queryIntentActivities(intent, 0)
            .firstOrNull { it.activityInfo.packageName != this.packageName }
            ?.activityInfo
            ?.packageName
    } else {
        resolveResult?.packageName
    }

    if (packageName != null && needForceSetPackage) {
        intent.setPackage(packageName)
    }

    // This last query decides the result, after the intent may have been pinned to another
    // package.
    if (packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
        return intent
    } else {
        return null
    }
}

/**
 * Returns the first resolvable of the app details, the Vivo status bar settings and the system settings screens.
 */
fun Context.notificationSettingVivoIntent(pkgName: String = this.packageName): Intent? {

    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    // The data is a package: URI built from pkgName. There is no JvmOverloads here, so Java
    // callers must pass pkgName.
    intent.setData(Uri.parse("package:" + pkgName));

    val statusBarIntent = Intent().apply {
        component = ComponentName(
            "com.android.systemui",
            "com.vivo.systemui.statusbar.notification.settings.StatusbarSettingActivity"
        )
    }

    val targets = listOf(
        intent,
        statusBarIntent,
        Intent(Settings.ACTION_SETTINGS),
    )

    targets.forEach {
        // Returns on the first target with a non-empty query, so later targets are never checked.
        val infoList = packageManager.queryIntentActivities(it, 0)
        if (infoList.isNotEmpty()) {
            return it
        }
    }
    return null
}
