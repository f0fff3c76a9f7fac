/*
 * Builds and sends form-encoded POST requests to the "Browse.Item" web API for listing, fetching,
 * tagging, copying, moving and editing photos, and prepares the parameter sets for deleting items
 * and folders. The public suspend functions pick a list type or fill a small builder, then pass
 * everything to a private helper (getListResponse, getGetResponse or getSetResponse). The helper
 * gets a Retrofit service from the ConnectionManager and fills the common fields: path, API name
 * (personal or team library), method, negotiated version, geocoding language and a JSON array of
 * "additional" field names. Gated additional names are removed when the server's capabilities lack
 * them. In the builders, string values are sent JSON-quoted and numbers as plain decimal text, and
 * only values that were set are sent.
 */
package com.zalvono.projectkailash.datasource.network.api

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.SortingManager
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.datasource.item.IFolderItem
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.ConnectionManager
import com.zalvono.projectkailash.datasource.network.vo.BaseVo
import com.zalvono.projectkailash.datasource.network.vo.ImageListVo
import com.zalvono.projectkailash.datasource.network.vo.ItemSetResultVo
import com.zalvono.projectkailash.ui.lightbox.parcelables.LightboxAlbumItem
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.apiInTeamLib
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Singleton request helper. API_ID and API_VERSION override BaseApi, and
 * getApiAvailableVersion(this) receives this object so the connection manager can resolve the
 * version actually sent.
 */
object ApiBrowseItem : BaseApi() {
    override val API_ID = "Browse.Item"
    /**
     * Equals SUPPORT_CURSOR_LIST_TIMELINE below, the highest of the version thresholds listed
     * here.
     */
    override val API_VERSION = 6

    // Media type
    const val TYPE_PHOTO = "photo"
    /**
     * Public media type names, next to the private video type used for the video cover request.
     */
    const val TYPE_LIVE = "live"
    const val TYPE_360 = "360"
    /**
     * Kept private because only getListVideoAlbumCoverResponse uses it. ListParamBuilder.type
     * JSON-quotes it before sending.
     */
    private const val TYPE_VIDEO = "video"

    // API Versions
    const val SUPPORT_RATING_VERSION = 2
    /**
     * Server API versions tied to motion photo, local display and cursor-based timeline listing,
     * alongside the rating threshold of version 2.
     */
    const val SUPPORT_MOTION_PHOTO_VERSION = 3
    const val SUPPORT_LOCAL_DISPLAY_VER = 5
    const val SUPPORT_CURSOR_LIST_TIMELINE = 6

    // Constants for additional field
    const val ADDITIONAL_RATING = "rating"
    /**
     * These names are the only ones getSupportAdditional can remove. Each one is dropped unless
     * the matching capability flag is true.
     */
    const val ADDITIONAL_MOTION_PHOTO = "motion_photo"
    const val ADDITIONAL_THUMB_VERSION = "thumb_version"
    const val ADDITIONAL_DUPLICATE_HASH = "duplicate_hash"

    // Keys for various requests
    private const val KEY_LIMIT = "limit"
    private const val KEY_OFFSET = "offset"
    private const val KEY_TYPE = "type"
    private const val KEY_ID = "id"
    private const val KEY_ID_BEFORE = "id_before"
    private const val KEY_GENERAL_TAG_ID = "general_tag_id"
    private const val KEY_PERSON_ID = "person_id"
    private const val KEY_TAG = "tag"
    private const val KEY_PASSPHRASE = "passphrase"
    private const val KEY_ADDITIONAL = "additional"
    private const val KEY_ALBUM_ID = "album_id"
    private const val KEY_GEOCODING_ACCEPT_LANGUAGE = "geocoding_accept_language"
    private const val KEY_CONCEPT_ID = "concept_id"
    private const val KEY_FOLDER_ID = "folder_id"
    private const val KEY_GEOCODING_ID = "geocoding_id"
    private const val KEY_SORT_BY = "sort_by"
    private const val KEY_SORT_DIRECTION = "sort_direction"
    private const val KEY_ACTION = "action"
    private const val KEY_TARGET_ID = "target_folder_id"
    private const val KEY_TIME = "time"
    private const val KEY_SHIFT_TIME = "shift_time"
    private const val KEY_DESCRIPTION = "description"
    private const val KEY_ROTATE_ACTION = "rotate_action"
    private const val KEY_ADDRESS = "address"
    private const val KEY_RATING = "rating"

