/*
 * Helpers used by the gallery UI. They measure the window, fit grid columns to it from dimension
 * resources, cut file path strings into name, folder and extension, format durations, test files
 * and packages, and convert dp to px. Column counts flow from getWindowSize through getWindowWidth
 * or getWindowHeight into calculateImageColumns or calculateFolderColumns, which share
 * calculateItemColumns. calculateItemViewCacheSize builds on that same path. The object holds no
 * state, so calls may come in any order.
 */
package com.zalvono.projectkailash.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.URLSpan
import android.util.Size
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import com.zalvono.projectkailash.BuildConfig
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.ui.timeline.TimelineAdapter
import com.zalvono.sylib.util.IOUtils
import com.zalvono.sylib.util.ISOUtils
import com.zalvono.sylibx.syserviceutil.common.SdkChecker
import java.io.InputStream
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.roundToInt

object Utils {
    fun getCurrentAcceptLang(context: Context): String {
        return ISOUtils.getLanguageString(context)
    }

    /**
     * YEAR gets the small minimum width and DAY the large one. Every other view mode falls to the
     * mid width.
     */
    fun getGridMinWidth(context: Context, viewMode: TimelineAdapter.ViewMode): Int {
        val id = when (viewMode) {
            TimelineAdapter.ViewMode.YEAR -> R.dimen.griditem_min_width_small
            TimelineAdapter.ViewMode.DAY -> R.dimen.griditem_min_width_large
            else -> R.dimen.griditem_min_width_mid
        }

        // getDimension returns pixels as a float, and toInt truncates the fraction.
        return context.resources.getDimension(id).toInt()
    }

    fun getGridMinIntervalWidth(context: Context, viewMode: TimelineAdapter.ViewMode): Int {
        val id = when (viewMode) {
            TimelineAdapter.ViewMode.YEAR -> R.dimen.griditem_interval_small
            TimelineAdapter.ViewMode.DAY -> R.dimen.griditem_interval_large
            else -> R.dimen.griditem_interval_mid
        }

        return context.resources.getDimension(id).toInt()
    }

    private fun getFolderGridMinWidth(context: Context): Int {
        val id = R.dimen.griditem_min_width_folder
        return context.resources.getDimension(id).toInt()
    }

    private fun getFolderGridMinIntervalWidth(context: Context): Int {
        val id = R.dimen.griditem_interval_folder
        return context.resources.getDimension(id).toInt()
    }

    /**
     * Returns null when the context is null or its service is not a WindowManager, because the
     * cast is safe.
     */
    private fun getWindowManager(context: Context?): WindowManager? {
        return context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    }

