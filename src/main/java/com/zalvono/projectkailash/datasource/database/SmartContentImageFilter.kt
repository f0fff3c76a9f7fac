/*
 * Keeps only rows whose image relation is set and whose targetId is not -1.
 */
package com.zalvono.projectkailash.datasource.database

import com.zalvono.projectkailash.datasource.database.entity.SmartContentImageTable

internal object SmartContentImageFilter : (List<SmartContentImageTable>) -> List<SmartContentImageTable> {
    override fun invoke(items: List<SmartContentImageTable>): List<SmartContentImageTable> {
        return items.filter {
            !it.image.isNull && (it.image.targetId != -1L)
        }
    }
}
