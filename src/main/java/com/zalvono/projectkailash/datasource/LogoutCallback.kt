/*
 * Retrofit callback that ignores both the response and any failure, so a call enqueued with it
 * gets no follow-up handling.
 */
package com.zalvono.projectkailash.datasource

import com.zalvono.projectkailash.datasource.vo.BaseVo

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class LogoutCallback : Callback<BaseVo> {
    override fun onResponse(call: Call<BaseVo>, response: Response<BaseVo>) {
        // do nothing
    }

    override fun onFailure(call: Call<BaseVo>, t: Throwable) {
        // do nothing
    }
}