    /**
     * List: Default limit
     */
    enum class ListType(private val limit: Int) {
        /**
         * Each constant carries the page size sent as "limit". FULL, TIMELINE and NORMAL_ALBUM
         * request 1000 rows per call, and COVER requests 4.
         */
        FULL(1000),
        TIMELINE(1000),
        NORMAL_ALBUM(1000),
        COVER(4);

        /**
         * Plain getter for the private constructor value, read by getListResponse and
         * getListAllResponse.
         */
        fun getLimit(): Int {
            return limit
        }

        /**
         * FULL and NORMAL_ALBUM are filtered against server capabilities. TIMELINE and COVER
         * return their arrays directly, which works because neither array contains a
         * capability-gated name.
         */
        fun getAdditional(connectionManager: ConnectionManager): Array<String> {
            return when (this) {
                FULL -> TIMELINE_FULL_ADDITIONAL.getSupportAdditional(connectionManager)
                TIMELINE -> TIMELINE_LIST_ADDITIONAL
                NORMAL_ALBUM -> NORMAL_ALBUM_ITEM_ADDITIONAL.getSupportAdditional(connectionManager)
                COVER -> THUMBNAIL_ADDITIONAL
            }
        }
    }

    // Additionals
    private val IMAGE_ITEM_INFO_ADDITIONAL = arrayOf("description", "exif", "resolution",
        "orientation",
        "address", "gps", "geocoding_id", "thumbnail", "tag", "video_meta", "mobile_cache_mtime",
        "person", "folder", ADDITIONAL_RATING, ADDITIONAL_MOTION_PHOTO, ADDITIONAL_THUMB_VERSION,
        ADDITIONAL_DUPLICATE_HASH)
    /**
     * Same as IMAGE_ITEM_INFO_ADDITIONAL except "person" is absent. Used for FULL lists and, with
     * two more removals, for search.
     */
    private val TIMELINE_FULL_ADDITIONAL = arrayOf("description", "exif", "resolution", "orientation",
        "address", "gps", "geocoding_id", "thumbnail", "tag", "video_meta", "mobile_cache_mtime", "folder",
        ADDITIONAL_RATING, ADDITIONAL_MOTION_PHOTO, ADDITIONAL_THUMB_VERSION, ADDITIONAL_DUPLICATE_HASH)
    /**
     * Lightweight set for timeline paging: no description, exif, tags or gated fields.
     */
    private val TIMELINE_LIST_ADDITIONAL = arrayOf("address", "geocoding_id", "thumbnail",
        "video_meta", "mobile_cache_mtime", "gps", "orientation")
    /**
     * The FULL set plus "provider_user_id", requested for normal and shared-with-me album
     * listings.
     */
    private val NORMAL_ALBUM_ITEM_ADDITIONAL = arrayOf("description", "exif", "resolution", "orientation",
        "address", "gps", "geocoding_id", "thumbnail", "tag", "video_meta", "mobile_cache_mtime", "folder",
        "provider_user_id", ADDITIONAL_RATING, ADDITIONAL_MOTION_PHOTO, ADDITIONAL_THUMB_VERSION,
        ADDITIONAL_DUPLICATE_HASH)
    /**
     * Values sent in the "method" form field. The same API_ID serves every operation and the
     * method selects the action.
     */
    private const val METHOD_LIST = "list"
    private const val METHOD_LIST_ALL = "list_all"
    private const val METHOD_COUNT = "count"
    private const val METHOD_GET = "get"
    private const val METHOD_DOWNLOAD = "download"
    private const val METHOD_SET = "set"
    private const val METHOD_ADD_TAG = "add_tag"
    private const val METHOD_REMOVE_TAG = "remove_tag"
    private const val METHOD_MOVE = "move"
    private const val METHOD_COPY = "copy"
    private const val METHOD_DELETE = "delete"

    /**
     * Order matters: getSetPhotoRotationResponse indexes this with rotateIndex - 1, so 1 maps to
     * "clockwise" and 3 maps to "counter_clockwise".
     */
    private val ROTATE_ACTIONS = arrayOf(
        "clockwise", "180", "counter_clockwise"
    )

    private const val LIST_COVER_LIMIT = 4

    /**
     * Public single-name set returned for ListType.COVER.
     */
    val THUMBNAIL_ADDITIONAL = arrayOf("thumbnail")

    /**
     * Shared encoder for the additional arrays, id lists and tag lists, and for
     * GetParamBuilder.composedUrl. The other builders create their own Gson in build().
     */
    private val gson = Gson()

