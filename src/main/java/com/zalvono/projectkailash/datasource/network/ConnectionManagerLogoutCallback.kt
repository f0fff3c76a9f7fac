/*
 * Retrofit callback for the logout request whose methods are both empty, so the call's outcome is
 * discarded.
 */
package com.zalvono.projectkailash.datasource.network

import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConnectionManagerLogoutCallback : Callback<BaseVo> {
    override fun onFailure(call: Call<BaseVo>, t: Throwable) {
    }

    override fun onResponse(call: Call<BaseVo>, response: Response<BaseVo>) {
    }
}
