package com.zalvono.projectkailash.photobackup.entity

@Deprecated("No longer needed after upgraded to Photos 2.0")
data class BackupRecordTable(
    var pid: Long = 0,
    var path: String,
    var dbId: Long,
    var dataSource: String?,
    var addedTime: Long,
    var takenTime: Long,
    var modifiedTime: Long,
    var uploadTime: Long,
    var dbType: Long,
    var hadBeenCleaned: Boolean,
    var uploaded: Boolean,
    var md5: String,
    var migratedToGen2: Boolean
)