    /**
     * Full detail set for a single image, filtered by capability. It is the only set that includes
     * "person".
     */
    fun getImageItemInfoAdditional(connectionManager: ConnectionManager): Array<String> {
        return IMAGE_ITEM_INFO_ADDITIONAL.getSupportAdditional(connectionManager)
    }

    fun getTimelineFullAdditional(connectionManager: ConnectionManager): Array<String> {
        return TIMELINE_FULL_ADDITIONAL.getSupportAdditional(connectionManager)
    }

    /**
     * Starts from the capability-filtered FULL set, then always drops thumb_version and
     * duplicate_hash. remove() on a name that was already filtered out does nothing, so the result
     * has the same shape on any server.
     */
    fun getSearchAdditional(connectionManager: ConnectionManager): Array<String> {
        return TIMELINE_FULL_ADDITIONAL.getSupportAdditional(connectionManager).toMutableList().run {
            remove(ADDITIONAL_THUMB_VERSION)
            remove(ADDITIONAL_DUPLICATE_HASH)
            toTypedArray()
        }
    }

    /**
     * Public accessor for the album item set after capability filtering.
     */
    fun getNormalAlbumItemAdditional(connectionManager: ConnectionManager): Array<String> {
        return NORMAL_ALBUM_ITEM_ADDITIONAL.getSupportAdditional(connectionManager)
    }

    /**
     * Four chained filters, each dropping one gated name only when its capability flag is false,
     * while keeping order and every other name. For example, if rating is unsupported but motion
     * photo, thumb version and duplicate hash are supported, TIMELINE_FULL_ADDITIONAL comes back
     * with only "rating" removed. Returns a new array and leaves the receiver untouched.
     */
    private fun Array<String>.getSupportAdditional(mgrApi: ConnectionManager): Array<String> {
        return filterNot {
            it == ADDITIONAL_RATING && !mgrApi.apiCapabilities.isSupportRating
        }.filterNot {
            it == ADDITIONAL_MOTION_PHOTO && !mgrApi.apiCapabilities.isSupportMotionPhoto
        }.filterNot {
            it == ADDITIONAL_THUMB_VERSION && !mgrApi.apiCapabilities.isSupportThumbVersion
        }.filterNot {
            it == ADDITIONAL_DUPLICATE_HASH && !mgrApi.apiCapabilities.isSupportDuplicateHash
        }.toTypedArray()
    }

    /**
     * ListParamBuilder().build() yields an empty map here because every field is null, so only the
     * common fields and paging are sent.
     */
    suspend fun getListTimelineResponse(connectionManager: ConnectionManager, offset: Int, inTeamLib: Boolean) =
        getListResponse(connectionManager, offset, ListType.TIMELINE, ListParamBuilder().build(), inTeamLib)

    /**
     * Album contents are always requested as personal library (false). Sort keys are sent
     * JSON-quoted, for example "\"takentime\"" if the key were takentime.
     */
    suspend fun getListNormalAlbumResponse(
        connectionManager: ConnectionManager, offset: Int, albumId: Long,
        sortBy: SortingManager.SortBy, sortDirection: SortingManager.SortDirection
    ) = getListResponse(connectionManager, offset, ListType.NORMAL_ALBUM,
            ListParamBuilder()
                    .albumId(albumId)
                    .sortBy(sortBy)
                    .sortDirection(sortDirection)
                    .build(), false)

    /**
     * Shared-with-me albums are addressed by passphrase instead of album id, using the same
     * NORMAL_ALBUM paging and additional set.
     */
    suspend fun getListSharedWithMeAlbumResponse(
        connectionManager: ConnectionManager, offset: Int, passphrase: String,
        sortBy: SortingManager.SortBy, sortDirection: SortingManager.SortDirection
    ) = getListResponse(connectionManager, offset, ListType.NORMAL_ALBUM,
            ListParamBuilder()
                    .passphrase(passphrase)
                    .sortBy(sortBy)
                    .sortDirection(sortDirection)
                    .build(), false)

    /**
     * Geo, folder, general tag, person and concept albums all use ListType.FULL and differ only in
     * the single id key that the builder sets.
     */
    suspend fun getListGeoAlbumResponse(connectionManager: ConnectionManager, offset: Int, geocodingId: Long, inTeamLib: Boolean) =
        getListResponse(connectionManager, offset, ListType.FULL, ListParamBuilder().geocodingId(geocodingId).build(), inTeamLib)

