/*
 * Small, mostly stateless Kotlin extension helpers for an Android app, covering text formatting,
 * locking, menu and view state, measurement, receiver registration, widget refresh, URI
 * conversion, error-chain inspection and typed Bundle or Intent reads. Each helper stands alone
 * and they do not call one another. Shared state lives only outside them: the PassCodeObserver
 * singleton's skip flag, a caller's Lock or AtomicBoolean, and LiveData values.
 */
package com.zalvono.projectkailash.util

import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.format.DateFormat
import android.util.Size
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.preference.Preference

import com.bumptech.glide.Glide
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.appwidget.albums.AlbumsWidgetReceiver
import com.zalvono.projectkailash.appwidget.throwbacks.ThrowbacksWidgetReceiver
import com.zalvono.projectkailash.datasource.CertificateManager
import com.zalvono.projectkailash.datasource.network.api.ApiBrowseItem
import com.zalvono.projectkailash.widget.PagerRecyclerView
import com.zalvono.sylibx.passcode.PassCodeObserver
import com.zalvono.sylibx.syserviceutil.common.SdkChecker

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

import io.reactivex.disposables.Disposable

import java.io.Serializable
import java.net.ConnectException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null receiver is neither true nor false here, so isTrue and isFalse both return false for it.
 */
fun Boolean?.isTrue(): Boolean = this == true
fun Boolean?.isFalse(): Boolean = this == false

fun Context.getItemCountString(count: Int): String {
    // A count of 0 or any negative count also takes the singular resource.
    val textRes: Int = if (count <= 1) {
        R.string.str_items_count_desc
    } else {
        R.string.str_items_count_desc_plurals
    }
    return String.format(getString(textRes), count)
}

/**
 * The Configuration is copied first so the resources' own configuration is not changed. The
 * returned context renders text at font scale 1 whatever the user setting is.
 */
fun Context.withFixedFontScale(): Context {
    val config = Configuration(resources.configuration).also {
        it.fontScale = 1.0F
    }
    return createConfigurationContext(config)
}

fun Long.toMinSec(): String {
    // Minutes are not wrapped into hours. For example, 125000 ms gives min 2, sec 125 and
    // secDisplay 5, so "02:05", and 3700000 ms gives "61:40".
    val min = TimeUnit.MILLISECONDS.toMinutes(this)
    val sec = TimeUnit.MILLISECONDS.toSeconds(this)
    val secDisplay = sec - TimeUnit.MINUTES.toSeconds(min)
    return String.format("%02d:%02d", min, secDisplay)
}

/**
 * With no context to ask, the 24-hour format is assumed.
 */
fun Context?.is24HourFormat(): Boolean = if (this != null) DateFormat.is24HourFormat(this) else true

/**
 * Splitting on single spaces keeps the empty pieces between repeated spaces, so the original
 * spacing survives the join.
 */
fun String.capitalizeWords(): String = split(" ").joinToString(" ") { it.capitalize() }

fun MutableList<String>.addIfNotEmpty(s: String?) {
    if (!s.isNullOrEmpty()) add(s)
}

/**
 * The finally block releases the lock even when runnable throws, so a failure cannot leave the
 * lock held.
 */
fun Lock.lock(runnable: () -> Unit) {
    lock()
    try {
        runnable()
    } finally {
        unlock()
    }
}

/**
 * Checking the owner avoids IllegalMonitorStateException on a lock this thread does not hold. Only
 * one hold count is released, so a reentrant lock taken twice stays held.
 */
fun ReentrantLock.unlockIfLocked() {
    if (isHeldByCurrentThread) {
        unlock()
    }
}

/**
 * This can only hide an item. Once an item is hidden, passing true leaves it hidden.
 */
fun MenuItem.setVisibleStatus(visible: Boolean) {
    if (isVisible) isVisible = visible
}

/**
 * This can only disable an item. A disabled item stays disabled even when enable is true.
 */
fun MenuItem.setEnableStatus(enable: Boolean) {
    if (isEnabled) isEnabled = enable
}

/**
 * Any other mode, including OVER_SCROLL_ALWAYS, reads as false.
 */
var PagerRecyclerView.canOverScroll: Boolean
    get() = overScrollMode == View.OVER_SCROLL_IF_CONTENT_SCROLLS
    set(value) {
        overScrollMode = if (value) View.OVER_SCROLL_IF_CONTENT_SCROLLS else View.OVER_SCROLL_NEVER
    }

