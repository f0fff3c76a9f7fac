/*
 * Reports failures to get a user id in several situations. Each one logs an exception through
 * CrashlyticsUtil under user_info_id_fail with a short context message, then writes an error line
 * to SyLog.
 */
package com.zalvono.projectkailash.util

import com.zalvono.sylibx.applog.core.SyLog

object LogUtils {

    fun logUidFailWhenLocalModified(affectedFiles: List<String>) {
        // Writes one report and one log line per affected file, but only the log line names the
        // file; an empty list writes nothing.
        for (affectedFile in affectedFiles) {
            CrashlyticsUtil.logException(
                "user_info_id_fail",
                "When local file modified.",
                null
            )
            SyLog.e("Get uid fail: When local file modified: $affectedFile")
        }
    }

    fun logUidFailWhenListAll() {
        CrashlyticsUtil.logException(
            "user_info_id_fail",
            "When list all",
            null
        )
        SyLog.e("Get uid fail: When list all")
    }

    fun logUidFailWhenUpload(affectedFile: String) {
        CrashlyticsUtil.logException(
            "user_info_id_fail",
            "When uploading file.",
            null
        )
        SyLog.e("Get uid fail: When uploading file: $affectedFile")
    }

    fun logUidFailWhenGen2Migrate() {
        CrashlyticsUtil.logException(
            "user_info_id_fail",
            "When 1.5.1 migrate 2.x.x (migrateAfterUpgradeToGen2)",
            null
        )
        SyLog.e("Get uid fail: When 1.5.1 migrate 2.x.x (migrateAfterUpgradeToGen2)")
    }
}
