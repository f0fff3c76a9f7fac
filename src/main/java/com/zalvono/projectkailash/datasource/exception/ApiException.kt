/*
 * Carries a numeric server or client error code, plus an optional raw JSON errors payload, as an
 * unchecked exception, and sorts those codes into categories. The instance properties and the
 * companion's determine functions classify a caught exception by comparing its code against sets
 * of constants. The determine functions accept any Throwable and return false for anything that is
 * not an ApiException, so callers can pass whatever a request threw. The isX(errorCode) helpers
 * take bare codes, some of them nullable, for callers that only have a code.
 */
package com.zalvono.projectkailash.datasource.exception

import com.google.gson.JsonElement

class ApiException : RuntimeException {
    val errorCode: Int
    val errors: JsonElement?

    constructor(errorCode: Int = UNKNOWN, errors: JsonElement? = null) {
        // With no arguments the code is UNKNOWN (1) and errors is null, and the RuntimeException
        // message is never set.
        this.errorCode = errorCode
        this.errors = errors
    }

    val isPackageNotFoundError: Boolean
        get() = errorCode == CUSTOM_PACKAGE_NOT_FOUND
    val isNoPermissionError: Boolean
        get() = isNoPermissionError(errorCode)
    val isPasswordError: Boolean
        get() = isPasswordError(errorCode)
    val isNeedOtpError: Boolean
        get() = needOtp(errorCode)

    val isNoSpaceEnabledError: Boolean
        get() = errorCode == WEBAPI_NO_SPACE_ENABLED

    /**
     * Only the code appears here, not the errors payload; for example, code 400 prints as "api
     * exception: 400".
     */
    override fun toString(): String {
        return "api exception: $errorCode"
    }

