/*
 * Stores a named tag as an ObjectBox row, and an id of 0 lets ObjectBox assign one on put.
 */
package com.zalvono.projectkailash.datasource.database.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class TagTable(
    @Id
    var id: Long = 0,
    var name: String = "",
)
