/*
 * Carries what an albums widget needs to draw one image: the current timeline image, its bitmap,
 * the source id, album access details, the load time and an optional error. The primary
 * constructor takes every field. The secondary constructors fill it from an album row, a person
 * row or a bare id, so callers pass the source they have and the other fields stay at their
 * defaults.
 */
package com.zalvono.projectkailash.appwidget.albums.datasource.item

import android.graphics.Bitmap
import com.zalvono.projectkailash.appwidget.common.WidgetError
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.item.AccessPermission
import com.zalvono.projectkailash.datasource.item.TimelineImage

data class AlbumsWidgetImageItem(
    val currentImage: TimelineImage? = null,
    val albumId: Long,
    val passphrase: String? = null,
    val isSharedWithMe: Boolean = false,
    val accessPermission: AccessPermission? = null,
    val type: AlbumRepository.NormalAlbumType? = null,
    val bitmap: Bitmap? = null,
    val loadTimeMilli: Long,
    val widgetError: WidgetError? = null
) {
    constructor(
        currentImage: TimelineImage? = null,
        album: AlbumTable,
        bitmap: Bitmap? = null,
        loadTimeMilli: Long,
        widgetError: WidgetError? = null
    ) : this(
        currentImage = currentImage,
        albumId = album.id,
        passphrase = album.passphrase,
        isSharedWithMe = album.isSharedWithMe,
        accessPermission = album.accessPermission,
        type = album.realType,
        bitmap = bitmap,
        loadTimeMilli = loadTimeMilli,
        widgetError = widgetError
    )

    /**
     * A person row supplies only its id, which is stored in albumId; passphrase, sharing,
     * permission and type stay null or false.
     */
    constructor(
        currentImage: TimelineImage? = null,
        person: PersonTable,
        bitmap: Bitmap? = null,
        loadTimeMilli: Long,
        widgetError: WidgetError? = null
    ) : this(
        currentImage = currentImage,
        albumId = person.id,
        bitmap = bitmap,
        loadTimeMilli = loadTimeMilli,
        widgetError = widgetError
    )

    /**
     * Holds only the id, time and error, so every album detail stays at its default.
     */
    constructor(categoryId: Long, error: WidgetError?, updateTimeMillis: Long) :
        this(albumId = categoryId, loadTimeMilli = updateTimeMillis, widgetError = error)

    /**
     * Named arguments send this constructor and the one below to the album or person constructor,
     * which leaves the image and bitmap null.
     */
    constructor(source: AlbumTable, updateTimeMillis: Long, error: WidgetError?) :
        this(album = source, loadTimeMilli = updateTimeMillis, widgetError = error)

    constructor(source: PersonTable, updateTimeMillis: Long, error: WidgetError?) :
        this(person = source, loadTimeMilli = updateTimeMillis, widgetError = error)
}