    companion object {
        // Connection error
        const val SUCCESS = 0
        /**
         * These client-side codes, together with -101 below, all lie below 102, which is the
         * smallest code in the server groups.
         */
        const val FAILED_CONNECTION = -1
        const val UNKNOWN = 1
        const val NULL_RESPONSE_DATA = 2
        const val CUSTOM_PACKAGE_NOT_FOUND = -101

        // Common error
        private const val WEBAPI_NO_PERMISSION = 105
        const val HANDLE_UPLOAD = 108
        private const val CORE_SID_NOT_FOUND = 119
        const val REQUEST_PARAMETER_INVALID = 120
        private const val WEBAPI_NO_APP_PRIVILEGE = 160

        // Auth error
        const val WEBAPI_AUTH_ERR_ACC_PASS_ERR = 400
        const val WEBAPI_AUTH_ERR_NO_PRIVILEGE = 402
        const val WEBAPI_AUTH_ERR_ACC_LOCKED = 411
        const val WEBAPI_AUTH_ERR_AUTO_BLOCK_MAX_TRIES = 407
        const val WEBAPI_AUTH_ERR_PWD_MUST_CHANGE = 410
        const val WEBAPI_AUTH_ERR_PWD_EXPIRED_CANT_CHANGE = 408
        const val WEBAPI_AUTH_ERR_OTP_INVALID = 404

        const val WEBAPI_AUTH_ERR_PWD_EXPIRED = 409
        const val WEBAPI_AUTH_ERR_ACCOUNT_DISABLED = 401
        const val WEBAPI_AUTH_ERR_OTP_ENFORCED = 406
        const val WEBAPI_AUTH_ERR_PORTAL_PORT_INVALID = 405

        // Synofoto Err
        const val WEBAPI_HOME_FOLDER_DISABLED = 602
        const val WEBAPI_ACCOUNT_DISABLED = 603
        const val WEBAPI_NO_SPACE_ENABLED = 607
        const val WEBAPI_UPLOAD_SPACE_NOT_ENOUGH = 604
        const val WEBAPI_VOLUME_IS_FULL = 605
        const val WEBAPI_RESERVED_NAME = 606
        const val WEBAPI_FOLDER_PATH_TOO_LONG = 608
        const val WEBAPI_UPLOAD_FOLDER_NOT_EXIST = 621
        const val WEBAPI_UPLOAD_FORMAT_UNSUPPORTED = 620
        const val WEBAPI_ERROR_FILE_EXIST = 641
        private const val WEBAPI_ERROR_FOLDER_NOT_FOUND = 642
        const val WEBAPI_DIFF_DB_UPGRADING = 600
        private const val WEBAPI_DIFF_OUT_OF_SYNC = 700
        const val WEBAPI_FOLDER_NEED_PASSWORD = 802
        const val WEBAPI_FOLDER_NO_PERMISSION = 803
        const val WEBAPI_USER_NO_SHARE_PERMISSION = 805
        const val WEBAPI_EXCLUDED_EXTENSION = 622
        const val WEBAPI_INDEX_FAILED = 623
        const val WEBAPI_FOLDER_PASSWORD_WRONG = 1001
        const val WEBAPI_NO_SHARE_LIB_PERMISSION = 801
        private const val WEBAPI_ALBUM_ID_NOT_FOUND = 609
        private const val WEBAPI_ALBUM_PASSPHRASE_NOT_FOUND = 610
        private const val WEBAPI_ALBUM_NO_PERMISSION = 804
        private const val WEBAPI_ALBUM_CONDITION_ERROR = 950
        private const val WEBAPI_ALBUM_CONDITION_NO_PERSONAL_SPACE = 951
        private const val WEBAPI_ALBUM_CONDITION_NO_TEAM_SPACE = 952
        private const val WEBAPI_PEOPLE_ALBUM_UNDER_MIGRATION = 901
        const val WEBAPI_NO_SUCH_API = 102
        /**
         * Returns true for every code that isNoPermissionError or isPasswordError accepts: 105,
         * 119, 160, 401, 402, 400, 408, 409 and 410. The OTP codes 403 and 404 do not force a
         * logout, so 404 returns false.
         */
        fun determineForceLogoutError(throwable: Throwable): Boolean {
            if (throwable is ApiException) {
                return throwable.isNoPermissionError || throwable.isPasswordError
            }
            return false
        }

        /**
         * True only for 801 or 602.
         */
        fun determineNoSpacePermissionError(throwable: Throwable): Boolean {
            if (throwable is ApiException) {
                return throwable.errorCode == WEBAPI_NO_SHARE_LIB_PERMISSION
                        || throwable.errorCode == WEBAPI_HOME_FOLDER_DISABLED
            }
            return false
        }

        fun determineDiffOutOfSyncError(throwable: Throwable): Boolean {
            return throwable is ApiException && throwable.errorCode == WEBAPI_DIFF_OUT_OF_SYNC
        }

        /**
         * True for 802, 803 or 1001, which cover a needed password, no permission, or a wrong
         * password.
         */
        fun determineFolderPermissionError(throwable: Throwable): Boolean {
            if (throwable is ApiException) {
                return throwable.errorCode == WEBAPI_FOLDER_NEED_PASSWORD
                        || throwable.errorCode == WEBAPI_FOLDER_NO_PERMISSION
                        || throwable.errorCode == WEBAPI_FOLDER_PASSWORD_WRONG
            }
            return false
        }

        /**
         * Delegates to isAlbumNotExistErrorCode, so a missing passphrase (610) or no album
         * permission (804) also counts as not existing.
         */
        fun determineAlbumNotExistsError(throwable: Throwable): Boolean {
            return if (throwable is ApiException) {
                isAlbumNotExistErrorCode(throwable.errorCode)
            } else {
                false
            }
        }

        /**
         * Because && binds tighter than ||, each null check guards its own comparison; null
         * returns false, and only 609, 610 or 804 return true.
         */
        fun isAlbumNotExistErrorCode(errorCode: Int?): Boolean {
            return errorCode != null && errorCode == WEBAPI_ALBUM_ID_NOT_FOUND
                    || errorCode != null && errorCode == WEBAPI_ALBUM_PASSPHRASE_NOT_FOUND
                    || errorCode != null && errorCode == WEBAPI_ALBUM_NO_PERMISSION
        }

        /**
         * Matches only 950; the no-space variants 951 and 952 are checked separately by
         * determineAlbumConditionNoSpaceError, so 951 returns false here.
         */
        fun determineAlbumConditionError(throwable: Throwable): Boolean {
            return throwable is ApiException && throwable.errorCode == WEBAPI_ALBUM_CONDITION_ERROR
        }

        fun isAlbumConditionNoSpaceError(errorCode: Int?): Boolean {
            return errorCode != null && errorCode == WEBAPI_ALBUM_CONDITION_NO_PERSONAL_SPACE
                    || errorCode != null && errorCode == WEBAPI_ALBUM_CONDITION_NO_TEAM_SPACE
        }

        fun determineAlbumConditionNoSpaceError(throwable: Throwable): Boolean {
            return throwable is ApiException && isAlbumConditionNoSpaceError(throwable.errorCode)
        }

        fun determinePeopleAlbumUnderMigrationError(throwable: Throwable): Boolean {
            return throwable is ApiException && throwable.errorCode == WEBAPI_PEOPLE_ALBUM_UNDER_MIGRATION
        }

        fun determineFolderNotFoundError(throwable: Throwable): Boolean {
            return throwable is ApiException && throwable.errorCode == WEBAPI_ERROR_FOLDER_NOT_FOUND
        }

        /**
         * Null, or any code other than 622, returns false.
         */
        fun isExcludedFormatError(errorCode: Int?): Boolean {
            return errorCode != null && errorCode == WEBAPI_EXCLUDED_EXTENSION
        }

        /**
         * Mixes common codes (105, 119, 160) with auth codes (401, 402), and
         * ApiException.isNoPermissionError applies it to an instance's code.
         */
        fun isNoPermissionError(errorCode: Int): Boolean {
            return errorCode == WEBAPI_NO_PERMISSION
                    || errorCode == CORE_SID_NOT_FOUND
                    || errorCode == WEBAPI_NO_APP_PRIVILEGE
                    || errorCode == WEBAPI_AUTH_ERR_ACCOUNT_DISABLED
                    || errorCode == WEBAPI_AUTH_ERR_NO_PRIVILEGE
        }

        /**
         * Covers the wrong-password code and all three expiry or must-change codes; locked (411)
         * and auto-block (407) return false.
         */
        fun isPasswordError(errorCode: Int): Boolean {
            return when (errorCode) {
                WEBAPI_AUTH_ERR_ACC_PASS_ERR, WEBAPI_AUTH_ERR_PWD_EXPIRED, WEBAPI_AUTH_ERR_PWD_EXPIRED_CANT_CHANGE, WEBAPI_AUTH_ERR_PWD_MUST_CHANGE -> true
                else -> false
            }
        }

        /**
         * The OTP-required code is declared after this function, and Kotlin allows the companion
         * constant to be used before its declaration.
         */
        fun needOtp(errorCode: Int): Boolean {
            return errorCode == WEBAPI_AUTH_ERR_OTP_REQUIRE
                    || errorCode == WEBAPI_AUTH_ERR_OTP_INVALID
        }

        private const val WEBAPI_AUTH_ERR_OTP_REQUIRE = 403
    }
}
