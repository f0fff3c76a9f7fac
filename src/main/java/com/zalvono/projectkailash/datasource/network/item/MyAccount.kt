/*
 * Carries sign-in input: the address, account, password, OTP code and a trust-device choice.
 * Values are gathered on a Builder and then copied into read-only fields when build() is called.
 */
package com.zalvono.projectkailash.datasource.network.item

/**
 * The private constructor means instances are made through Builder.build(), which reads the
 * builder's current values once.
 */
class MyAccount private constructor(builder: Builder) {
    val userInputAddress: String = builder.userInputAddress
    val account: String = builder.account
    val password: String = builder.password
    val otpCode: String = builder.otpCode
    val isTrustDevice: Boolean = builder.trustDevice

    /**
     * Any setter that is never called leaves its default: an empty string, or false for
     * trustDevice. Each setter returns the same builder, so calls can be chained before build().
     */
    class Builder {
        var trustDevice: Boolean = false
            private set
        var userInputAddress = ""
            private set
        var account = ""
            private set
        var password = ""
            private set
        var otpCode = ""
            private set

        fun userInputAddress(userInputAddress: String) = apply { this.userInputAddress = userInputAddress }
        fun account(account: String) = apply { this.account = account }
        fun password(password: String) = apply { this.password = password }
        fun otpCode(otpCode: String) = apply { this.otpCode = otpCode }
        fun trustDevice(trustDevice: Boolean) = apply { this.trustDevice = trustDevice }
        fun build() = MyAccount(this)
    }
}