    suspend fun getListFolderResponse(connectionManager: ConnectionManager, offset: Int, folderId: Long, inTeamLib: Boolean) =
        getListResponse(connectionManager, offset, ListType.FULL, ListParamBuilder().folderId(folderId).build(), inTeamLib)

    /**
     * Always the first page (offset 0) with COVER's limit of 4 and only "thumbnail", filtered to
     * video items by type.
     */
    suspend fun getListVideoAlbumCoverResponse(connectionManager: ConnectionManager, inTeamLib: Boolean) =
        getListResponse(connectionManager, 0, ListType.COVER, ListParamBuilder().type(TYPE_VIDEO).build(), inTeamLib)

    suspend fun getListGeneralTagAlbumResponse(
        connectionManager: ConnectionManager, offset: Int, generalTagId: Long, inTeamLib: Boolean
    ) = getListResponse(connectionManager, offset, ListType.FULL, ListParamBuilder().generalTagId(generalTagId).build(), inTeamLib)

    suspend fun getListPersonAlbumResponse(connectionManager: ConnectionManager, offset: Int, personId: Long, inTeamLib: Boolean) =
        getListResponse(connectionManager, offset, ListType.FULL, ListParamBuilder().personId(personId).build(), inTeamLib)

    suspend fun getListConceptAlbumResponse(connectionManager: ConnectionManager, offset: Int, conceptId: Long, inTeamLib: Boolean) =
            getListResponse(connectionManager, offset, ListType.FULL, ListParamBuilder().conceptId(conceptId).build(), inTeamLib)

    /**
     * Argument order must match ApiRequests.list: path, api name, method, version, offset, limit,
     * accept language, JSON-encoded additional array (for example ["thumbnail"]), then the extra
     * map merged as fields.
     */
    private suspend fun getListResponse(
        mgrApi: ConnectionManager, offset: Int, listType: ListType, paramBuilder: Map<String, String>, itemInTeamLib: Boolean
    ): Response<ImageListVo> = mgrApi.createApiService(ApiRequests::class.java).list(
        mgrApi.getApiPathWithId(API_ID), ApiName.getApiName(API_ID, itemInTeamLib), METHOD_LIST,
        mgrApi.getApiAvailableVersion(this), offset, listType.getLimit(), Utils.getCurrentAcceptLang(mgrApi.context), gson.toJson(listType.getAdditional(
        mgrApi)), paramBuilder)

    /**
     * Timeline paging without an offset. id_before carries the caller's idBefore and is null when
     * the default is used, while limit and additional come from ListType.TIMELINE. No extra field
     * map is sent.
     */
    suspend fun getListAllResponse(
        connectionManager: ConnectionManager, inTeamLib: Boolean, idBefore: Long? = null
    ): Response<ImageListVo> = connectionManager.createApiService(ApiRequests::class.java).listAll(
        connectionManager.getApiPathWithId(API_ID), ApiName.getApiName(API_ID, inTeamLib), METHOD_LIST_ALL,
        connectionManager.getApiAvailableVersion(this), idBefore, ListType.TIMELINE.getLimit(), Utils.getCurrentAcceptLang(connectionManager.context),
        gson.toJson(ListType.TIMELINE.getAdditional(connectionManager)))

    /**
     * Asks only for the "address" additional on the given ids, with no album or passphrase
     * context.
     */
    suspend fun getImageAddressResponse(
        connectionManager: ConnectionManager, idList: List<Long>, inTeamLib: Boolean
    ) = getGetResponse(connectionManager, idList, inTeamLib, arrayOf(KEY_ADDRESS), mapOf())

    /**
     * Wraps the single id in a list. The team-library flag comes from
     * getParamBuilder.apiInTeamLib(itemInTeamLib). A null builder sends no album or passphrase
     * fields.
     */
    suspend fun getImageFullInfoResponse(
        connectionManager: ConnectionManager, itemId: Long, itemInTeamLib: Boolean, getParamBuilder: GetParamBuilder?
    ): Response<ImageListVo> = getGetResponse(connectionManager, arrayListOf(itemId), getParamBuilder.apiInTeamLib(itemInTeamLib),
        getImageItemInfoAdditional(connectionManager), getParamBuilder?.build() ?: mapOf())

