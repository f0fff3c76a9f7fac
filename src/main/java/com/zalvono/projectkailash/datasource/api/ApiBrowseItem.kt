/*
 * Builds and sends Browse.Item form POST requests over Retrofit to list, fetch and update photo
 * items. Public entry points fill one of the parameter builders and hand the resulting map to a
 * private helper (getListResponse, getGetResponse or getSetResponse). That helper creates a
 * service from the ConnectionManager, resolves the API path, name and version, and JSON-encodes
 * the additional-field list and the id list with the shared Gson. ListType ties each list flavour
 * to a page limit and a set of additional fields, and several sets drop "rating" when the
 * connection lacks rating support. GetParamBuilder is Serializable and can also render its
 * parameters as a query-string fragment.
 */
package com.zalvono.projectkailash.datasource.api

import com.google.gson.Gson
import com.zalvono.projectkailash.datasource.ConnectionManager
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.items.AlbumItem
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.datasource.vo.ImageListVo
import com.zalvono.projectkailash.util.Utils
import java.io.Serializable
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

@Suppress("unused", "PrivatePropertyName")
object ApiBrowseItem : BaseApi() {
    /**
     * Backing value for API_ID, which keys the path lookup in getApiPathWithId and the name lookup
     * in ApiName.getApiName.
     */
    private val apiIdValue = "Browse.Item"
    /**
     * Exposed as API_VERSION, but requests send whatever
     * connectionManager.getApiAvailableVersion(this) returns rather than this constant directly.
     */
    private val apiVersionValue = 2

    const val TYPE_PHOTO = "photo"
    /**
     * Used as a list filter through ListParamBuilder.type, which JSON-encodes it, so the field is
     * sent with its quotes included.
     */
    private const val TYPE_VIDEO = "video"

    const val TYPE_LIVE = "live"

    const val TYPE_360 = "360"

    private const val METHOD_LIST = "list"
    private const val METHOD_GET = "get"
    private const val METHOD_SET = "set"

    private const val KEY_GEOCODING_ID = "geocoding_id"
    private const val KEY_ALBUM_ID = "album_id"
    private const val KEY_FOLDER_ID = "folder_id"
    private const val KEY_TYPE = "type"
    private const val KEY_GENERAL_TAG_ID = "general_tag_id"
    private const val KEY_PERSON_ID = "person_id"

    private const val KEY_PASSPHRASE = "passphrase"

    private const val KEY_SORT_BY = "sort_by"
    private const val KEY_SORT_DIRECTION = "sort_direction"

    private const val KEY_TIME = "time"
    private const val KEY_SHIFT_TIME = "shift_time"
    private const val KEY_DESCRIPTION = "description"
    private const val KEY_ROTATE_ACTION = "rotate_action"
    private const val KEY_RATING = "rating"

    private const val KEY_OFFSET = "offset"
    private const val KEY_LIMIT = "limit"
    /**
     * Page size for ListType.COVER, so a cover request asks for at most four items starting at
     * offset 0.
     */
    private const val LIST_COVER_LIMIT = 4

    private const val KEY_GEOCODING_ACCEPT_LANGUAGE = "geocoding_accept_language"
    private const val KEY_ADDITIONAL = "additional"
    private const val KEY_ID = "id"
    private const val KEY_ADDRESS = "address"
    private const val KEY_TAG = "tag"
    private const val KEY_TARGET_ID = "target_folder_id"
    private const val KEY_ACTION = "action"

    /*** additional ***/
    private const val ADDITIONAL_RATING = "rating"

    /**
     * Fields requested for the lightbox get call; it is the only set here that asks for "person".
     * The rating entry is removed by getImageItemInfoAdditional when unsupported.
     */
    private val IMAGE_ITEM_INFO_ADDITIONAL = arrayOf(
        "description",
        "exif",
        "resolution",
        "orientation",
        "address",
        "gps",
        "geocoding_id",
        "thumbnail",
        "tag",
        "video_meta",
        "person",
        "folder",
        ADDITIONAL_RATING
    )

