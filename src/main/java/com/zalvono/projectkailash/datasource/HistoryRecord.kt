/*
 * Saved server address, account, password and HTTPS flag, whose equality and hash use only the
 * address and account.
 */
package com.zalvono.projectkailash.datasource

import java.io.Serializable

class HistoryRecord(
    var mAddress: String? = null,
    var mAccount: String? = null,
    var mPassword: String? = null,
    var mIsHttps: Boolean = true
) : Serializable {

    constructor(mAddress: String) : this(mAddress, null, null, true)

    override fun equals(other: Any?): Boolean {
        return (other is HistoryRecord) && (mAddress == other.mAddress) && (mAccount == other.mAccount)
    }

    override fun hashCode(): Int {
        // A null address hashes to 0 here, which matches equals treating two null addresses as
        // equal.
        var result = mAddress.hashCode()
        result = 31 * result + (mAccount?.hashCode() ?: 0)
        return result
    }
}
