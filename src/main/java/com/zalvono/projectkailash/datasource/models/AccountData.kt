package com.zalvono.projectkailash.datasource.models

/**
 * Represents account data.
 *
 * @property userInputAddress The user input address.
 * @property account The account name.
 * @property password The account password.
 * @property isHttps Whether to use HTTPS.
 * @property otpCode The OTP code for two-factor authentication.
 * @property isTrustDevice Whether the device is trusted.
 */
class AccountData private constructor(
    builder: Builder,
) {
    /**
     * Each value is copied from the builder once, so changing the builder after build() does not
     * alter this instance.
     */
    val userInputAddress: String = builder.userInputAddress
    val account: String = builder.account
    val password: String = builder.password
    val isHttps: Boolean = builder.isHttps
    val otpCode: String = builder.otpCode
    /**
     * The builder names this flag trustDevice; here it becomes isTrustDevice.
     */
    val isTrustDevice: Boolean = builder.trustDevice

    /**
     * Builder class for [AccountData].
     */
    class Builder {
        /**
         * Whether to use HTTPS.
         * Defaults to `false`.
         */
        var isHttps = false
            /**
             * Only the fluent methods below can change these values, so outside code cannot set
             * them directly.
             */
            private set

        /**
         * The account name.
         * Defaults to empty string.
         */
        var account = ""
            private set

        /**
         * The OTP code for two-factor authentication.
         * Defaults to empty string.
         */
        var otpCode = ""
            private set

        /**
         * The account password.
         * Defaults to empty string.
         */
        var password = ""
            private set

        /**
         * Whether the device is trusted.
         * Defaults to `false`.
         */
        var trustDevice = false
            private set

        /**
         * The user input address.
         * Defaults to empty string.
         */
        var userInputAddress = ""
            private set

        /**
         * Sets the user input address.
         *
         * @param userInputAddress The user input address to set.
         * @return The [Builder] instance.
         */
        fun userInputAddress(userInputAddress: String): Builder {
            // No check is made, so an empty or blank address is kept as given.
            this.userInputAddress = userInputAddress
            // Returning the same builder lets calls be chained before build().
            return this
        }

        /**
         * Sets the account name.
         *
         * @param account The account name to set.
         * @return The [Builder] instance.
         */
        fun account(account: String): Builder {
            this.account = account
            return this
        }

        /**
         * Sets the account password.
         *
         * @param password The account password to set.
         * @return The [Builder] instance.
         */
        fun password(password: String): Builder {
            this.password = password
            return this
        }

        /**
         * Sets whether to use HTTPS.
         *
         * @param isHttps Whether to use HTTPS.
         * @return The [Builder] instance.
         */
        fun isHttps(isHttps: Boolean): Builder {
            this.isHttps = isHttps
            return this
        }

        /**
         * Sets the OTP code for two-factor authentication.
         *
         * @param otpCode The OTP code to set.
         * @return The [Builder] instance.
         */
        fun otpCode(otpCode: String): Builder {
            this.otpCode = otpCode
            return this
        }

        /**
         * Sets whether the device is trusted.
         *
         * @param trustDevice Whether the device is trusted.
         * @return The [Builder] instance.
         */
        fun trustDevice(trustDevice: Boolean): Builder {
            // Left unset, this stays false, as does isHttps; unset strings stay empty.
            this.trustDevice = trustDevice
            return this
        }

        /**
         * Builds the [AccountData] instance.
         *
         * @return The built [AccountData] instance.
         */
        fun build() = AccountData(
            builder = this,
        )
    }
}