    /**
     * Used by ListType.FULL. It matches the lightbox set except that "mobile_cache_mtime" replaces
     * "person".
     */
    private val TIMELINE_FULL_ADDITIONAL = arrayOf(
        "description",
        "exif",
        "resolution",
        "orientation",
        "address",
        "gps",
        "geocoding_id",
        "thumbnail",
        "tag",
        "video_meta",
        "mobile_cache_mtime",
        "folder",
        ADDITIONAL_RATING
    )

    /**
     * Lighter set for timeline paging. It holds no rating entry, so it is sent unchanged whatever
     * the server's rating support.
     */
    private val TIMELINE_LIST_ADDITIONAL = arrayOf(
        "address",
        "geocoding_id",
        "thumbnail",
        "video_meta",
        "mobile_cache_mtime",
        "gps"
    )

    /**
     * Used by ListType.NORMAL_ALBUM and adds "provider_user_id" on top of the full timeline
     * fields.
     */
    private val NORMAL_ALBUM_ITEM_ADDITIONAL = arrayOf(
        "description",
        "exif",
        "resolution",
        "orientation",
        "address",
        "gps",
        "geocoding_id",
        "thumbnail",
        "tag",
        "video_meta",
        "mobile_cache_mtime",
        "folder",
        "provider_user_id",
        ADDITIONAL_RATING
    )

    private val THUMBNAIL_ADDITIONAL = arrayOf(
        "thumbnail"
    )

    /**
     * Shared encoder for the additional arrays, id lists and GetParamBuilder.composedUrl; the
     * builders' build methods create their own instances instead.
     */
    private val gson = Gson()

    /*** Interface ***/
    @Suppress("unused")
    private interface BrowseItemApiRequests {
        // Each call posts form fields to the path substituted into {path}; offset and limit page
        // the result, and the FieldMap merges in the optional filters from ListParamBuilder.
        @FormUrlEncoded
        @POST("{path}")
        suspend fun list(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(ApiBrowseItem.KEY_OFFSET) offset: Int,
            @Field(ApiBrowseItem.KEY_LIMIT) limit: Int,
            @Field(ApiBrowseItem.KEY_GEOCODING_ACCEPT_LANGUAGE) acceptLanguage: String,
            @Field(ApiBrowseItem.KEY_ADDITIONAL) additional: String,
            @FieldMap builder: Map<String, String>
        ): Response<ImageListVo>

        // The ids go in the "id" field as a JSON array string such as "[12,34]".
        @FormUrlEncoded
        @POST("{path}")
        suspend fun get(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(ApiBrowseItem.KEY_GEOCODING_ACCEPT_LANGUAGE) acceptLanguage: String,
            @Field(ApiBrowseItem.KEY_ADDITIONAL) additional: String,
            @Field(ApiBrowseItem.KEY_ID) imageIds: String,
            @FieldMap builder: Map<String, String>
        ): Response<ImageListVo>

        // Carries only ids plus the SetParamBuilder map, so the values to change come entirely
        // from that map.
        @FormUrlEncoded
        @POST("{path}")
        suspend fun set(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(ApiBrowseItem.KEY_ID) imageIds: String,
            @FieldMap builder: Map<String, String>
        ): Response<BaseVo>

        // Move and copy share an identical field layout; the method string passed by the caller is
        // what distinguishes the operation on the wire.
        @FormUrlEncoded
        @POST("{path}")
        suspend fun move(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(ApiBrowseItem.KEY_ID) idList: String,
            @Field(ApiBrowseItem.KEY_TARGET_ID) target_id: Long,
            @Field(ApiBrowseItem.KEY_ACTION) action: String
        ): Response<BaseVo>

        @FormUrlEncoded
        @POST("{path}")
        suspend fun copy(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(ApiBrowseItem.KEY_ID) idList: String,
            @Field(ApiBrowseItem.KEY_TARGET_ID) target_id: Long,
            @Field(ApiBrowseItem.KEY_ACTION) action: String
        ): Response<BaseVo>