    /**
     * Ids are JSON-encoded as one field, so [12, 34] is sent as id=[12,34]. The extra map adds
     * album or passphrase context.
     */
    private suspend fun getGetResponse(
        mgrApi: ConnectionManager, imageIds: List<Long>, itemInTeamLib: Boolean, additional: Array<String>?,
        paramBuilder: Map<String, String>
    ): Response<ImageListVo> = mgrApi.createApiService(ApiRequests::class.java).get(
        mgrApi.getApiPathWithId(API_ID), ApiName.getApiName(API_ID, itemInTeamLib), METHOD_GET,
        mgrApi.getApiAvailableVersion(this), Utils.getCurrentAcceptLang(mgrApi.context), gson.toJson(additional), gson.toJson(imageIds),
        paramBuilder)

    /**
     * Move and copy share the copyMove endpoint and differ only in METHOD_MOVE versus METHOD_COPY.
     * The ids go out as a JSON array, and target_folder_id and action are sent as plain values.
     */
    suspend fun getMoveResponse(
        connectionManager: ConnectionManager, idList: List<Long>, targetId: Long, inTeamLib: Boolean,
        action: PreferenceManager.CopyMoveAction
    ): Response<BaseVo> = connectionManager.createApiService(ApiRequests::class.java).copyMove(
        connectionManager.getApiPathWithId(API_ID), ApiName.getApiName(API_ID, inTeamLib), METHOD_MOVE,
        connectionManager.getApiAvailableVersion(this), gson.toJson(idList), targetId, action.value)

    suspend fun getCopyResponse(
        connectionManager: ConnectionManager, idList: List<Long>, targetId: Long, inTeamLib: Boolean,
        action: PreferenceManager.CopyMoveAction
    ): Response<BaseVo> = connectionManager.createApiService(ApiRequests::class.java).copyMove(
        connectionManager.getApiPathWithId(API_ID), ApiName.getApiName(API_ID, inTeamLib), METHOD_COPY,
        connectionManager.getApiAvailableVersion(this), gson.toJson(idList), targetId, action.value)

    /**
     * Add and remove share tagOperation. Both the item ids and the tag ids are sent as JSON
     * arrays, for example id=[5] and tag=[9,10].
     */
    suspend fun getAddTagResponse(
        connectionManager: ConnectionManager, idList: List<Long>, tagList: List<Long>, inTeamLib: Boolean
    ): Response<BaseVo> = connectionManager.createApiService(ApiRequests::class.java).tagOperation(
        connectionManager.getApiPathWithId(API_ID), ApiName.getApiName(API_ID, inTeamLib), METHOD_ADD_TAG,
        connectionManager.getApiAvailableVersion(this), gson.toJson(idList), gson.toJson(tagList))

    suspend fun getRemoveTagResponse(
        connectionManager: ConnectionManager, idList: List<Long>, tagList: List<Long>, inTeamLib: Boolean
    ): Response<BaseVo> = connectionManager.createApiService(ApiRequests::class.java).tagOperation(
        connectionManager.getApiPathWithId(API_ID), ApiName.getApiName(API_ID, inTeamLib), METHOD_REMOVE_TAG,
        connectionManager.getApiAvailableVersion(this), gson.toJson(idList), gson.toJson(tagList))

    /**
     * Sends description and rating together in one set call. The description is JSON-quoted and
     * the rating is plain decimal.
     */
    suspend fun getSetPhotoInfoResponse(
        connectionManager: ConnectionManager, idList: List<Long>, description: String, rating: Int, inTeamLib: Boolean
    ): Response<ItemSetResultVo> = getSetResponse(connectionManager, idList,
        SetParamBuilder()
            .description(description)
            .rating(rating)
            .build(), inTeamLib)

    /**
     * Only the rating field is set, so the server receives no description, time or rotation.
     */
    suspend fun getSetPhotoRatingResponse(
        connectionManager: ConnectionManager, idList: List<Long>, rating: Int, inTeamLib: Boolean
    ) = getSetResponse(connectionManager, idList,
        SetParamBuilder()
            .rating(rating)
            .build(), inTeamLib)

    /**
     * @param rotateIndex 1 = clockwise; 2 = 180; 3 = counter_clockwise
     */
    suspend fun getSetPhotoRotationResponse(
        connectionManager: ConnectionManager, idList: List<Long>, rotateIndex: Int, inTeamLib: Boolean
    ): Response<ItemSetResultVo> {
        // Accepts only 1, 2 or 3. For example, 0 or 4 throws before any request is built, and 2
        // selects ROTATE_ACTIONS[1], which is "180".
        if (1 > rotateIndex || rotateIndex >= 4) {
            throw IllegalArgumentException("rotateIndex can only be 1, 2 or 3")
        }
        // The rotation name is JSON-quoted by SetParamBuilder, so "180" goes out as "\"180\"".
        return getSetResponse(connectionManager, idList,
            SetParamBuilder()
                .rotateAction(ROTATE_ACTIONS[rotateIndex - 1])
                .build(), inTeamLib)
    }

