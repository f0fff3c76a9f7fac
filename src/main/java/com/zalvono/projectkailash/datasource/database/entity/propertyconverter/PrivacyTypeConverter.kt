/*
 * Saves a SharingManager.PrivacyType in an ObjectBox column as its value string and turns it back
 * into the type with PrivacyType.fromValue when the row is read.
 */
package com.zalvono.projectkailash.datasource.database.entity.propertyconverter

import com.zalvono.projectkailash.ui.publicshare.SharingManager
import io.objectbox.converter.PropertyConverter

class PrivacyTypeConverter : PropertyConverter<SharingManager.PrivacyType, String> {
    override fun convertToEntityProperty(databaseValue: String): SharingManager.PrivacyType {
        // Saved rows read back only if fromValue maps each stored value string to the same
        // constant.
        return SharingManager.PrivacyType.fromValue(databaseValue)
    }

    override fun convertToDatabaseValue(entityProperty: SharingManager.PrivacyType): String {
        return entityProperty.value
    }
}
