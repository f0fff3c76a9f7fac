/*
 * Represents a failed API call as an unchecked exception that carries a numeric error code and,
 * optionally, the raw error JSON. Instance properties classify the exception's own code. Companion
 * functions classify any Throwable, returning false for anything that is not an ApiException, or
 * classify a bare code. isNoPermissionError, isPasswordError and needOtp serve both the instance
 * properties and outside callers. apiNotFound and handled build a new instance on every access.
 */
package com.zalvono.projectkailash.datasource.network.exception

import com.google.gson.JsonElement

/**
* Sample error response from nas
* {
    "error": {
        "code": 106
    },
    "success": false
}
* */
class ApiException(val errorCode: Int = UNKNOWN, val errors: JsonElement? = null) : RuntimeException() {
    val isNoSpaceEnabledError: Boolean
        get() = errorCode == WEBAPI_NO_SPACE_ENABLED

    /**
     * True for the app-defined -101 and for 102, so one check covers both ways an API can be
     * reported missing.
     */
    fun isPackageNotFoundError(): Boolean {
        return errorCode == CUSTOM_PACKAGE_NOT_FOUND || errorCode == WEBAPI_NO_SUCH_API
    }

    /**
     * Delegates to the companion check, so the private codes 119 and 160 also count here.
     */
    val isNoPermissionError: Boolean
        get() = isNoPermissionError(errorCode)

    val isPasswordError: Boolean
        get() = isPasswordError(errorCode)

    /**
     * Covers both 403 and 404, so a code that is required and a code that is invalid are treated
     * alike.
     */
    val isNeedOtpError: Boolean
        get() = needOtp(errorCode)

    val isLoginToBeeError: Boolean
        get() = errorCode == WEBAPI_AUTH_ERR_I_AM_A_BEE

    /**
     * Shows only the code; the errors JSON is left out.
     */
    override fun toString(): String {
        return "api exception: $errorCode"
    }