    /**
     * Time is sent as a plain decimal string under "time".
     */
    suspend fun getSetPhotoTimeResponse(
        connectionManager: ConnectionManager, idList: List<Long>, time: Long, inTeamLib: Boolean
    ): Response<ItemSetResultVo> = getSetResponse(connectionManager, idList,
        SetParamBuilder()
            .time(time)
            .build(), inTeamLib)

    /**
     * Common path for every set call: ids as a JSON array plus whichever fields the
     * SetParamBuilder map contains.
     */
    private suspend fun getSetResponse(
        mgrApi: ConnectionManager, idList: List<Long>, paramBuilder: Map<String, String>,
        itemInTeamLib: Boolean
    ): Response<ItemSetResultVo> = mgrApi.createApiService(ApiRequests::class.java).set(
        mgrApi.getApiPathWithId(API_ID), ApiName.getApiName(API_ID, itemInTeamLib), METHOD_SET,
        mgrApi.getApiAvailableVersion(this), gson.toJson(idList), paramBuilder)

    /**
     * @return a list of DeleteParameters for delete API.
     */
    fun generateDeleteParameters(
        connectionManager: ConnectionManager,
        folders: List<IFolderItem>,
        images: List<IFolderItem>
    ): List<DeleteParameters> {
        // Alloc vars for param
        val itemIdsPer = ArrayList<Long>()
        // Four separate buckets, because personal and team items (and folders) need different API
        // names in their delete parameters.
        val itemIdsInTeam = ArrayList<Long>()
        val folderIds = ArrayList<Long>()
        val folderIdsInTeam = ArrayList<Long>()

        // Collect folders
        for (item in folders) {
            // Entries that are not FolderTable are skipped without error. Inside apply, inTeamLib
            // and id are read from the folder itself.
            if (item is FolderTable) {
                item.apply {
                    if (inTeamLib) {
                        folderIdsInTeam.add(id)
                    } else {
                        folderIds.add(id)
                    }
                }
            }
        }

        // Collect items
        for (item in images) {
            // Only TimelineImage entries are collected, keyed by itemId. Other IFolderItem types
            // are ignored, and duplicate ids are kept as given.
            if (item is TimelineImage) {
                item.apply {
                    if (inTeamLib) {
                        itemIdsInTeam.add(itemId)
                    } else {
                        itemIdsPer.add(itemId)
                    }
                }
            }
        }

        // The result holds at most four entries, in this fixed order: personal items, team items,
        // personal folders, team folders. Empty buckets add nothing, so empty inputs give an empty
        // list.
        val params = mutableListOf<DeleteParameters>()

        // Collect to params
        if (itemIdsPer.isNotEmpty()) {
            // Item deletes use this API's name and negotiated version.
            params.add(DeleteParameters(
                ApiName.getApiName(API_ID, false),
                METHOD_DELETE,
                connectionManager.getApiAvailableVersion(ApiBrowseItem),
                itemIdsPer
            ))
        }

        if (itemIdsInTeam.isNotEmpty()) {
            params.add(DeleteParameters(
                ApiName.getApiName(API_ID, true),
                METHOD_DELETE,
                connectionManager.getApiAvailableVersion(ApiBrowseItem),
                itemIdsInTeam
            ))
        }

        if (folderIds.isNotEmpty()) {
            // Folder deletes switch to ApiBrowseFolder's API_ID and its own negotiated version,
            // while reusing the "delete" method name.
            params.add(DeleteParameters(
                ApiName.getApiName(ApiBrowseFolder.API_ID, false),
                METHOD_DELETE,
                connectionManager.getApiAvailableVersion(ApiBrowseFolder),
                folderIds
            ))
        }

        if (folderIdsInTeam.isNotEmpty()) {
            params.add(DeleteParameters(
                ApiName.getApiName(ApiBrowseFolder.API_ID, true),
                METHOD_DELETE,
                connectionManager.getApiAvailableVersion(ApiBrowseFolder),
                folderIdsInTeam
            ))
        }
        return params
    }