/**
 * The property setter and both functions below would otherwise compile to the same JVM signature,
 * setCanOverScroll(PagerRecyclerView, boolean), so each function gets its own JvmName.
 */
@JvmName("applyCanOverScroll")
fun PagerRecyclerView.setCanOverScroll(canOverScroll: Boolean) {
    this.canOverScroll = canOverScroll
}

@JvmName("applyCanOverScrollTo")
fun setCanOverScroll(view: PagerRecyclerView, canOverScroll: Boolean) {
    view.canOverScroll = canOverScroll
}

/**
 * Returns null when no holder is bound at that position or when the holder is of another type.
 */
inline fun <reified T> PagerRecyclerView.findViewHolder(adapterPosition: Int): T? =
    findViewHolderForAdapterPosition(adapterPosition) as? T

/**
 * Both indices are clamped into the list, so bad bounds give a shorter or empty view instead of
 * throwing. For example, with size 5, (-2, 10) gives 0..5 and (7, 3) gives 5..5, which is empty.
 */
fun <T> List<T>.protectedSubList(fromIndex: Int, toIndex: Int): List<T> {
    val start = max(0, min(fromIndex, size))
    val end = max(min(toIndex, size), start)
    return subList(start, end)
}

/**
 * Measures the view with the parent's exact width and an unspecified height, both less the
 * parent's padding, then lays it out at the origin. A parent that has not been laid out yet has
 * width 0.
 */
fun View.fixLayoutSize(parent: ViewGroup): Size {
    val parentWidth: Int = parent.width
    val parentHeight: Int = parent.height
    val widthSpec: Int = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
    val heightSpec: Int = View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.UNSPECIFIED)
    val childWidthSpec: Int = ViewGroup.getChildMeasureSpec(
        widthSpec,
        parent.paddingLeft + parent.paddingRight,
        this.layoutParams.width
    )
    val childHeightSpec: Int = ViewGroup.getChildMeasureSpec(
        heightSpec,
        parent.paddingTop + parent.paddingBottom,
        this.layoutParams.height
    )
    this.measure(childWidthSpec, childHeightSpec)
    val width = this.measuredWidth
    val height = this.measuredHeight
    this.layout(0, 0, width, height)
    return Size(width, height)
}

fun Context.startActivityAndSkipPassCode(intent: Intent) {
    // The skip flag is set on the shared observer before the launch.
    PassCodeObserver.getInstance().setSkipPassCode(true)
    startActivity(intent)
}

/**
 * On API 33 and above the export flag is passed explicitly, and by default the receiver is not
 * exported. Older versions use the overload without a flag.
 */
fun Context.registerReceiver(receiver: BroadcastReceiver, intentFilter: IntentFilter, export: Boolean = false) {
    if (SdkChecker.isSdk33()) {
        val exportType = if(export) Context.RECEIVER_EXPORTED else Context.RECEIVER_NOT_EXPORTED
        registerReceiver(receiver, intentFilter, exportType)
    } else {
        registerReceiver(receiver, intentFilter)
    }
}

/**
 * Ids from both widget providers go into a single ACTION_APPWIDGET_UPDATE broadcast limited to
 * this package. It is sent even when both id arrays are empty.
 */
fun updateWidgets(context: Context) = with(context) {
    val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
    val throwbackWidgetIds = appWidgetManager.getAppWidgetIds(
        ComponentName(applicationContext, ThrowbacksWidgetReceiver::class.java)
    )
    val albumWidgetIds = appWidgetManager.getAppWidgetIds(
        ComponentName(applicationContext, AlbumsWidgetReceiver::class.java)
    )
    val updateIntent = Intent().apply {
        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        `package` = applicationContext.packageName
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, (throwbackWidgetIds + albumWidgetIds))
    }
    sendBroadcast(updateIntent)
}


/**
 * The application context must be a DaggerApplication, otherwise the cast throws.
 */
fun Context.androidInjector(): AndroidInjector<Any?> = (applicationContext as DaggerApplication).androidInjector()

/**
 * Under the androidx rules this must be called before the activity reaches STARTED, for example
 * during onCreate.
 */
fun AppCompatActivity.registerStartActivityForResult(callback: ActivityResultCallback<ActivityResult>): ActivityResultLauncher<Intent> {
    return registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)
}

/**
 * Document URIs are turned into MediaStore URIs, "media" URIs are returned as they are, and any
 * other URI or any exception gives null.
 */
