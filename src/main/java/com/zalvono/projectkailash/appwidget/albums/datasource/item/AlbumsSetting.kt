/*
 * Describes one widget's saved category, frame shape and click offset. The SerializedName keys are
 * the JSON names Gson uses, so renaming one leaves older stored JSON without that field.
 */
package com.zalvono.projectkailash.appwidget.albums.datasource.item

import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.appwidget.albums.datasource.AlbumsWidgetSourceType
import com.zalvono.projectkailash.appwidget.common.utils.WidgetShape

data class AlbumsSetting(
    @SerializedName("id") val appWidgetId: Int,
    @SerializedName("type") val categoryType: AlbumsWidgetSourceType,
    @SerializedName("cid") val categoryId: Long,
    @SerializedName("shape") val shape: String,
    @SerializedName("offset") val clickOffset: Int
) {
    /**
     * The shape is kept as a raw name and converted on every read.
     */
    val frameShape: WidgetShape get() = WidgetShape.fromName(shape)

    /**
     * A null argument keeps the current value, so no field can be cleared through this method; a
     * WidgetShape is stored by its name.
     */
    fun copyWith(
        appWidgetId: Int? = null,
        categoryType: AlbumsWidgetSourceType? = null,
        categoryId: Long? = null,
        shape: WidgetShape? = null,
        clickOffset: Int? = null
    ) = AlbumsSetting(
        appWidgetId = appWidgetId ?: this.appWidgetId,
        categoryType = categoryType ?: this.categoryType,
        categoryId = categoryId ?: this.categoryId,
        shape = shape?.name ?: this.shape,
        clickOffset = clickOffset ?: this.clickOffset,
    )

    companion object {
        const val NO_SELECTED_ID = -1L
    }
}