    /**
     * Fluent builder: each setter mutates this instance and returns it, and build() emits only the
     * fields that were set. For example, rating(3) plus description("hi") gives rating=3 and
     * description="\"hi\"".
     */
    private data class SetParamBuilder(
        private var time: Long? = null,
        private var shiftTime: Long? = null,
        private var description: String? = null,
        private var rotateAction: String? = null,
        private var rating: Int? = null
    ) {
        fun time(time: Long) = apply { this.time = time }
        fun shiftTime(shiftTime: Long) = apply { this.shiftTime = shiftTime }
        fun description(description: String) = apply { this.description = description }
        fun rotateAction(rotateAction: String) = apply { this.rotateAction = rotateAction }
        fun rating(rating: Int) = apply { this.rating = rating }

        fun build(): Map<String, String> {
            // A local Gson JSON-quotes and escapes the string values, while numeric values use
            // toString().
            val gson = Gson()
            val paramBuilder = HashMap<String, String>()
            time?.let {
                paramBuilder[KEY_TIME] = it.toString()
            }
            shiftTime?.let {
                paramBuilder[KEY_SHIFT_TIME] = it.toString()
            }
            description?.let {
                paramBuilder[KEY_DESCRIPTION] = gson.toJson(it)
            }
            rotateAction?.let{
                paramBuilder[KEY_ROTATE_ACTION] = gson.toJson(it)
            }
            rating?.let {
                paramBuilder[KEY_RATING] = it.toString()
            }
            return paramBuilder
        }
    }

    /**
     * Same fluent pattern as SetParamBuilder. The sort setters store the enum's key string rather
     * than the enum itself.
     */
    private data class ListParamBuilder(
        private var geocodingId: Long? = null, private var albumId: Long? = null, private var folderId: Long? = null, private var type: String? = null,
        private var generalTagId: Long? = null, private var personId: Long? = null, private var conceptId: Long? = null, private var passphrase: String? = null,
        private var sortBy: String? = null, private var sortDirection: String? = null
    ) {
        fun geocodingId(geocodingId: Long) = apply { this.geocodingId = geocodingId }
        fun albumId(albumId: Long) = apply { this.albumId = albumId }
        fun folderId(folderId: Long) = apply { this.folderId = folderId }
        fun type(type: String) = apply { this.type = type }
        fun generalTagId(generalTagId: Long) = apply { this.generalTagId = generalTagId }
        fun personId(personId: Long) = apply { this.personId = personId }
        fun conceptId(conceptId: Long) = apply { this.conceptId = conceptId }
        fun passphrase(passphrase: String) = apply { this.passphrase = passphrase }
        fun sortBy(sortBy: SortingManager.SortBy) = apply { this.sortBy = sortBy.key }
        fun sortDirection(sortDirection: SortingManager.SortDirection) = apply { this.sortDirection = sortDirection.key }

        /**
         * Ids become plain decimal text and strings become JSON-quoted text. For example,
         * folderId(7) builds {folder_id=7}, and passphrase("ab") builds {passphrase="ab"} with the
         * quotes included.
         */
        fun build(): Map<String, String> = HashMap<String, String>().apply {
            val gson = Gson()
            geocodingId?.let {
                this[KEY_GEOCODING_ID] = it.toString()
            }
            albumId?.let {
                this[KEY_ALBUM_ID] = it.toString()
            }
            folderId?.let {
                this[KEY_FOLDER_ID] = it.toString()
            }
            type?.let {
                this[KEY_TYPE] = gson.toJson(it)
            }
            generalTagId?.let {
                this[KEY_GENERAL_TAG_ID] = it.toString()
            }
            personId?.let {
                this[KEY_PERSON_ID] = it.toString()
            }
            conceptId?.let {
                this[KEY_CONCEPT_ID] = it.toString()
            }
            passphrase?.let {
                this[KEY_PASSPHRASE] = gson.toJson(it)
            }
            sortBy?.let {
                this[KEY_SORT_BY] = gson.toJson(it)
            }
            sortDirection?.let {
                this[KEY_SORT_DIRECTION] = gson.toJson(it)
            }
        }
    }

    private interface ApiRequests {
        @FormUrlEncoded
        @POST("{path}")
        suspend fun list(
            @Path("path") path: String?,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_OFFSET) offset: Int,
            @Field(KEY_LIMIT) limit: Int,
            @Field(KEY_GEOCODING_ACCEPT_LANGUAGE) accept_lang: String?,
            @Field(KEY_ADDITIONAL) additional: String,
            @FieldMap paramBuilder: Map<String, String>
        ): Response<ImageListVo>