        // Sends the id list and tag list as single string fields.
        @FormUrlEncoded
        @POST("{path}")
        suspend fun tagOperation(
            @Path("path") path: String,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(ApiBrowseItem.KEY_ID) idList: String,
            @Field(ApiBrowseItem.KEY_TAG) tagList: String
        ): Response<BaseVo>
    }

    override val API_ID: String
        get() = apiIdValue

    override val API_VERSION: Int
        get() = apiVersionValue

    /**
     * The limit is the page size sent with each list request: 1000 for the three full listings and
     * LIST_COVER_LIMIT for COVER.
     */
    enum class ListType(val limit: Int) {
        FULL(1000),
        TIMELINE(1000),
        NORMAL_ALBUM(1000),
        COVER(LIST_COVER_LIMIT);

        /**
         * Resolved per call because three of the branches depend on the connection; for example,
         * FULL on a server without rating support yields 12 of its 13 fields.
         */
        fun getAdditional(connectionManager: ConnectionManager): Array<String> {
            return when (this) {
                FULL -> getTimelineFullAdditional(connectionManager)
                TIMELINE -> TIMELINE_LIST_ADDITIONAL
                NORMAL_ALBUM -> getNormalAlbumItemAdditional(connectionManager)
                COVER -> getTHUMBNAIL_ADDITIONAL()
            }
        }
    }

