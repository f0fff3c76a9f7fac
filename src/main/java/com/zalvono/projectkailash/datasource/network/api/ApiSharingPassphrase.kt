/*
 * Drives the Sharing.Passphrase API in two ways: switching sharing on or off for an album or a
 * folder, and updating a share identified by its passphrase. The public album and folder calls
 * both pass through one private helper, which sets the policy to album or folder and fills exactly
 * one of the two id fields. The update call collects permissions, an encrypted password and an
 * expiration into an optional field map. It then posts that map with the passphrase, which is
 * JSON-encoded.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.item.UpdatePermissionItem
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.datasource.network.vo.SetSharedVo
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiSharingPassphrase : BaseApi() {
    override val API_ID: String = "Sharing.Passphrase"
    override val API_VERSION: Int = 1

    private const val KEY_POLICY = "policy"
    private const val KEY_ALBUM_ID = "album_id"
    private const val KEY_FOLDER_ID = "folder_id"
    private const val KEY_ENABLED = "enabled"
    private const val KEY_PASSPHRASE = "passphrase"
    private const val KEY_PASSWORD = "password"
    /**
     * These two strings are the only policy values the helper receives, and getSetSharedResponse
     * compares against POLICY_FOLDER to choose its getApiName flag.
     */
    private const val POLICY_ALBUM = "album"
    private const val POLICY_FOLDER = "folder"
    private const val METHOD_GET = "get"
    private const val METHOD_SET_SHARED = "set_shared"
    private const val METHOD_GET_PERMISSION = "get_permission"
    private const val METHOD_UPDATE = "update"

    private interface SharingPassphraseRequests {
        // Set album shared
        // Set folder shared
        @FormUrlEncoded
        @POST("{path}")
        suspend fun setShared(
            @Path("path") path: String,
            @Field("api") ignoreApiString: String?,
            @Field("method") ignoreMethodString: String?,
            @Field("version") ignoreVersionInt: Int,
            @Field(KEY_POLICY) policy: String?, // album or folder
            @Field(KEY_ALBUM_ID) albumId: Long?,
            @Field(KEY_FOLDER_ID) folderId: Int?,
            @Field(KEY_ENABLED) enabled: Boolean
        ): Response<SetSharedVo>

        /**
         * The passphrase is the only required share field, and everything else arrives through the
         * field map.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun update(
            @Path("path") path: String,
            @Field("api") ignoreApiString: String?,
            @Field("method") ignoreMethodString: String?,
            @Field("version") ignoreVersionInt: Int,
            @Field(KEY_PASSPHRASE) passphrase: String,
            @FieldMap optionalParams: Map<String, String>
        ): Response<BaseVo>
    }

    /**
     * Set an album shared or not.
     */
    suspend fun getSetAlbumSharedResponse(
        connectionManager: ConnectionManager,
        albumId: Long,
        enabled: Boolean
    ): Response<SetSharedVo> {
        // The null folder id drops folder_id from the form, so only album_id identifies the
        // target.
        return getSetSharedResponse(
            connectionManager,
            POLICY_ALBUM,
            albumId,
            null,
            enabled
        )
    }

    /**
     * Set a domestic shared folder shared or not.
     */
    suspend fun getSetFolderSharedResponse(
        connectionManager: ConnectionManager,
        folderId: Int,
        enabled: Boolean
    ): Response<SetSharedVo> {
        // The null album id drops album_id, leaving folder_id as the only target field.
        return getSetSharedResponse(
            connectionManager,
            POLICY_FOLDER,
            null,
            folderId,
            enabled
        )
    }

    /**
     * Set an album/domestic shared folder shared or not.
     */
    private suspend fun getSetSharedResponse(
        connectionManager: ConnectionManager,
        policy: String,
        albumId: Long?,
        folderId: Int?,
        enabled: Boolean
    ): Response<SetSharedVo> {
        // The flag given to getApiName is true only for the folder policy, and getApiPathWithId
        // gets no flag here.
        return connectionManager.createApiService(SharingPassphraseRequests::class.java)
            .setShared(
                connectionManager.getApiPathWithId(API_ID),
                ApiName.getApiName(API_ID, policy == POLICY_FOLDER),
                METHOD_SET_SHARED,
                connectionManager.getApiAvailableVersion(this),
                policy,
                albumId,
                folderId,
                enabled
            )
    }

    /**
     * Each optional argument adds fields only when present: a non-empty permission list, a
     * non-null password and a non-null expiration. inTeamLib is passed straight to getApiName.
     */
    suspend fun getUpdatePermissionResponse(
        connectionManager: ConnectionManager,
        passphrase: String,
        permission: List<UpdatePermissionItem>?,
        password: String? = null,
        expiration: Long? = null,
        inTeamLib: Boolean
    ): Response<BaseVo> {
        val requests = connectionManager.createApiService(SharingPassphraseRequests::class.java)

        val optionalParams = HashMap<String, String>()
        if (permission?.isNotEmpty() == true) {
            // Unlike the folder-permission call, build() is called here with no argument.
            optionalParams.putAll(UpdateSharePermissionParamBuilder().permission(permission).build())
        }
        if (null != password) {
            // The password is sent encrypted
            optionalParams.putAll(connectionManager.getEncryptMap(listOf(KEY_PASSWORD to Gson().toJson(password))))
        }
        if (null != expiration) {
            // A separate builder produces the expiration fields, and putAll overwrites earlier
            // entries, so any key it shares with the permission fields takes the expiration
            // builder's value.
            optionalParams.putAll(UpdateSharePermissionParamBuilder().expiration(expiration).build())
        }

        // The passphrase is JSON-encoded, so a passphrase xyz is sent as "xyz" with its quotes.
        return requests.update(
            connectionManager.getApiPathWithId(API_ID),
            ApiName.getApiName(API_ID, inTeamLib),
            METHOD_UPDATE,
            connectionManager.getApiAvailableVersion(this),
            Gson().toJson(passphrase),
            optionalParams
        )
    }
}
