/*
 * Holds the Upload.ConvertedFile API id, version 2, and the SUPPORT_LIST_CONVERT constant.
 */
package com.zalvono.projectkailash.datasource.api

object ApiUploadConvertedFile: BaseApi() {
    const val SUPPORT_LIST_CONVERT = 2

    override val API_ID = "Upload.ConvertedFile"
    override val API_VERSION = 2
}