    /**
     * The timeline sends no filter parameters, so the builder yields an empty map.
     */
    suspend fun getListTimelineResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        inTeamLib: Boolean
    ): Response<ImageListVo> {
        val builder = ListParamBuilder().build()
        return getListResponse(connectionManager, offset, ListType.TIMELINE, builder, inTeamLib)
    }

    suspend fun getListNormalAlbumResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        albumId: Long,
        sortBy: SortingManager.SortBy,
        sortDirection: SortingManager.SortDirection
    ): Response<ImageListVo> {
        // Album listing filters by album id and adds the sort key and direction, all inside the
        // FieldMap.
        val builder = ListParamBuilder()
            .albumId(albumId)
            .sortBy(sortBy)
            .sortDirection(sortDirection)
            .build()
        return getListResponse(connectionManager, offset, ListType.NORMAL_ALBUM, builder, false)
    }

    //Shared with me
    suspend fun getListSharedWithMeAlbumResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        passphrase: String,
        sortBy: SortingManager.SortBy,
        sortDirection: SortingManager.SortDirection
    ): Response<ImageListVo> {
        // Shared-with-me albums are addressed by passphrase instead of album id but reuse the
        // NORMAL_ALBUM field set and limit, and they never query the team library.
        val builder = ListParamBuilder()
            .passphrase(passphrase)
            .sortBy(sortBy)
            .sortDirection(sortDirection)
            .build()
        return getListResponse(connectionManager, offset, ListType.NORMAL_ALBUM, builder, false)
    }

    suspend fun getListGeoAlbumResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        geocodingId: Long,
        inTeamLib: Boolean
    ): Response<ImageListVo> {
        // Geo albums use the FULL field set, filtered only by geocoding id.
        val builder = ListParamBuilder().geocodingId(geocodingId).build()
        return getListResponse(connectionManager, offset, ListType.FULL, builder, inTeamLib)
    }

    suspend fun getListFolderResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        folderId: Long,
        inTeamLib: Boolean,
        sortBy: SortingManager.SortBy,
        sortDirection: SortingManager.SortDirection
    ): Response<ImageListVo> {
        val builder = ListParamBuilder()
            .folderId(folderId)
            .sortBy(sortBy)
            .sortDirection(sortDirection)
            .build()
        return getListResponse(connectionManager, offset, ListType.FULL, builder, inTeamLib)
    }

    suspend fun getListVideoAlbumCoverResponse(
        connectionManager: ConnectionManager,
        inTeamLib: Boolean
    ): Response<ImageListVo> {
        // Offset is fixed at 0 and ListType.COVER caps the result at four items, so this returns a
        // small preview of video items.
        val builder = ListParamBuilder().type(TYPE_VIDEO).build()
        return getListResponse(connectionManager, 0, ListType.COVER, builder, inTeamLib)
    }

    suspend fun getListVideoAlbumResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        inTeamLib: Boolean
    ): Response<ImageListVo> {
        val builder = ListParamBuilder().type(TYPE_VIDEO).build()
        return getListResponse(connectionManager, offset, ListType.FULL, builder, inTeamLib)
    }

    suspend fun getListGeneralTagAlbumResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        generalTagId: Long,
        inTeamLib: Boolean
    ): Response<ImageListVo> {
        val builder = ListParamBuilder().generalTagId(generalTagId).build()
        return getListResponse(connectionManager, offset, ListType.FULL, builder, inTeamLib)
    }

    suspend fun getListPersonAlbumResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        personId: Long,
        inTeamLib: Boolean
    ): Response<ImageListVo> {
        val builder = ListParamBuilder().personId(personId).build()
        return getListResponse(connectionManager, offset, ListType.FULL, builder, inTeamLib)
    }

    /**
     * Shared list path. For example, TIMELINE with offset 1000 asks for items 1000 to 1999. The
     * `!!` makes the call throw NullPointerException if no API path is known for API_ID.
     */
    private suspend fun getListResponse(
        connectionManager: ConnectionManager,
        offset: Int,
        listType: ListType,
        builder: Map<String, String>,
        inTeamLib: Boolean
    ): Response<ImageListVo> {
        val apiService = connectionManager.createApiService(BrowseItemApiRequests::class.java)
        // Resolved before the request so rating support is read from the same connection that
        // sends it.
        val additional = listType.getAdditional(connectionManager)

        return apiService.list(
            connectionManager.getApiPathWithId(API_ID)!!,
            ApiName.getApiName(API_ID, inTeamLib),
            METHOD_LIST,
            connectionManager.getApiAvailableVersion(this),
            offset,
            listType.limit,
            Utils.getCurrentAcceptLang(connectionManager.context),
            gson.toJson(additional),
            builder
        )
    }

    /**
     * Asks only for the "address" field and passes no extra parameters.
     */
    suspend fun getImageAddressResponse(
        connectionManager: ConnectionManager,
        idList: List<Long>,
        inTeamLib: Boolean
    ): Response<ImageListVo> {
        return getGetResponse(
            connectionManager,
            idList,
            inTeamLib,
            arrayOf("address"),
            emptyMap()
        )
    }

    suspend fun getLightboxInfoResponse(
        connectionManager: ConnectionManager,
        idList: List<Long>,
        inTeamLib: Boolean,
        getParamBuilder: GetParamBuilder?
    ): Response<ImageListVo> {
        // The lightbox field set is filtered by rating support; a null getParamBuilder falls back
        // to an empty map, so only ids and base fields are sent.
        val additional = getImageItemInfoAdditional(connectionManager)
        return getGetResponse(
            connectionManager,
            idList,
            inTeamLib,
            additional,
            getParamBuilder?.build() ?: emptyMap()
        )
    }

    private suspend fun getGetResponse(
        connectionManager: ConnectionManager,
        imageIds: List<Long>,
        inTeamLib: Boolean,
        additional: Array<String>,
        builder: Map<String, String>
    ): Response<ImageListVo> {
        // The ids are JSON-encoded as one string, so a list of 5 and 9 is sent as "[5,9]".
        val apiService = connectionManager.createApiService(BrowseItemApiRequests::class.java)
        return apiService.get(
            connectionManager.getApiPathWithId(API_ID)!!,
            ApiName.getApiName(API_ID, inTeamLib),
            METHOD_GET,
            connectionManager.getApiAvailableVersion(this),
            Utils.getCurrentAcceptLang(connectionManager.context),
            gson.toJson(additional),
            gson.toJson(imageIds),
            builder
        )
    }

    /**
     * Rating is the only set parameter wired up here, and it is sent as plain decimal text, so 4
     * becomes "4".
     */
    suspend fun getSetPhotoRatingResponse(
        connectionManager: ConnectionManager,
        idList: List<Long>,
        rating: Int,
        inTeamLib: Boolean
    ): Response<BaseVo> {
        return getSetResponse(
            connectionManager,
            idList,
            SetParamBuilder().rating(rating).build(),
            inTeamLib
        )
    }

    private suspend fun getSetResponse(
        connectionManager: ConnectionManager,
        idList: List<Long>,
        builder: Map<String, String>,
        inTeamLib: Boolean
    ): Response<BaseVo> {
        // Mirrors getGetResponse but uses the set method and returns a BaseVo, with no additional
        // fields or language.
        val apiService = connectionManager.createApiService(BrowseItemApiRequests::class.java)
        return apiService.set(
            connectionManager.getApiPathWithId(API_ID)!!,
            ApiName.getApiName(API_ID, inTeamLib),
            METHOD_SET,
            connectionManager.getApiAvailableVersion(this),
            gson.toJson(idList),
            builder
        )
    }

    // The rating field is only requested from servers that support rating
    private fun getImageItemInfoAdditional(connectionManager: ConnectionManager): Array<String> {
        // Keeps every entry except "rating", which survives only when
        // connectionManager.isSupportRating is true.
        return IMAGE_ITEM_INFO_ADDITIONAL.filter { it != ADDITIONAL_RATING || connectionManager.isSupportRating }
            .toTypedArray()
    }

    /**
     * Public so callers outside ListType can get the same FULL field set; it uses the same rating
     * filter as above.
     */
    fun getTimelineFullAdditional(connectionManager: ConnectionManager): Array<String> {
        return TIMELINE_FULL_ADDITIONAL.filter {
            it != ADDITIONAL_RATING || connectionManager.isSupportRating
        }.toTypedArray()
    }

    private fun getNormalAlbumItemAdditional(connectionManager: ConnectionManager): Array<String> {
        return NORMAL_ALBUM_ITEM_ADDITIONAL.filter {
            it != ADDITIONAL_RATING || connectionManager.isSupportRating
        }.toTypedArray()
    }

    /**
     * Returns the shared array instance itself, not a filtered copy like the other getters.
     */
    fun getTHUMBNAIL_ADDITIONAL(): Array<String> {
        return THUMBNAIL_ADDITIONAL
    }

    //Default listParamBuilder is for Timeline
    private data class ListParamBuilder(
        private var geocodingId: Long? = null,
        private var albumId: Long? = null,
        private var folderId: Long? = null,
        private var type: String? = null,
        private var generalTagId: Long? = null,
        private var personId: Long? = null,
        private var passphrase: String? = null,
        private var sortBy: String? = null,
        private var sortDirection: String? = null
    ) {

        fun geocodingId(geocodingId: Long): ListParamBuilder {
            this.geocodingId = geocodingId
            return this
        }

        fun albumId(albumId: Long): ListParamBuilder {
            this.albumId = albumId
            return this
        }

        fun folderId(folderId: Long): ListParamBuilder {
            this.folderId = folderId
            return this
        }

        fun type(type: String): ListParamBuilder {
            this.type = type
            return this
        }

        fun generalTagId(generalTagId: Long): ListParamBuilder {
            this.generalTagId = generalTagId
            return this
        }

        fun personId(personId: Long): ListParamBuilder {
            this.personId = personId
            return this
        }

        fun passphrase(passphrase: String): ListParamBuilder {
            this.passphrase = passphrase
            return this
        }

        /**
         * Stores the enum's key string, which build then JSON-quotes.
         */
        fun sortBy(sortBy: SortingManager.SortBy): ListParamBuilder {
            this.sortBy = sortBy.key
            return this
        }

        fun sortDirection(sortDirection: SortingManager.SortDirection): ListParamBuilder {
            this.sortDirection = sortDirection.key
            return this
        }

        /**
         * Emits only the fields that were set, so a default builder gives an empty map. Long ids
         * are sent as plain decimal text, while string values are JSON-encoded; type "video"
         * becomes "\"video\"" with quotes.
         */
        fun build(): Map<String, String> {
            val gson = Gson()
            val builder = hashMapOf<String, String>()
            geocodingId?.let { builder[KEY_GEOCODING_ID] = it.toString() }
            albumId?.let { builder[KEY_ALBUM_ID] = it.toString() }
            folderId?.let { builder[KEY_FOLDER_ID] = it.toString() }
            type?.let { builder[KEY_TYPE] = gson.toJson(it) }
            generalTagId?.let { builder[KEY_GENERAL_TAG_ID] = it.toString() }
            personId?.let { builder[KEY_PERSON_ID] = it.toString() }
            passphrase?.let { builder[KEY_PASSPHRASE] = gson.toJson(it) }
            sortBy?.let { builder[KEY_SORT_BY] = gson.toJson(it) }
            sortDirection?.let { builder[KEY_SORT_DIRECTION] = gson.toJson(it) }

            return builder
        }
    }

    private data class SetParamBuilder(
        private var time: Long? = null,
        private var shiftTime: Long? = null,
        private var description: String? = null,
        private var rotateAction: String? = null,
        private var rating: Int? = null
    ) {
        fun time(time: Long): SetParamBuilder {
            this.time = time
            return this
        }

        fun shiftTime(shiftTime: Long): SetParamBuilder {
            this.shiftTime = shiftTime
            return this
        }

        fun description(description: String): SetParamBuilder {
            this.description = description
            return this
        }

        fun rotateAction(rotateAction: String): SetParamBuilder {
            this.rotateAction = rotateAction
            return this
        }

        fun rating(rating: Int): SetParamBuilder {
            this.rating = rating
            return this
        }

        /**
         * Same convention as ListParamBuilder: numbers are sent raw and strings JSON-quoted; unset
         * fields are left out entirely.
         */
        fun build(): Map<String, String> {
            val gson = Gson()
            val builder = hashMapOf<String, String>()
            time?.let { builder[KEY_TIME] = it.toString() }
            shiftTime?.let { builder[KEY_SHIFT_TIME] = it.toString() }
            description?.let { builder[KEY_DESCRIPTION] = gson.toJson(it) }
            rotateAction?.let { builder[KEY_ROTATE_ACTION] = gson.toJson(it) }
            rating?.let { builder[KEY_RATING] = it.toString() }

            return builder
        }
    }

    /**
     * Public mutable fields let callers set values directly as well as through the chained
     * setters.
     */
    data class GetParamBuilder(
        var passphrase: String? = null,
        var albumId: Long? = null
    ) : Serializable {
        fun passphrase(passphrase: String): GetParamBuilder {
            this.passphrase = passphrase
            return this
        }

        fun albumId(albumId: Long): GetParamBuilder {
            this.albumId = albumId
            return this
        }

        /**
         * Unlike composedUrl, this map can hold both passphrase and album id at once if both are
         * set.
         */
        fun build(): Map<String, String> {
            val builder = hashMapOf<String, String>()
            val gson = Gson()

            passphrase?.let { builder[KEY_PASSPHRASE] = gson.toJson(it) }
            albumId?.let { builder[KEY_ALBUM_ID] = it.toString() }

            return builder
        }

        /**
         * Renders a query fragment in which a non-empty passphrase wins over the album id. With
         * albumId 42 and no passphrase the result is "&album_id=42"; with both empty it is "". The
         * passphrase is JSON-quoted, not URL-encoded.
         */
        val composedUrl: String get() {
            val builder = StringBuilder()

            // The local copy lets the compiler smart-cast the mutable property after the
            // null-or-empty check.
            val passphrase = passphrase
            if (!passphrase.isNullOrEmpty()) {
                builder.append("&passphrase=").append(gson.toJson(passphrase))
            } else {
                albumId?.let { builder.append("&album_id=").append(it) }
            }

            return builder.toString()
        }

        companion object {
            /**
             * A null item gives an empty builder. Shared-with-me items contribute only their
             * passphrase, and none at all when it is null; other items contribute their id as the
             * album id.
             */
            fun fromAlbumItem(albumItem: AlbumItem?): GetParamBuilder {
                val builder = GetParamBuilder()
                albumItem?.let {
                    if (it.isSharedWithMe) {
                        it.passphrase?.let { passphrase -> builder.passphrase(passphrase) }
                    } else {
                        builder.albumId(it.id)
                    }
                }
                return builder
            }
        }
    }
}
