/*
 * Saves a SearchHistoryTable.SuggestionType in an ObjectBox column as its typeStr and turns it
 * back into the type with SuggestionType.fromTypeStr when the row is read.
 */
package com.zalvono.projectkailash.datasource.database.entity.propertyconverter

import com.zalvono.projectkailash.datasource.database.entity.SearchHistoryTable.SuggestionType
import io.objectbox.converter.PropertyConverter

class SuggestionTypeConverter : PropertyConverter<SuggestionType, String> {
    override fun convertToEntityProperty(databaseValue: String): SuggestionType {
        // Saved rows read back only if fromTypeStr maps each stored typeStr to the same constant.
        return SuggestionType.fromTypeStr(databaseValue)
    }

    override fun convertToDatabaseValue(entityProperty: SuggestionType): String {
        return entityProperty.typeStr
    }
}
