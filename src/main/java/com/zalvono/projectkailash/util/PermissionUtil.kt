package com.zalvono.projectkailash.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.zalvono.sylibx.syserviceutil.common.SdkChecker

object PermissionUtil {
    private val LOG_TAG = PermissionUtil::class.java.simpleName

    enum class RequestCode(val value: Int) {
        OPEN_UPLOAD_VIEW(0),
        DOWNLOAD_PHOTOS(1),
        IGNORE_BATTERY_OPTIMIZATION(2),
        NOTIFICATION_PERMISSION(3),
        NOTIFICATION_PERMISSION_DOWNLOAD_ALL(4),
        NOTIFICATION_PERMISSION_UPLOAD(5)
    }

    /**
     * Request permissions to the specific fragment
     * @param fragment - the fragment that should receive onRequestPermissionsResult
     * @param permissions - the permissions to request
     * @param requestCode - the corresponding onRequestPermissionsResult request code
     */
    fun requestPermission(fragment: Fragment, permissions: Array<String>, requestCode: RequestCode) {
        val context = fragment.context
        // Without an attached context nothing is requested and no result callback runs.
        if (context == null) {
            return
        }
        // When every permission is already held, the result callback runs at once with a single
        // PERMISSION_GRANTED entry, so areAllGranted on it returns true.
        if (hasPermission(context, permissions)) {
            fragment.onRequestPermissionsResult(requestCode.value, permissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        } else {
            fragment.requestPermissions(permissions, requestCode.value)
        }
    }

    /**
     *
     * @param grantResults PackageManager.PERMISSION_GRANTED or PackageManager.PERMISSION_DENIED
     * @return True means the permissions defined from requestPermission have been granted.
     */
    fun areAllGranted(grantResults: IntArray?): Boolean {
        // Null or empty results count as not granted.
        return grantResults != null && grantResults.isNotEmpty() && !grantResults.any { it != PackageManager.PERMISSION_GRANTED }
    }

    /**
     *
     * @return True if all of the given permissions are granted.
     */
    fun hasPermission(context: Context, permissions: Array<String>): Boolean {
        // An empty array has no missing permission, so it counts as granted. For example, below
        // SDK 33 the notification list is empty and hasNotificationPermission returns true.
        val acceptPermission = permissions.firstOrNull {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        } == null
        return acceptPermission
    }

    /**
     * @return True if all notification permissions are granted.
     */
    fun hasNotificationPermission(context: Context): Boolean {
        return hasPermission(context.applicationContext, getNotificationPermissionList())
    }

    /**
     * @return True if all permissions to read external storage are granted.
     */
    fun hasStoragePermission(context: Context): Boolean {
        return hasPermission(context.applicationContext, getReadExternalStoragePermissions())
    }

    /**
     * Check if access to user-selected visual media is granted (SDK 34 and above only)
     * @return true if permission is granted else false
     */
    fun hasUploadPickerPermission(context: Context): Boolean {
        // Short-circuits, so the SDK 34 permission is checked only when isSdk34 holds.
        return SdkChecker.isSdk34() && hasPermission(context.applicationContext, arrayOf(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED))
    }

    /**
     * Unlike the IntArray overload, an empty map returns true.
     */
    fun areAllGranted(permissions: Map<String, Boolean>): Boolean {
        return permissions.all { it.value }
    }

    fun getReadExternalStoragePermissions(): Array<String> {
        // isSdk34 is tested before isSdk33, so when both hold the first, larger list is returned.
        return when {
            SdkChecker.isSdk34() -> {
                arrayOf(
                        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.ACCESS_MEDIA_LOCATION
                )
            }
            SdkChecker.isSdk33() -> {
                arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.ACCESS_MEDIA_LOCATION
                )
            }
            else -> {
                arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_MEDIA_LOCATION
                )
            }
        }
    }

    fun getWriteExternalStoragePermissions(): Array<String> {
        return when {
            // The SDK 30 branch returns an empty array, so nothing is requested there.
            SdkChecker.isSdk30() -> arrayOf()
            else -> arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    fun getNotificationPermissionList(): Array<String> {
        return when {
            (SdkChecker.isSdk33()) -> {
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            }
            else -> {
                arrayOf()
            }
        }
    }
}
