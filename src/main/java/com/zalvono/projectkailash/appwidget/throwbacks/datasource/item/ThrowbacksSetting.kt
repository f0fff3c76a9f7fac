package com.zalvono.projectkailash.appwidget.throwbacks.datasource.item

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.appwidget.common.utils.WidgetShape

/**
 * Represents the settings for a widget view.
 *
 * @property appWidgetId Widget ID
 * @property space The space where the widget is displayed. @see [WidgetSpace]
 * @property shape The shape of widget. @see [WidgetShape]
 */

data class ThrowbacksSetting(
    @SerializedName("id") val appWidgetId: Int,
    @SerializedName("space") private val space: Int,
    @SerializedName("shape") private val shape: String,
    @SerializedName("offset") val clickOffset: Int
) {
    /**
     * Space and shape are kept raw so the JSON holds a flag and a name. They are resolved on every
     * read, and an unknown flag makes widgetSpace throw.
     */
    val frameShape: WidgetShape
        get() = WidgetShape.fromName(shape)

    val widgetSpace: WidgetSpace
        get() = WidgetSpace.fromFlag(space)

    /**
     * A null argument keeps the current value, so copyWith cannot clear a field.
     */
    fun copyWith(
        appWidgetId: Int? = null,
        space: WidgetSpace? = null,
        shape: WidgetShape? = null,
        clickOffset: Int? = null
    ) = ThrowbacksSetting(
        appWidgetId = appWidgetId ?: this.appWidgetId,
        space = space?.flag ?: this.space,
        shape = shape?.name ?: this.shape,
        clickOffset = clickOffset ?: this.clickOffset,
    )
}
