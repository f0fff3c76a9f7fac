/*
 * Wraps OkHttp's MultipartBody.Builder so parts can be added in a chain. Each call passes straight
 * through to the wrapped builder and returns this, and build hands back what that builder
 * produces.
 */
package com.zalvono.sylibx.syhttp3.requestBody

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Builds a multipart body part by part; parts keep the order they are added in.
 */
class SyMultipartBuilder {
    private val builder = MultipartBody.Builder()

    fun type(type: MediaType): SyMultipartBuilder {
        builder.setType(type)
        return this
    }

    fun addFormDataPart(name: String, value: String): SyMultipartBuilder {
        builder.addFormDataPart(name, value)
        return this
    }

    fun addFormDataPart(name: String, filename: String?, body: RequestBody): SyMultipartBuilder {
        builder.addFormDataPart(name, filename, body)
        return this
    }

    /**
     * OkHttp's build throws IllegalStateException when no part was added.
     */
    fun build(): MultipartBody = builder.build()

    companion object {
        @JvmField
        val FORM: MediaType = MultipartBody.FORM
    }
}
