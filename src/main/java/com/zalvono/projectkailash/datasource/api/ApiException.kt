/*
 * Carries a numeric error code and optional raw JSON error details as an unchecked exception. The
 * companion holds the known codes and predicates that sort them into groups such as permission,
 * password, OTP, album, folder and space errors. Its determine functions take a Throwable and
 * return false unless it is an ApiException with a matching code. The instance methods apply the
 * same predicates to this exception's own code.
 */
package com.zalvono.projectkailash.datasource.api

import com.google.gson.JsonElement

/**
 * errorCode defaults to UNKNOWN and errors to null; the superclass gets no message, so toString is
 * the only text carrying the code.
 */
class ApiException(
    val errorCode: Int = UNKNOWN,
    val errors: JsonElement? = null
) : RuntimeException() {

    companion object {
        const val SUCCESS = 0
        const val UNKNOWN = 1
        const val NULL_RESPONSE_DATA = 2
        const val FAILED_CONNECTION = -1
        const val CUSTOM_PACKAGE_NOT_FOUND = -101

        const val WEBAPI_AUTH_ERR_ACC_PASS_ERR = 400
        const val WEBAPI_AUTH_ERR_NO_PRIVILEGE = 402
        const val WEBAPI_AUTH_ERR_PWD_EXPIRED = 409
        const val WEBAPI_AUTH_ERR_PWD_EXPIRED_CANT_CHANGE = 408
        const val WEBAPI_AUTH_ERR_PWD_MUST_CHANGE = 410
        const val WEBAPI_AUTH_ERR_ACCOUNT_DISABLED = 401
        const val WEBAPI_AUTH_ERR_ACC_LOCKED = 411
        const val WEBAPI_AUTH_ERR_OTP_INVALID = 404
        const val WEBAPI_AUTH_ERR_PORTAL_PORT_INVALID = 405
        const val WEBAPI_AUTH_ERR_OTP_ENFORCED = 406
        const val WEBAPI_AUTH_ERR_AUTO_BLOCK_MAX_TRIES = 407

        private const val CORE_SID_NOT_FOUND = 119

        const val REQUEST_PARAMETER_INVALID = 120
        private const val WEBAPI_NO_PERMISSION = 105
        private const val WEBAPI_AUTH_ERR_OTP_REQUIRE = 403
        private const val WEBAPI_NO_APP_PRIVILEGE = 160

        const val WEBAPI_DIFF_DB_UPGRADING = 600
        private const val WEBAPI_DIFF_OUT_OF_SYNC = 700
        const val WEBAPI_NO_SHARE_LIB_PERMISSION = 801
        private const val WEBAPI_ALBUM_ID_NOT_FOUND = 609
        private const val WEBAPI_ALBUM_PASSPHRASE_NOT_FOUND = 610
        private const val WEBAPI_ALBUM_NO_PERMISSION = 804
        private const val WEBAPI_ALBUM_CONDITION_ERROR = 950
        private const val WEBAPI_ALBUM_CONDITION_NO_PERSONAL_SPACE = 951
        private const val WEBAPI_ALBUM_CONDITION_NO_TEAM_SPACE = 952
        private const val WEBAPI_ERROR_TARGET_FOLDER_INVALID = 640
        private const val WEBAPI_ERROR_PHOTO_REQUEST_FOLDER_INVALID = 643
        private const val WEBAPI_ERROR_FOLDER_NOT_FOUND = 642
        const val WEBAPI_ERROR_FILE_EXIST = 641
        const val WEBAPI_FOLDER_PASSWORD_WRONG = 1001
        private const val WEBAPI_PEOPLE_ALBUM_UNDER_MIGRATION = 901
        const val WEBAPI_FOLDER_PATH_TOO_LONG = 608
        const val WEBAPI_FOLDER_NO_PERMISSION = 803

        const val HANDLE_UPLOAD = 108
        const val WEBAPI_UPLOAD_SPACE_NOT_ENOUGH = 604
        const val WEBAPI_VOLUME_IS_FULL = 605
        const val WEBAPI_NO_SPACE_ENABLED = 607
        const val WEBAPI_RESERVED_NAME = 606
        const val WEBAPI_USER_NO_SHARE_PERMISSION = 805
        const val WEBAPI_UPLOAD_FORMAT_UNSUPPORTED = 620
        const val WEBAPI_UPLOAD_FOLDER_NOT_EXIST = 621
        const val WEBAPI_HOME_FOLDER_DISABLED = 602
        const val WEBAPI_ACCOUNT_DISABLED = 603

        const val WEBAPI_NO_SUCH_API = 102
        const val WEBAPI_FOLDER_NEED_PASSWORD = 802
        const val WEBAPI_INDEX_FAILED = 623
        const val WEBAPI_EXCLUDED_EXTENSION = 622

        /**
         * True when the code is in either the no-permission or the password group, e.g.
         * CORE_SID_NOT_FOUND or WEBAPI_AUTH_ERR_PWD_EXPIRED; a non-ApiException gives null from
         * the safe cast and falls through to false.
         */
        fun determineForceLogoutError(throwable: Throwable): Boolean {
            return (throwable as? ApiException)?.let {
                it.isNoPermissionError() || it.isPasswordError()
            } ?: false
        }

        /**
         * Matches only WEBAPI_NO_SHARE_LIB_PERMISSION and WEBAPI_HOME_FOLDER_DISABLED.
         */
        fun determineNoSpacePermissionError(throwable: Throwable): Boolean {
            return (throwable as? ApiException)?.let {
                it.errorCode == WEBAPI_NO_SHARE_LIB_PERMISSION ||
                        it.errorCode == WEBAPI_HOME_FOLDER_DISABLED
            } ?: false
        }

        fun determineDiffOutOfSyncError(throwable: Throwable): Boolean {
            return (throwable as? ApiException)?.let {
                it.errorCode == WEBAPI_DIFF_OUT_OF_SYNC
            } ?: false
        }

        /**
         * Takes a nullable Throwable; null fails the safe cast, so it returns false like any other
         * non-ApiException.
         */
        fun determineFolderPermissionError(throwable: Throwable?): Boolean {
            return (throwable as? ApiException)?.let {
                it.errorCode == WEBAPI_FOLDER_NEED_PASSWORD ||
                        it.errorCode == WEBAPI_FOLDER_NO_PERMISSION ||
                        it.errorCode == WEBAPI_FOLDER_PASSWORD_WRONG
            } ?: false
        }

        /**
         * Uses plain let rather than ?.let: a non-ApiException gives a null errorCode, which
         * isAlbumNotExistErrorCode compares against three codes and so returns false.
         */
        fun determineAlbumNotExistsError(throwable: Throwable): Boolean {
            return (throwable as? ApiException)?.errorCode.let { errorCode ->
                isAlbumNotExistErrorCode(errorCode)
            }
        }

        /**
         * Accepts null, which matches none of the three album codes and returns false.
         */
        fun isAlbumNotExistErrorCode(errorCode: Int?): Boolean {
            return (errorCode == WEBAPI_ALBUM_ID_NOT_FOUND) ||
                    (errorCode == WEBAPI_ALBUM_PASSPHRASE_NOT_FOUND) ||
                    (errorCode == WEBAPI_ALBUM_NO_PERMISSION)
        }

        fun isPhotoRequestFolderError(errorCode: Int?): Boolean {
            return errorCode == WEBAPI_ERROR_PHOTO_REQUEST_FOLDER_INVALID
        }

        fun determineAlbumConditionError(throwable: Throwable): Boolean {
            return (throwable as? ApiException)?.let {
                it.errorCode == WEBAPI_ALBUM_CONDITION_ERROR
            } ?: false
        }

        fun isAlbumConditionNoSpaceError(errorCode: Int?): Boolean {
            return (errorCode == WEBAPI_ALBUM_CONDITION_NO_PERSONAL_SPACE) ||
                (errorCode == WEBAPI_ALBUM_CONDITION_NO_TEAM_SPACE)
        }

        /**
         * The return inside let exits this function directly with the result of
         * isAlbumConditionNoSpaceError; the ?: false branch is reached only when the cast gives
         * null.
         */
        fun determineAlbumConditionNoSpaceError(throwable: Throwable): Boolean {
            return (throwable as? ApiException)?.let {
                return isAlbumConditionNoSpaceError(it.errorCode)
            } ?: false
        }

        fun determinePeopleAlbumUnderMigrationError(throwable: Throwable): Boolean {
            return (throwable as? ApiException)?.let {
                it.errorCode == WEBAPI_PEOPLE_ALBUM_UNDER_MIGRATION
            } ?: false
        }

        fun determineFolderNotFoundError(throwable: Throwable): Boolean {
            return (throwable as? ApiException)?.let {
                it.errorCode == WEBAPI_ERROR_FOLDER_NOT_FOUND
            } ?: false
        }

        fun isExcludedFormatError(errorCode: Int?): Boolean {
            return errorCode == WEBAPI_EXCLUDED_EXTENSION
        }

        /**
         * Groups codes for missing access, including a missing session id and a disabled account;
         * a match makes determineForceLogoutError return true.
         */
        fun isNoPermissionError(errorCode: Int): Boolean {
            return when (errorCode) {
                WEBAPI_NO_PERMISSION,
                WEBAPI_AUTH_ERR_NO_PRIVILEGE,
                WEBAPI_NO_APP_PRIVILEGE,
                WEBAPI_AUTH_ERR_ACCOUNT_DISABLED,
                CORE_SID_NOT_FOUND -> true
                else -> false
            }
        }

        /**
         * Covers a wrong account or password and the three codes for an expired password or one
         * that must be changed.
         */
        fun isPasswordError(errorCode: Int): Boolean {
            return when (errorCode) {
                WEBAPI_AUTH_ERR_ACC_PASS_ERR,
                WEBAPI_AUTH_ERR_PWD_EXPIRED_CANT_CHANGE,
                WEBAPI_AUTH_ERR_PWD_EXPIRED,
                WEBAPI_AUTH_ERR_PWD_MUST_CHANGE -> true
                else -> false
            }
        }

        /**
         * True both when an OTP is required and when the one given was invalid.
         */
        fun needOtp(errorCode: Int): Boolean {
            return when (errorCode) {
                WEBAPI_AUTH_ERR_OTP_REQUIRE,
                WEBAPI_AUTH_ERR_OTP_INVALID -> true
                else -> false
            }
        }
    }

    /**
     * These apply the companion predicates to this instance's errorCode; isPackageNotFoundError
     * and isNoSpaceEnabledError each compare against a single code.
     */
    fun isPackageNotFoundError() = errorCode == CUSTOM_PACKAGE_NOT_FOUND
    fun isNoPermissionError() = isNoPermissionError(errorCode)
    fun isPasswordError() = isPasswordError(errorCode)
    fun isNeedOtpError() = needOtp(errorCode)
    fun isNoSpaceEnabledError() = errorCode == WEBAPI_NO_SPACE_ENABLED

    /**
     * Yields e.g. "api exception: 402" for a WEBAPI_AUTH_ERR_NO_PRIVILEGE error.
     */
    override fun toString(): String = "api exception: $errorCode"
}
