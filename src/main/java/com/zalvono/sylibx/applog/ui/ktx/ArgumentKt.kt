/*
 * Writes and reads the Argument under one private key, so only these two functions know where it
 * lives.
 */
package com.zalvono.sylibx.applog.ui.ktx

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.zalvono.sylibx.applog.ui.interfaces.IInfoSectionHolder

private const val KEY_INFO_ARGUMENTS = "info_arguments"

/**
 * The whole Argument, sections included, goes in as one Serializable value.
 */
fun IInfoSectionHolder.Argument.toBundle(): Bundle = Bundle().apply {
    putSerializable(KEY_INFO_ARGUMENTS, this@toBundle)
}

/**
 * The argument that [toBundle] wrote, or an empty one.
 */
internal fun Bundle?.toInfoSectionArgument(): IInfoSectionHolder.Argument =
    this?.let { BundleCompat.getSerializable(it, KEY_INFO_ARGUMENTS, IInfoSectionHolder.Argument::class.java) }
        ?: IInfoSectionHolder.Argument()
