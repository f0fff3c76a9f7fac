/*
 * Wraps the PhotoRequest web API's list, create, update and delete operations as suspend
 * functions. Each one builds a Retrofit service through ConnectionManager and posts a form-encoded
 * request to the path that ConnectionManager resolves for API_ID. Callers assemble a
 * PhotoRequestParameter through its nested Builder, which can be seeded from a stored
 * PhotoRequestTable row, and build() fills in defaults before create or update reads the fields.
 * The version sent is whatever ConnectionManager reports for this object. Extension helpers
 * convert between bytes and megabytes and map the team-library flag to the space names the server
 * receives, while AvailableSpace ties each space choice to a string resource.
 */
package com.zalvono.projectkailash.datasource.network.api

import com.google.gson.Gson
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.database.entity.PhotoRequestTable
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.datasource.network.vo.PhotoRequestListVo
import com.zalvono.projectkailash.datasource.network.vo.PhotoRequestVo
import com.zalvono.projectkailash.util.getMB
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

object ApiPhotoRequest : BaseApi() {
    /**
     * API_ID is passed both to getApiPathWithId for the URL path and to ApiName.getApiName for the
     * api form field, so changing it moves both at once.
     */
    override val API_ID = "PhotoRequest"
    override val API_VERSION = 1
    private const val METHOD_CREATE = "create"
    private const val METHOD_LIST = "list"
    /**
     * These field names are used inside Retrofit annotations, and annotation arguments must be
     * compile-time constants, which is why they are const val.
     */
    private const val KEY_OFFSET = "offset"
    private const val KEY_LIMIT = "limit"
    private const val KEY_SORT_BY = "sort_by"
    private const val KEY_SORT_DIRECTION = "sort_direction"
    private const val KEY_SUBJECT = "subject"
    private const val KEY_DESCRIPTION = "description"
    private const val KEY_LIBRARY = "library"
    private const val KEY_FOLDER_HOME_PATH = "folder_home_path"
    private const val KEY_ALBUM_ID = "album_id"
    private const val KEY_ALBUM_PASSPHRASE = "album_passphrase"
    private const val KEY_FILE_SIZE_LIMIT = "filesize_limit"
    private const val KEY_EXPIRATION = "expiration"
    private const val METHOD_UPDATE = "update"
    private const val METHOD_DELETE = "delete"
    private const val KEY_PASSPHRASE = "passphrase"

