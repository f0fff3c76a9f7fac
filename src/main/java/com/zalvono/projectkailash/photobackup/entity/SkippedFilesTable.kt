package com.zalvono.projectkailash.photobackup.entity

@Deprecated("No longer needed after upgraded to Photos 2.0")
data class SkippedFilesTable(
    var pid: Long = 0,
    var uri: String = "",
    var filePath: String = "",
    var type: Int = 0,
    var migratedToGen2: Boolean
)