        /**
         * Like list but with id_before instead of offset, and without a field map.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun listAll(
            @Path("path") path: String?,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_ID_BEFORE) idBefore: Long?,
            @Field(KEY_LIMIT) limit: Int,
            @Field(KEY_GEOCODING_ACCEPT_LANGUAGE) accept_lang: String?,
            @Field(KEY_ADDITIONAL) additional: String
        ): Response<ImageListVo>

        /**
         * Fetches items by a JSON array of ids, with an optional album or passphrase context
         * through the field map.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun get(
            @Path("path") path: String?,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_GEOCODING_ACCEPT_LANGUAGE) accept_lang: String?,
            @Field(KEY_ADDITIONAL) additional: String,
            @Field(KEY_ID) ids: String,
            @FieldMap paramBuilder: Map<String, String>
        ): Response<ImageListVo>

        /**
         * Shared by move and copy. target_folder_id is sent as a plain number.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun copyMove(
            @Path("path") path: String?,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_ID) ids: String,
            @Field(KEY_TARGET_ID) targetId: Long,
            @Field(KEY_ACTION) action: String
        ): Response<BaseVo>

        /**
         * The response type is ItemSetResultVo, unlike the BaseVo returned by the copy, move and
         * tag calls.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun set(
            @Path("path") path: String?,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_ID) ids: String,
            @FieldMap paramBuilder: Map<String, String>
        ): Response<ItemSetResultVo>

        /**
         * Both ids and tags are JSON array strings.
         */
        @FormUrlEncoded
        @POST("{path}")
        suspend fun tagOperation(
            @Path("path") path: String?,
            @Field("api") api: String,
            @Field("method") method: String,
            @Field("version") version: Int,
            @Field(KEY_ID) ids: String,
            @Field(KEY_TAG) tags: String
        ): Response<BaseVo>
    }

    /**
     * Public, mutable context for get requests. Its vars are public, so callers can also set them
     * directly.
     */
    data class GetParamBuilder(
        var passphrase: String? = null,
        var albumId: Long? = null
    ) {
        companion object {
            /**
             * Shared-with-me albums contribute their passphrase and other albums their albumId. A
             * null album gives an empty builder.
             */
            fun fromLightboxAlbumItem(albumItem: LightboxAlbumItem?): GetParamBuilder {
                return GetParamBuilder().apply {
                    albumItem?.let {
                        if (albumItem.isSharedWithMe) {
                            passphrase(albumItem.passphrase)
                        } else {
                            albumId(albumItem.albumId)
                        }
                    }
                }
            }

            /**
             * Same choice as above, but AlbumTable's passphrase is nullable. A shared album
             * without one leaves both fields unset.
             */
            fun fromAlbumTable(albumItem: AlbumTable?): GetParamBuilder {
                return GetParamBuilder().apply {
                    albumItem?.let {
                        if (albumItem.isSharedWithMe) {
                            albumItem.passphrase?.let {
                                passphrase(it)
                            }
                        } else {
                            albumId(albumItem.id)
                        }
                    }
                }
            }
        }

        fun passphrase(passphrase: String) = apply { this.passphrase = passphrase }
        fun albumId(albumId: Long) = apply { this.albumId = albumId }

        /**
         * Passphrase is JSON-quoted and albumId is plain. If both were set, both are sent.
         */
        fun build(): Map<String, String> {
            val gson = Gson()
            val paramBuilder = HashMap<String, String>()
            passphrase?.let {
                paramBuilder[KEY_PASSPHRASE] = gson.toJson(it)
            }
            albumId?.let {
                paramBuilder[KEY_ALBUM_ID] = it.toString()
            }
            return paramBuilder
        }

        /**
         * Query-string fragment starting with "&". A non-empty passphrase takes precedence over
         * albumId. For example, passphrase abc gives &passphrase="abc", albumId 5 gives
         * &album_id=5, and neither gives "".
         */
        val composedUrl: String get() {
            return StringBuilder().apply {
                if (!TextUtils.isEmpty(passphrase)) {
                    append("&").append(KEY_PASSPHRASE).append("=").append(gson.toJson(passphrase))
                } else if (albumId != null) {
                    append("&").append(KEY_ALBUM_ID).append("=").append(albumId)
                }
            }.toString()
        }
    }

    /**
     * The SerializedName keys make Gson write each entry as
     * {"api":...,"method":"delete","version":...,"id":[1,2]}, one object per bucket produced by
     * generateDeleteParameters.
     */
    data class DeleteParameters(
        @SerializedName("api") val api: String,
        @SerializedName("method") val method: String,
        @SerializedName("version") val version: Int,
        @SerializedName("id") val id: List<Long>
    )
}