    /**
     * Every endpoint posts to the same {path} and is told apart only by the api, method and
     * version fields, so each wrapper below must fill all three.
     */
    private interface PhotoRequestRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun list(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_OFFSET) offset: Int,
            @Field(KEY_LIMIT) limit: Int,
            @Field(KEY_SORT_BY) sortBy: String? = null,
            @Field(KEY_SORT_DIRECTION) sortByDirection: String? = null
        ): Response<PhotoRequestListVo>

        /**
         * albumId and albumPassphrase are nullable. Because build() sets at most one of them, the
         * other is null and is left out of the request.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun create(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_SUBJECT) subject: String,
            @Field(KEY_DESCRIPTION) description: String,
            @Field(KEY_LIBRARY) library: String,
            @Field(KEY_FOLDER_HOME_PATH) folderHomePath: String,
            @Field(KEY_ALBUM_ID) albumId: Long?,
            @Field(KEY_ALBUM_PASSPHRASE) albumPassphrase: String?,
            @Field(KEY_FILE_SIZE_LIMIT) fileSizeLimit: Long?,
            @Field(KEY_EXPIRATION) expiration: Long?
        ): Response<PhotoRequestVo>

        /**
         * Takes the same body fields as create plus a passphrase field. The response is parsed
         * only as BaseVo.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun update(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_PASSPHRASE) passphrase: String,
            @Field(KEY_SUBJECT) subject: String,
            @Field(KEY_DESCRIPTION) description: String,
            @Field(KEY_LIBRARY) library: String,
            @Field(KEY_FOLDER_HOME_PATH) folderHomePath: String,
            @Field(KEY_ALBUM_ID) albumId: Long?,
            @Field(KEY_ALBUM_PASSPHRASE) albumPassphrase: String?,
            @Field(KEY_FILE_SIZE_LIMIT) fileSizeLimit: Long?,
            @Field(KEY_EXPIRATION) expiration: Long?
        ): Response<BaseVo>

        /**
         * The passphrase field carries whatever string the wrapper supplies, which is a JSON array
         * in delete below.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun delete(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_PASSPHRASE) passphrase: String
        ): Response<BaseVo>
    }

    /**
     * Pages are a fixed 1000 items, newest modify_time first. A caller fetching the second page
     * passes offset 1000. A new service instance is created on every call.
     */
    suspend fun list(
        connectionManager: ConnectionManager,
        offset: Int
    ): Response<PhotoRequestListVo> {
        return connectionManager.createApiService(PhotoRequestRequests::class.java).list(
            path = connectionManager.getApiPathWithId(API_ID),
            api = ApiName.getApiName(API_ID),
            method = METHOD_LIST,
            version = connectionManager.getApiAvailableVersion(this),
            offset = offset,
            limit = 1000,
            sortBy = "modify_time",
            sortByDirection = "desc"
        )
    }

    /**
     * Subject and description go through Gson, so a subject of Trip is sent as the quoted JSON
     * string "Trip". The folder path and album passphrase are sent as they are.
     */
    suspend fun create(
        connectionManager: ConnectionManager,
        param: PhotoRequestParameter
    ): Response<PhotoRequestVo> {
        val gson = Gson()
        return connectionManager.createApiService(PhotoRequestRequests::class.java).create(
            path = connectionManager.getApiPathWithId(API_ID),
            api = ApiName.getApiName(API_ID),
            method = METHOD_CREATE,
            version = connectionManager.getApiAvailableVersion(this),
            subject = gson.toJson(param.subject),
            description = gson.toJson(param.description),
            library = param.inTeamLib.isTeamLibToString(),
            folderHomePath = param.folderHomePath,
            albumId = param.albumId,
            albumPassphrase = param.albumPassphrase,
            fileSizeLimit = param.fileSizeLimit,
            expiration = param.expiration
        )
    }

    /**
     * Unlike create, this also JSON-encodes folderHomePath. albumPassphrase is encoded through
     * let, so a null passphrase stays null and is left out of the form.
     */
    suspend fun update(
        connectionManager: ConnectionManager,
        passphrase: String,
        param: PhotoRequestParameter,
    ): Response<BaseVo> {
        val gson = Gson()
        return connectionManager.createApiService(PhotoRequestRequests::class.java).update(
            path = connectionManager.getApiPathWithId(API_ID),
            api = ApiName.getApiName(API_ID),
            method = METHOD_UPDATE,
            version = connectionManager.getApiAvailableVersion(this),
            passphrase = passphrase,
            subject = gson.toJson(param.subject),
            description = gson.toJson(param.description),
            library = param.inTeamLib.isTeamLibToString(),
            folderHomePath = gson.toJson(param.folderHomePath),
            albumId = param.albumId,
            albumPassphrase = param.albumPassphrase?.let{ gson.toJson(it) },
            fileSizeLimit = param.fileSizeLimit,
            expiration = param.expiration
        )
    }

    /**
     * The whole array is serialised as one JSON array, for example arrayOf("a", "b") becomes
     * ["a","b"], so several requests can be named in one call. An empty array sends [].
     */
    suspend fun delete(
        connectionManager: ConnectionManager,
        passphrase: Array<String>,
    ): Response<BaseVo> {
        val gson = Gson()
        return connectionManager.createApiService(PhotoRequestRequests::class.java).delete(
            path = connectionManager.getApiPathWithId(API_ID),
            api = ApiName.getApiName(API_ID),
            method = METHOD_DELETE,
            version = connectionManager.getApiAvailableVersion(this),
            passphrase = gson.toJson(passphrase)
        )
    }

    /**
     * Converts the boolean from PhotoRequestParameter.inTeamLib into the library value sent by
     * create and update.
     */
    fun Boolean.isTeamLibToString(): String {
        return if (this) {
            "shared_space"
        } else {
            "personal_space"
        }
    }

     /**
      * Null gives 0. Otherwise the value is divided by getMB(1) using integer division, so any
      * remainder smaller than getMB(1) is dropped.
      */
     fun Long?.byteToMB(): Long {
        return if (this == null) {
            0L
        } else this / getMB(1)
     }

    /**
     * Null gives 0. Otherwise the value is multiplied by getMB(1), the inverse of byteToMB apart
     * from the remainder that byteToMB drops.
     */
    fun Long?.mbToByte(): Long {
        return if (this == null) {
            0L
        } else {
            this * getMB(1)
        }
    }

    /**
     * The constructor is private and the setters are private, so only the nested Builder's build()
     * can create an instance and fill it. Once built, its values cannot be changed from outside.
     */
    class PhotoRequestParameter private constructor() {
        var subject: String = ""
            private set
        var description: String = ""
            private set
        var folderHomePath: String = ""
            private set
        /**
         * build() assigns albumId only when no album passphrase was given, so at most one of
         * albumId and albumPassphrase is non-null.
         */
        var albumId: Long? = null
            private set
        var albumPassphrase: String? = null
            private set
        /**
         * build() maps an unset limit or expiration to 0, so these two fields are never null and
         * are always sent.
         */
        var fileSizeLimit: Long = 0L
            private set
        var expiration: Long = 0L
            private set
        var inTeamLib: Boolean = false
            private set

        /**
         * Keeps every field nullable so that unset can be told apart from set. folderId,
         * albumName, isAlbumValid and isFolderValid are held for callers and are not read by
         * build().
         */
        class Builder {
            private var subject: String? = null
            private var description: String? = null
            private var folderId: Long? = null
            private var folderHomePath: String? = null
            private var albumId: Long? = null
            private var albumPassphrase: String? = null
            private var fileSizeLimit: Long? = null
            private var expiration: Long? = null
            /**
             * UNKNOWN remains until an inTeamLib overload is called. build() treats every value
             * except TEAM as personal.
             */
            private var space: AvailableSpace = AvailableSpace.UNKNOWN
            var albumName: String? = null
                private set
            /**
             * Reset to true whenever albumId or albumPassphrase is assigned, so a caller has to
             * mark an album invalid again after changing it.
             */
            var isAlbumValid: Boolean = true
                private set
            var isFolderValid: Boolean = true
                private set

            fun subject(value: String): Builder {
                // The subject is trimmed on entry, so build() and getEscapedSubject() both see the
                // trimmed text.
                subject = value.trim()
                return this
            }

            fun description(value: String): Builder {
                description = value
                return this
            }

            fun folderId(value: Long?): Builder {
                folderId = value
                return this
            }

            fun folderHomePath(value: String): Builder {
                folderHomePath = value
                return this
            }

            fun albumId(value: Long): Builder {
                albumId = value
                isAlbumValid = true
                return this
            }

            fun albumPassphrase(value: String?): Builder {
                albumPassphrase = value
                isAlbumValid = true
                return this
            }

            fun albumName(value: String?): Builder {
                albumName = value
                return this
            }

            fun fileSizeLimit(value: Long): Builder {
                fileSizeLimit = value
                return this
            }

            fun expiration(value: Long): Builder {
                expiration = value
                return this
            }

            /**
             * This Boolean overload only ever selects TEAM or PERSONAL, never UNKNOWN.
             */
            fun inTeamLib(value: Boolean): Builder {
                space = if (value) {
                    AvailableSpace.TEAM
                } else {
                    AvailableSpace.PERSONAL
                }
                return this
            }

            fun inTeamLib(value: AvailableSpace): Builder {
                space = value
                return this
            }

            fun isFolderValid(value: Boolean): Builder {
                isFolderValid = value
                return this
            }

            fun isAlbumValid(value: Boolean): Builder {
                isAlbumValid = value
                return this
            }

            fun getSubject(): String? {
                return subject
            }

            fun getDescription(): String? {
                return description
            }

            fun getFolderId(): Long? {
                return folderId
            }

            fun getFolderHomePath(): String? {
                return folderHomePath
            }

            fun getAlbumId(): Long? {
                return albumId
            }

            fun getAlbumPassphrase(): String? {
                return albumPassphrase
            }

            fun getFileSizeLimit(): Long? {
                return fileSizeLimit
            }

            fun getExpiration(): Long? {
                return expiration
            }

            fun getSpace(): AvailableSpace {
                return space
            }

            fun getEscapedSubject(): String {
                return subject?.replace("^\\s|^\\.|\\.|[/.\\\\]|^@(?:database|eaDir|tmp|sharebin)$|^#(?:recycle|snapshot)".toRegex(), "_") ?: ""
            }

            /**
             * Null text fields become empty strings. An empty or null folder path falls back to a
             * path derived from the subject, so a subject of My.Trip gives /PhotoRequest/My_Trip,
             * and an empty subject gives /PhotoRequest/.
             */
            fun build(): PhotoRequestParameter {
                val param = PhotoRequestParameter()
                param.subject = subject ?: ""
                param.description = description ?: ""
                param.folderHomePath = if (!folderHomePath.isNullOrEmpty()) {
                    requireNotNull(folderHomePath)
                } else {
                    // use subject as path
                    "/PhotoRequest/${getEscapedSubject()}"
                }
                // A non-empty album passphrase takes precedence, and in that case albumId is left
                // null even when the builder holds one.
                if (!albumPassphrase.isNullOrEmpty()) {
                    param.albumPassphrase = albumPassphrase
                } else {
                    param.albumId = albumId
                }
                param.fileSizeLimit = fileSizeLimit ?: 0L
                param.expiration = expiration ?: 0L
                // Only TEAM maps to true, so a builder whose space is still UNKNOWN produces a
                // personal-library request.
                param.inTeamLib = space == AvailableSpace.TEAM
                return param
            }

            companion object {
                /**
                 * A null row returns a builder with only the default values. Otherwise every
                 * setter is chained from the row's values, and isAlbumValid ends as true because
                 * albumId and albumPassphrase both reset it.
                 */
                fun fromPhotoRequestTable(photoRequest: PhotoRequestTable?): Builder {
                    return Builder().apply {
                        if (photoRequest == null) {
                            return@apply
                        }
                        subject(photoRequest.subject)
                            .description(photoRequest.description)
                            .folderHomePath(photoRequest.folderHomePath)
                            .albumId(photoRequest.albumId)
                            .albumName(photoRequest.albumName)
                            .albumPassphrase(photoRequest.albumPassphrase)
                            .fileSizeLimit(photoRequest.fileSizeLimit)
                            .expiration(photoRequest.expiration)
                            .inTeamLib(photoRequest.inTeamLib)
                            .isFolderValid(photoRequest.isFolderValid)
                    }
                }
            }

            /**
             * Compares the field values one by one, including folderId and isFolderValid, so
             * callers can check whether edits changed the builder. albumName and isAlbumValid are
             * not compared.
             */
            override fun equals(other: Any?): Boolean {
                if (other is Builder) {
                    return subject == other.subject &&
                            description == other.description &&
                            folderId == other.folderId &&
                            folderHomePath == other.folderHomePath &&
                            albumId == other.albumId &&
                            albumPassphrase == other.albumPassphrase &&
                            fileSizeLimit == other.fileSizeLimit &&
                            expiration == other.expiration &&
                            space == other.space &&
                            isFolderValid == other.isFolderValid
                }
                return false
            }

            /**
             * Combines the fields with the usual multiplier of 31. Each null contributes 0, and
             * the booleans and the enum use their own hashCode.
             */
            override fun hashCode(): Int {
                var result = subject?.hashCode() ?: 0
                result = 31 * result + (description?.hashCode() ?: 0)
                result = 31 * result + (folderId?.hashCode() ?: 0)
                result = 31 * result + (folderHomePath?.hashCode() ?: 0)
                result = 31 * result + (albumId?.hashCode() ?: 0)
                result = 31 * result + (albumPassphrase?.hashCode() ?: 0)
                result = 31 * result + (fileSizeLimit?.hashCode() ?: 0)
                result = 31 * result + (expiration?.hashCode() ?: 0)
                result = 31 * result + (space.hashCode())
                result = 31 * result + (albumName?.hashCode() ?: 0)
                result = 31 * result + (isFolderValid.hashCode())
                result = 31 * result + (isAlbumValid.hashCode())
                return result
            }
        }
    }

    /**
     * strRes is the string resource used to label each space. UNKNOWN carries 0 because it has no
     * label resource.
     */
    enum class AvailableSpace(val strRes: Int) {
        PERSONAL(R.string.personal_space),
        TEAM(R.string.team_space),
        UNKNOWN(0)
    }
}