fun Uri.toMediaUriOrNull(context: Context): Uri? = runCatching {
    when {
        DocumentsContract.isDocumentUri(context, this@toMediaUriOrNull) -> MediaStore.getMediaUri(context, this@toMediaUriOrNull)
        authority == "media" -> this@toMediaUriOrNull // Given uri is a media URI
        else -> null
    }
}.getOrNull()

// If the error is unhandleable we return null
fun Throwable.extractHandleablePlayerError(): Throwable? {
    var errorToReport: Throwable? = this
    var count = 0
    // Walks at most 20 links of the cause chain, which also ends a chain that loops back on
    // itself. For example, a wrapper caused by an IOException caused by a ConnectException returns
    // the third throwable.
    while (errorToReport != null && count < 20) { // To avoid infinite loop
        if (CertificateManager.determineCertificateError(errorToReport) || errorToReport is ConnectException) {
            return errorToReport
        }
        errorToReport = errorToReport.cause
        count++
    }
    return null
}

fun Preference.onOffSummary(onCondition: Boolean) {
    setSummary(if(onCondition) R.string.option_on else R.string.option_off)
}

/**
 * Null counts as disposed, so callers can recreate a missing subscription the same way as a
 * finished one.
 */
fun Disposable?.isNullOrDisposed(): Boolean {
    return this?.isDisposed ?: true
}

inline fun <reified K, reified V> Any?.castToMap(): Map<K, V> {
    val map = HashMap<K, V>()
    // A receiver that is not a map gives an empty map. Entries whose key or value fails the
    // reified type check are dropped silently.
    if (this is Map<*, *>) {
        for (key in this.keys) {
            val value = this[key]
            if (key is K && value is V) {
                map[key] = value
            }
        }
    }
    return map
}

/**
 * API 33 and above use the type-checked getters, while older versions fall back to the untyped
 * overloads.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableObject(key: String?): T? =
    if (SdkChecker.isSdk33()) getParcelable(key, T::class.java) else getParcelable(key)

inline fun <reified T : Parcelable> Bundle.getParcelableObjectArrayList(key: String?): ArrayList<T>? =
    if (SdkChecker.isSdk33()) getParcelableArrayList(key, T::class.java) else getParcelableArrayList(key)

inline fun <reified T : Serializable> Intent.getSerializableObjectExtra(key: String): T? =
    if (SdkChecker.isSdk33()) getSerializableExtra(key, T::class.java) else getSerializableExtra(key) as T?

inline fun <reified T : Serializable> Bundle.getSerializableObject(key: String): T? =
    if (SdkChecker.isSdk33()) getSerializable(key, T::class.java) else getSerializable(key) as T?

inline fun AtomicBoolean.withSingleExecutionLock(block: () -> Unit) {
    // compareAndSet lets only one caller in at a time. A concurrent caller skips the block and
    // returns instead of waiting, and the finally block reopens the flag even if the block throws.
    if (!compareAndSet(false, true)) {
        return
    }
    try {
        block()
    } finally {
        set(false)
    }
}

/**
 * LiveData.value may only be set on the main thread, so the call switches there and suspends until
 * the value is set.
 */
suspend fun <T> MutableLiveData<T>.safeSetValueNow(v: T) = withContext(Dispatchers.Main){
    value = v
}

fun ImageView.tryReleaseBitmap() {
    try {
        // The Glide request is cleared before the drawable is dropped so Glide can release the
        // bitmap. Any failure is printed and not rethrown.
        Glide.with(this).clear(this)
        setImageDrawable(null)
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}

/**
 * If Uri.parse throws, runCatching turns that into null.
 */
fun String.toUriOrNull() = runCatching { Uri.parse(this) }.getOrNull()

/**
 * A non-null builder always gives false, and only a null builder passes itemInTeamLib through.
 */
fun ApiBrowseItem.GetParamBuilder?.apiInTeamLib(itemInTeamLib: Boolean): Boolean = if (this != null) false else itemInTeamLib

/**
 * For example, 0b0101.setFlags(0b0011, true) gives 0b0111, and with false it gives 0b0100.
 */
fun Int.setFlags(flagsToSet: Int, setTo: Boolean): Int {
    return if(setTo) this or flagsToSet else this and flagsToSet.inv()
}

fun Boolean.toInt() = if(this) 1 else 0

/**
 * False maps to GONE by default, or to INVISIBLE when goneWhenFalse is false.
 */
fun Boolean.toVisibility(goneWhenFalse: Boolean = true) = if(this) View.VISIBLE else if(goneWhenFalse) View.GONE else View.INVISIBLE