    /**
     * On SDK 30 and later, the left and right system bar insets come off the width, but only the
     * bottom inset comes off the height. Earlier versions report defaultDisplay.getSize unchanged.
     * A null context yields 0 by 0, and calculateItemColumns turns that into one column.
     */
    fun getWindowSize(context: Context?): Size {
        val manager = getWindowManager(context) ?: return Size(0, 0)

        return if (SdkChecker.isSdk30()) {
            val bounds = manager.currentWindowMetrics.bounds
            val insets =
                manager.currentWindowMetrics.windowInsets.getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars()
                )
            Size(
                bounds.width() - insets.left - insets.right,
                bounds.height() - insets.bottom
            )
        } else {
            val realSize = Point()
            manager.defaultDisplay.getSize(realSize)
            Size(realSize.x, realSize.y)
        }
    }

    /**
     * Below SDK 30 the usable size is turned to match the real size's orientation, and only the
     * height difference is returned. For example, real 1080x2400 and usable 1080x2270 give 130. A
     * bar that only narrows the width gives 0.
     */
    fun getNavigationBarHeight(context: Context?): Int {
        val manager = getWindowManager(context) ?: return 0
        return if (SdkChecker.isSdk30()) {
            val insets = manager.currentWindowMetrics.windowInsets
            insets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars()).bottom
        } else {
            val usableSize = Point()
            val realSize = Point()
            manager.defaultDisplay.getSize(usableSize)
            manager.defaultDisplay.getRealSize(realSize)
            val isLandscapeNow = realSize.x > realSize.y && usableSize.x > usableSize.y
            val isPortraitNow = realSize.x < realSize.y && usableSize.x < usableSize.y

            val realSizeNow = when {
                isLandscapeNow || isPortraitNow -> {
                    usableSize
                }
                else -> {
                    Point(usableSize.y, usableSize.x)
                }
            }
            realSize.y - realSizeNow.y
        }
    }

    fun getWindowWidth(context: Context): Int {
        return getWindowSize(context).width
    }

    fun getWindowHeight(context: Context): Int {
        return getWindowSize(context).height
    }

    /**
     * Fitting the grid once across the width and once down the height estimates how many items one
     * screen holds. Scaling that by cachePageSize and rounding gives the cache size: 4 across, 8
     * down and a page size of 2 give 64.
     */
    fun calculateItemViewCacheSize(
        context: Context,
        viewMode: TimelineAdapter.ViewMode
    ): Int {

        with(context) {
            val rowCount = calculateImageColumns(this, getWindowWidth(this), viewMode)
            val columnCount = calculateImageColumns(this, getWindowHeight(this), viewMode)
            return (rowCount * columnCount * viewMode.cachePageSize).toDouble().roundToInt()
        }
    }

    fun calculateFolderColumns(context: Context): Int {
        val minItemWidth = getFolderGridMinWidth(context)
        val minIntervalWidth = getFolderGridMinIntervalWidth(context)

        return calculateItemColumns(getWindowWidth(context), minItemWidth, minIntervalWidth)
    }

    fun calculateImageColumns(context: Context, viewMode: TimelineAdapter.ViewMode): Int {
        return calculateImageColumns(context, getWindowWidth(context), viewMode)
    }

    private fun calculateImageColumns(
        context: Context,
        screenWidth: Int,
        viewMode: TimelineAdapter.ViewMode
    ): Int {
        val minItemWidth = getGridMinWidth(context, viewMode)
        val minIntervalWidth = getGridMinIntervalWidth(context, viewMode)

        return calculateItemColumns(screenWidth, minItemWidth, minIntervalWidth)
    }

    /**
     * Starts from as many minimum-width items as fit with no gaps. Then it drops columns while
     * gaps make each item narrower than the minimum. With a width of 1000, a minimum of 250 and a
     * gap of 20: 4 columns give (1000-60)/4=235, which is too small, so the next pass gives
     * (1000-80)/3=306 and returns 3.
     */
    private fun calculateItemColumns(windowWidth: Int, minItemWidth: Int, minIntervalWidth: Int): Int {
        var itemColumn = windowWidth / minItemWidth

        // A window narrower than one item, including a zero width, still gets one column.
        if (itemColumn == 0) {
            return 1
        }

        var itemWidth = (windowWidth - (itemColumn - 1) * minIntervalWidth) / itemColumn

        while (itemWidth < minItemWidth) {
            itemWidth =
                (windowWidth - itemColumn * minIntervalWidth) / --itemColumn
        }

        return itemColumn
    }

    fun getRowCountInYearView(context: Context): Int {
        return context.resources.getInteger(R.integer.row_count_in_year_view)
    }

    /**
     * Uses the width left after the edge padding on both sides. It counts one gap per column and
     * never goes below one column. For example, 1080 minus 2x40 padding leaves 1000; with a
     * minimum of 300 and a gap of 20, (1000-60)/3=313 keeps 3 columns.
     */
    fun calculateInfoPersonColumns(context: Context): Int {
        val minItemWidth = context.resources.getDimension(R.dimen.griditem_min_width_person).toInt()
        val minIntervalWidth = context.resources.getDimension(R.dimen.griditem_interval_person).toInt()
        val edgePadding = context.resources.getDimension(R.dimen.detail_info_start_end_padding).toInt()

        val itemWidth = getWindowWidth(context) - (2 * edgePadding)
        var itemColumn = itemWidth / minItemWidth

        if (itemColumn == 0) {
            return 1
        }

        var itemRealWidth = (itemWidth - ((itemColumn) * minIntervalWidth)) / itemColumn

        while (itemRealWidth < minItemWidth && itemColumn > 1) {
            itemColumn--
            itemRealWidth = (itemWidth - ((itemColumn) * minIntervalWidth)) / itemColumn
        }

        return itemColumn
    }

    /**
     * Only the last path segment is searched for a dot, so "a.b/c" stays "c". "x.tar.gz" loses
     * only ".gz", and ".nomedia" becomes empty.
     */
    fun getFileName(
        filePath: String,
        withExt: Boolean = false
    ): String {
        var ret = getNameFromPath(filePath)
        val idx = ret.lastIndexOf(".")
        if (idx != -1 && !withExt) {
            ret = ret.substring(0, idx)
        }
        return ret
    }

    /**
     * Walks back from the segment before the file name and skips the empty pieces that doubled or
     * edge slashes leave. "/a/DCIM//x.jpg" gives "DCIM", and a path with no slash gives "".
     */
    fun getFolderName(filePath: String): String {
        val parts = filePath.split("/")
        var ret = ""

        var idx = parts.size - 2
        while (idx >= 0 && ret.isEmpty()) {
            ret = parts[idx--]
        }

        return ret
    }

    /**
     * Rebuilds every segment but the last, drops empty ones and always ends with a slash.
     * "/a//b/x.jpg" gives "/a/b/", "a/b/c.txt" gives "a/b/", and "x.jpg" gives "/".
     */
    fun getFolderPath(filePath: String): String {
        val parts = filePath.split("/")
        val ret = (0 until parts.size - 1).fold("") { ret, idx ->
            if (parts[idx].isEmpty()) return@fold ret
            if (idx != 0 || filePath.startsWith("/")) {
                "$ret/${parts[idx]}"
            } else {
                "$ret${parts[idx]}"
            }
        }
        return "$ret/"
    }

    fun getExtension(filePath: String): String {
        val fileName = getNameFromPath(filePath)
        val idx = fileName.lastIndexOf(".")
        // Names without a dot report "unknown", and a name ending in a dot yields "".
        return if (idx == -1) {
            "unknown"
        } else {
            fileName.substring(idx + 1) // +1 to not include the "."
        }
    }

    private fun getNameFromPath(path: String): String {
        // lastIndexOf gives -1 when there is no slash, so adding 1 keeps the whole string.
        return path.substring(path.lastIndexOf("/") + 1)
    }

    /**
     * Takes milliseconds and truncates them to whole seconds. Hours are not padded, and zero hours
     * are left out. For example, 3,725,000 gives 1:02:05, 125,000 gives 02:05 and 59,999 gives
     * 00:59.
     */
    fun getStringFromDuration(duration: Long): String {
        val second = duration / 1000
        val numberFormatter = DecimalFormat("#00")

        if (second < 60) {
            return String.format(
                Locale.getDefault(),
                "%s:%s",
                numberFormatter.format(0L),
                numberFormatter.format(second)
            )
        }

        val hour = second.div(3600)
        val minute = second.rem(3600).div(60)
        val remainSecond = second.rem(60)

        return if (hour > 0) String.format(
            Locale.getDefault(),
            "%d:%s:%s",
            hour,
            numberFormatter.format(minute),
            numberFormatter.format(remainSecond)
        ) else String.format(
            Locale.getDefault(),
            "%s:%s",
            numberFormatter.format(minute),
            numberFormatter.format(remainSecond)
        )
    }

    /**
     * Only the text from the last dot onward is lowercased, using the default locale. A null input
     * returns null, and a path without a dot comes back unchanged.
     */
    fun toLowerCaseExt(path: String?): String? {
        path ?: return null
        val idx = path.lastIndexOf(".")
        if (idx < 0) return path
        val pre = path.substring(0, idx)
        val ext = path.substring(idx).lowercase(Locale.getDefault())
        return "$pre$ext"
    }

    fun isFileExists(uri: String, context: Context): Boolean {
        if (TextUtils.isEmpty(uri)) return false
        // Strings containing ":/" are treated as URIs and count as present if ContentResolver
        // opens a stream; any exception means false. The stream is closed either way. Other
        // strings are checked as plain file paths.
        val ret = if (uri.contains(":/")) {
            var inputStream: InputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(Uri.parse(uri))
                inputStream != null
            } catch (e: Exception) {
                false
            } finally {
                IOUtils.closeSilently(inputStream)
            }
        } else {
            ObjectProvider.provideFile(uri).exists()
        }
        return ret
    }

    /**
     * Returns the path unchanged when it is free. Otherwise it tries -1, -2 and so on before the
     * extension until no file exists, so "a.jpg" can become "a-1.jpg".
     */
    fun getProperName(targetPath: String): String {
        if (!ObjectProvider.provideFile(targetPath).exists()) return targetPath

        var idx = targetPath.lastIndexOf(".")
        // No extension: append the counter to the whole path
        if (idx < 0) idx = targetPath.length
        val pre = targetPath.substring(0, idx)
        val ext = targetPath.substring(idx)

        idx = 0
        var ret: String
        do {
            ret = "$pre-${++idx}$ext"
        } while (ObjectProvider.provideFile(ret).exists())

        return ret
    }

    fun getOrientation(context: Context?) = context?.resources?.configuration?.orientation

    /**
     * False when the context or its configuration is missing.
     */
    fun isLandscape(context: Context?) =
        getOrientation(context)?.compareTo(Configuration.ORIENTATION_LANDSCAPE)?.run { this == 0 }
            ?: false

    fun isTablet(context: Context?) = context?.resources?.getBoolean(R.bool.is_tablet) ?: false

    fun getDensity(context: Context?) = context?.resources?.displayMetrics?.density

    /**
     * Without a density, the dp value itself is rounded, as if the density were 1.
     */
    private fun dp2px(dp: Float, density: Float?) = density?.let { (dp * it).roundToInt() } ?: dp.roundToInt()

    fun dp2px(dp: Float, context: Context?) = dp2px(dp, getDensity(context))

    fun Int.dp2px(context: Context) = dp2px(this.toFloat(), context)
    fun Float.dp2px_Float_Extension(context: Context) = dp2px(this, context)

    /**
     * The Int extension above compiles to the same JVM signature as this overload, so each needs
     * its own JVM name; the Float pair below is the same case.
     */
    @JvmName("dp2pxInt")
    fun dp2px(dp: Int, context: Context) = dp2px(dp.toFloat(), context)

    @JvmName("dp2pxFloat")
    fun dp2px_Float_Extension(dpFloat: Float, context: Context) = dp2px(dpFloat, context)

    /**
     * Width or height of zero or less returns null. Shifting the canvas by -x and -y draws the
     * view region starting at (x, y) onto the bitmap origin.
     */
    fun getScreenShot(screenView: View, x: Int, y: Int, w: Int, h: Int): Bitmap? {

        if (w <= 0 || h <= 0) {
            return null
        }

        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(-x.toFloat(), -y.toFloat())
        screenView.draw(canvas)
        return bitmap
    }

    /**
     * The flag also matches packages removed with their data kept. Any exception from the lookup
     * means false.
     */
    fun isPackageNameExist(context: Context, packageName: String): Boolean {
        return kotlin.runCatching {
            context.packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_UNINSTALLED_PACKAGES
            )
            true
        }.getOrDefault(false)
    }

    fun isLocationEnabled(context: Context): Boolean {
        // A missing or uncastable location service means false.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        return locationManager?.isLocationEnabled ?: false
    }

    // ex: message = "This is a test message".
    //     urlLabel = "Click me".
    fun getUrlSpan(message: String, urlLabel: String, url: String): CharSequence {
        val urlSpan = URLSpan(url)

        // If the label is not in the message, it is appended after a space and the span starts
        // past that space. "Hi" with "Go" gives "Hi Go" with the span at 3 to 5. Otherwise the
        // span covers the label's first occurrence.
        var start = message.indexOf(urlLabel)

        val text = if (start < 0) {
            String.format("%s %s", message, urlLabel)
        } else {
            message
        }

        if (start < 0) {
            start = message.length + 1
        }
        val end = start + urlLabel.length

        val spanned = SpannableStringBuilder(text)
        // Text inserted at the span's start joins the link, and text added at its end does not.
        spanned.setSpan(urlSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        return spanned
    }

    /**
     * The global flavour ships outside China; this build's flavour is china.
     */
    fun isGlobal(): Boolean = BuildConfig.FLAVOR == "global"

    fun isSdk26(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun isSdk29(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun isSdk30(): Boolean = SdkChecker.isSdk30()

    /**
     * The action runs only in debug builds and is skipped entirely otherwise.
     */
    fun debugOnly(action: () -> Unit) {
        if (BuildConfig.DEBUG) {
            action()
        }
    }
}
