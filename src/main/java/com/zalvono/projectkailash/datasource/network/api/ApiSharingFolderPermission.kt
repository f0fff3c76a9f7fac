/*
 * Sends the form-encoded "update" request of the Sharing.FolderPermission API, which sets a
 * folder's privacy type and whether the setting also applies to subfolders. The connection manager
 * supplies the Retrofit service, path, API name, version and encryption. Non-empty permission
 * lists and a password are merged into one optional field map, which Retrofit sends alongside the
 * fixed fields.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.item.UpdatePermissionItem
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.ui.publicshare.SharingManager
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiSharingFolderPermission : BaseApi() {
    override val API_ID: String = "Sharing.FolderPermission"
    override val API_VERSION: Int = 1

    private const val KEY_FOLDER_ID = "folder_id"
    const val KEY_SET_TO_SUBFOLDER = "set_to_subfolder"
    private const val KEY_PRIVACY_TYPE = "privacy_type"
    private const val KEY_PASSWORD = "password"
    private const val METHOD_UPDATE = "update"

    /**
     * The {path} placeholder is filled from the path argument, and the api, method and version
     * fields sit in the form body beside the folder fields.
     */
    private interface SharingFolderPermissionRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun update(
            @Path("path") path: String,
            @Field("api") ignoreApiString: String?,
            @Field("method") ignoreMethodString: String?,
            @Field("version") ignoreVersionInt: Int,
            @Field(KEY_FOLDER_ID) folderId: Long,
            @Field(KEY_PRIVACY_TYPE) privacyType: String?,
            @Field(KEY_SET_TO_SUBFOLDER) setToSubfolder: Boolean,
            @FieldMap optionalParams: Map<String, String>
        ): Response<BaseVo>
    }

    /**
     * Permission and password are both optional: a null or empty permission list and a null
     * password add no fields, so only the fixed fields are sent.
     */
    suspend fun getUpdateResponse(
        connectionManager: ConnectionManager,
        folderId: Long,
        privacyType: SharingManager.PrivacyType,
        setToSubfolder: Boolean,
        permission: List<UpdatePermissionItem>? = null,
        password: String? = null
    ): Response<BaseVo> {
        val requests = connectionManager.createApiService(SharingFolderPermissionRequests::class.java)

        val optionalParams = HashMap<String, String>()
        // The safe call plus "== true" treats a null list the same as an empty one.
        if (permission?.isNotEmpty() == true) {
            optionalParams.putAll(UpdateSharePermissionParamBuilder().permission(permission).build(true))
        }
        if (null != password) {
            // The password is sent encrypted
            optionalParams.putAll(connectionManager.getEncryptMap(listOf(KEY_PASSWORD to Gson().toJson(password))))
        }

        // The enum's value string is sent as privacy_type, and optionalParams is expanded into one
        // form field per map entry.
        return requests.update(
            connectionManager.getApiPathWithId(API_ID, true),
            ApiName.getApiName(API_ID, true),
            METHOD_UPDATE,
            connectionManager.getApiAvailableVersion(this),
            folderId,
            privacyType.value,
            setToSubfolder,
            optionalParams
        )
    }
}