    companion object {
        /**
         * Success code.
         */
        const val SUCCESS: Int = 0
        const val NULL_RESPONSE_DATA: Int = 2

        /**
         * Default code when an ApiException is built without one.
         */
        const val UNKNOWN: Int = 1
        const val CUSTOM_PACKAGE_NOT_FOUND: Int = -101

        /**
         * HANDLED is the code the handled instance carries and the only code isHandledException
         * accepts.
         */
        const val HANDLED: Int = -2
        const val FAILED_CONNECTION: Int = -1
        const val HANDLE_UPLOAD: Int = 108
        /**
         * Private, so outside code can only reach it through isNoPermissionError.
         */
        private const val CORE_SID_NOT_FOUND: Int = 119
        const val REQUEST_PARAMETER_INVALID: Int = 120

        const val WEBAPI_UNKNOWN: Int = 100
        const val WEBAPI_NO_SUCH_API: Int = 102
        const val WEBAPI_NO_PERMISSION: Int = 105
        const val WEBAPI_AUTH_ERR_ACC_PASS_ERR: Int = 400
        const val WEBAPI_AUTH_ERR_NO_PRIVILEGE: Int = 402
        /**
         * Private; used by determineForceLogoutError and isNoPermissionError.
         */
        private const val WEBAPI_NO_APP_PRIVILEGE: Int = 160
        /**
         * Private; read only by needOtp.
         */
        private const val WEBAPI_AUTH_ERR_OTP_REQUIRE = 403
        const val WEBAPI_AUTH_ERR_OTP_INVALID: Int = 404
        const val WEBAPI_AUTH_ERR_I_AM_A_BEE: Int = 415
        const val WEBAPI_HOME_FOLDER_DISABLED: Int = 602
        const val WEBAPI_ACCOUNT_DISABLED: Int = 603
        const val WEBAPI_UPLOAD_SPACE_NOT_ENOUGH: Int = 604
        const val WEBAPI_FOLDER_PATH_TOO_LONG: Int = 608
        const val WEBAPI_UPLOAD_FORMAT_UNSUPPORTED: Int = 620
        const val WEBAPI_UPLOAD_FOLDER_NOT_EXIST: Int = 621
        const val WEBAPI_INDEX_FAILED: Int = 623
        private const val WEBAPI_ERROR_TARGET_FOLDER_INVALID = 640
        const val WEBAPI_ERROR_FILE_EXIST: Int = 641
        private const val WEBAPI_ERROR_FOLDER_NOT_FOUND = 642
        const val WEBAPI_USER_NO_SHARE_PERMISSION: Int = 805
        const val WEBAPI_DOWNLOAD_PERMISSION_DENIED: Int = 806

        // otp is enforced
        const val WEBAPI_AUTH_ERR_OTP_ENFORCED: Int = 406

        // account is auto blocked for max trials
        const val WEBAPI_AUTH_ERR_AUTO_BLOCK_MAX_TRIES = 407

        // account password expired and can't be changed
        const val WEBAPI_AUTH_ERR_PWD_EXPIRED_CANT_CHANGE = 408

        // account password expired
        const val WEBAPI_AUTH_ERR_PWD_EXPIRED: Int = 409

        // account must change password
        const val WEBAPI_AUTH_ERR_PWD_MUST_CHANGE: Int = 410

        // account disabled
        const val WEBAPI_AUTH_ERR_ACCOUNT_DISABLED: Int = 401

        // account locked
        const val WEBAPI_AUTH_ERR_ACC_LOCKED: Int = 411

        // account portal port invalid
        const val WEBAPI_AUTH_ERR_PORTAL_PORT_INVALID: Int = 405
        const val WEBAPI_DIFF_DB_UPGRADING: Int = 600
        private const val WEBAPI_DIFF_OUT_OF_SYNC = 700

        /**
         * 书写路径时有保留字
         */
        const val WEBAPI_RESERVED_NAME: Int = 606

        /**
         * 磁盘已满
         */
        const val WEBAPI_VOLUME_IS_FULL: Int = 605
        const val WEBAPI_NO_SHARE_LIB_PERMISSION: Int = 801
        private const val WEBAPI_PEOPLE_ALBUM_UNDER_MIGRATION = 901

        const val WEBAPI_PHOTO_NOT_IN_ALBUM: Int = 960 // item not in the normal album

        const val WEBAPI_NO_SPACE_ENABLED: Int = 607 // photo service is disabled

        const val WEBAPI_ERROR_INTERNAL: Int = 117 // internal error
        const val WEBAPI_EXCLUDED_EXTENSION: Int =
            622 // Do not accept the photo uploaded due to the excluded extensions

        /**
         * Also accepts null, which yields false because a null fails the is-check.
         */
        fun isNeedOtpError(throwable: Throwable?): Boolean {
            return throwable is ApiException && needOtp(throwable.errorCode)
        }

        /**
         * Returns true for six codes: 160, 400, 402, 408, 409 and 410. These are the four password
         * codes of isPasswordError plus 160 and 402. OTP codes (403, 404) and 401 do not force a
         * logout.
         */
        fun determineForceLogoutError(throwable: Throwable): Boolean {
            return (throwable is ApiException &&
                    (throwable.errorCode == WEBAPI_NO_APP_PRIVILEGE ||
                            throwable.errorCode == WEBAPI_AUTH_ERR_ACC_PASS_ERR ||
                            throwable.errorCode == WEBAPI_AUTH_ERR_NO_PRIVILEGE ||
                            throwable.errorCode == WEBAPI_AUTH_ERR_PWD_EXPIRED_CANT_CHANGE ||
                            throwable.errorCode == WEBAPI_AUTH_ERR_PWD_EXPIRED ||
                            throwable.errorCode == WEBAPI_AUTH_ERR_PWD_MUST_CHANGE))
        }

        /**
         * True for 801 or 602; for example, an ApiException with code 602 returns true.
         */
        fun determineNoSpacePermissionError(throwable: Throwable): Boolean {
            return (throwable is ApiException &&
                    (throwable.errorCode == WEBAPI_NO_SHARE_LIB_PERMISSION ||
                            throwable.errorCode == WEBAPI_HOME_FOLDER_DISABLED))
        }

        /**
         * 700 is private, so this is the only way to test for it.
         */
        fun determineDiffOutOfSyncError(throwable: Throwable): Boolean {
            return throwable is ApiException && throwable.errorCode == WEBAPI_DIFF_OUT_OF_SYNC
        }

        const val WEBAPI_FOLDER_NEED_PASSWORD: Int = 802
        const val WEBAPI_FOLDER_NO_PERMISSION: Int = 803
        const val WEBAPI_FOLDER_PASSWORD_WRONG: Int = 1001
        /**
         * Takes a nullable Throwable and is true for 802, 803 or 1001.
         */
        fun determineFolderPermissionError(throwable: Throwable?): Boolean {
            return throwable is ApiException && (throwable.errorCode == WEBAPI_FOLDER_NEED_PASSWORD
                    || throwable.errorCode == WEBAPI_FOLDER_NO_PERMISSION
                    || throwable.errorCode == WEBAPI_FOLDER_PASSWORD_WRONG)
        }

        private const val WEBAPI_ALBUM_ID_NOT_FOUND = 609
        private const val WEBAPI_ALBUM_PASSPHRASE_NOT_FOUND = 610
        private const val WEBAPI_ALBUM_NO_PERMISSION: Int = 804
        /**
         * Same three codes as isAlbumNotExistErrorCode, checked only once the Throwable is known
         * to be an ApiException.
         */
        fun determineAlbumNotExistsError(throwable: Throwable): Boolean {
            return (throwable is ApiException && isAlbumNotExistErrorCode(
                throwable.errorCode
            ))
        }

        /**
         * Treats 609, 610 and 804 as "album not there". A null code matches none of them and gives
         * false.
         */
        fun isAlbumNotExistErrorCode(errorCode: Int?): Boolean {
            return (errorCode == WEBAPI_ALBUM_ID_NOT_FOUND
                    || errorCode == WEBAPI_ALBUM_PASSPHRASE_NOT_FOUND
                    || errorCode == WEBAPI_ALBUM_NO_PERMISSION)
        }

        private const val WEBAPI_ERROR_PHOTO_REQUEST_FOLDER_INVALID = 643
        /**
         * Matches only the private code 643; null gives false.
         */
        fun isPhotoRequestFolderError(errorCode: Int?): Boolean {
            return errorCode == WEBAPI_ERROR_PHOTO_REQUEST_FOLDER_INVALID
        }

        private const val WEBAPI_ALBUM_CONDITION_ERROR = 950
        private const val WEBAPI_ALBUM_CONDITION_NO_PERSONAL_SPACE = 951
        private const val WEBAPI_ALBUM_CONDITION_NO_TEAM_SPACE = 952
        /**
         * Only 950 counts here; 951 and 952 return false and are checked by
         * isAlbumConditionNoSpaceError.
         */
        fun determineAlbumConditionError(throwable: Throwable): Boolean {
            return throwable is ApiException && throwable.errorCode == WEBAPI_ALBUM_CONDITION_ERROR
        }

        /**
         * True for 951 or 952; null gives false.
         */
        fun isAlbumConditionNoSpaceError(errorCode: Int?): Boolean {
            return (errorCode == WEBAPI_ALBUM_CONDITION_NO_PERSONAL_SPACE
                    || errorCode == WEBAPI_ALBUM_CONDITION_NO_TEAM_SPACE)
        }

        fun determineAlbumConditionNoSpaceError(throwable: Throwable): Boolean {
            return (throwable is ApiException && isAlbumConditionNoSpaceError(
                throwable.errorCode
            ))
        }

        /**
         * Matches the private code 901 only.
         */
        fun determinePeopleAlbumUnderMigrationError(throwable: Throwable): Boolean {
            return throwable is ApiException && throwable.errorCode == WEBAPI_PEOPLE_ALBUM_UNDER_MIGRATION
        }

        /**
         * Matches the private code 642 only.
         */
        fun determineFolderNotFoundError(throwable: Throwable): Boolean {
            return throwable is ApiException && throwable.errorCode == WEBAPI_ERROR_FOLDER_NOT_FOUND
        }

        fun isExcludedFormatError(errorCode: Int?): Boolean {
            return errorCode == WEBAPI_EXCLUDED_EXTENSION
        }

        /**
         * True only for code -2, as carried by instances from handled.
         */
        fun isHandledException(throwable: Throwable): Boolean {
            return throwable is ApiException && throwable.errorCode == HANDLED
        }

        /**
         * The getter builds a new instance on every access, so each throw gets its own stack
         * trace; two reads never return the same object.
         */
        val apiNotFound: ApiException
            get() = ApiException(CUSTOM_PACKAGE_NOT_FOUND, null)

        val handled: ApiException
            get() = ApiException(
                HANDLED, null
            )

        /**
         * For example, 105, 119 and 160 give true, while 402 gives false even though
         * determineForceLogoutError accepts it.
         */
        fun isNoPermissionError(errorCode: Int): Boolean {
            return (errorCode == WEBAPI_NO_PERMISSION // No permission for the target dir or feature
                    || errorCode == CORE_SID_NOT_FOUND // Core sid not found
                    || errorCode == WEBAPI_NO_APP_PRIVILEGE) // No permission for the app
        }

        /**
         * For example, 400 gives true, while 401 and 411 give false.
         */
        fun isPasswordError(errorCode: Int): Boolean {
            return (errorCode == WEBAPI_AUTH_ERR_ACC_PASS_ERR // Account or password error
                    || errorCode == WEBAPI_AUTH_ERR_PWD_EXPIRED_CANT_CHANGE // account password expired and can't be changed
                    || errorCode == WEBAPI_AUTH_ERR_PWD_EXPIRED // account password expired
                    || errorCode == WEBAPI_AUTH_ERR_PWD_MUST_CHANGE) // account must change password
        }

        /**
         * 403 or 404 give true; 406 (OTP enforced) gives false.
         */
        fun needOtp(errorCode: Int): Boolean {
            return errorCode == WEBAPI_AUTH_ERR_OTP_REQUIRE || errorCode == WEBAPI_AUTH_ERR_OTP_INVALID
        }
    }
}
