/*
 * Keeps an AlbumRepository.SmartAlbumType in an ObjectBox string column under its type text and
 * turns that text back into the type through fromType on read.
 */
package com.zalvono.projectkailash.datasource.database.entity.propertyconverter

import com.zalvono.projectkailash.datasource.AlbumRepository
import io.objectbox.converter.PropertyConverter

class SmartAlbumTypeConverter : PropertyConverter<AlbumRepository.SmartAlbumType, String> {
    override fun convertToEntityProperty(databaseValue: String): AlbumRepository.SmartAlbumType {
        // Changing a constant's type string would leave rows already saved with the old text for
        // fromType to resolve.
        return AlbumRepository.SmartAlbumType.fromType(databaseValue)
    }

    override fun convertToDatabaseValue(entityProperty: AlbumRepository.SmartAlbumType): String {
        return entityProperty.type
    }
}
