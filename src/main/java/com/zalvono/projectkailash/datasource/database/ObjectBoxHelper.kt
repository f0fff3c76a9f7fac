/*
 * Stores and reads the photo library's local ObjectBox data: it turns network value objects
 * (images, albums, smart categories, folders, photo requests) into entity rows and exposes queries
 * as RxJava Observables through RxQuery. Most rows carry an inTeamLib flag, so refresh and clear
 * operations are scoped to one space and leave the other alone. Replace-style writers delete the
 * old set and insert the new one inside boxStore.runInTx, so the delete and the insert are applied
 * as one transaction. Id lists are queried in chunks of 100 and the results concatenated before a
 * single remove. Address insertion is handed to DatabaseAddressHelper, which receives this helper
 * itself.
 */
package com.zalvono.projectkailash.datasource.database

import android.content.Context

import com.zalvono.projectkailash.datasource.AlbumRepository.SmartAlbumType
import com.zalvono.projectkailash.datasource.PreferenceManager
import com.zalvono.projectkailash.datasource.database.entity.AddressAggregationCityTable
import com.zalvono.projectkailash.datasource.database.entity.AddressAggregationCountryTable
import com.zalvono.projectkailash.datasource.database.entity.AddressAggregationTable
import com.zalvono.projectkailash.datasource.database.entity.AddressTable
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable_
import com.zalvono.projectkailash.datasource.database.entity.ConceptTable
import com.zalvono.projectkailash.datasource.database.entity.ConceptTable_
import com.zalvono.projectkailash.datasource.database.entity.FolderImageTable
import com.zalvono.projectkailash.datasource.database.entity.FolderImageTable_
import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.datasource.database.entity.FolderTable_
import com.zalvono.projectkailash.datasource.database.entity.GeneralTagTable
import com.zalvono.projectkailash.datasource.database.entity.GeneralTagTable_
import com.zalvono.projectkailash.datasource.database.entity.GeocodingTable
import com.zalvono.projectkailash.datasource.database.entity.GeocodingTable_
import com.zalvono.projectkailash.datasource.database.entity.ImageAddressTable
import com.zalvono.projectkailash.datasource.database.entity.ImageAddressTable_
import com.zalvono.projectkailash.datasource.database.entity.ImagePeopleRelationTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable
import com.zalvono.projectkailash.datasource.database.entity.ImageTable_
import com.zalvono.projectkailash.datasource.database.entity.LocalImageUriTable
import com.zalvono.projectkailash.datasource.database.entity.NormalContentImageTable
import com.zalvono.projectkailash.datasource.database.entity.NormalContentImageTable_
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.database.entity.PersonTable_
import com.zalvono.projectkailash.datasource.database.entity.PhotoRequestTable
import com.zalvono.projectkailash.datasource.database.entity.PhotoRequestTable_
import com.zalvono.projectkailash.datasource.database.entity.SearchHistoryTable
import com.zalvono.projectkailash.datasource.database.entity.SimilarTable
import com.zalvono.projectkailash.datasource.database.entity.SimilarTable_
import com.zalvono.projectkailash.datasource.database.entity.SmartContentAlbumTable
import com.zalvono.projectkailash.datasource.database.entity.SmartContentAlbumTable_
import com.zalvono.projectkailash.datasource.database.entity.SmartContentImageTable
import com.zalvono.projectkailash.datasource.database.entity.SmartContentImageTable_
import com.zalvono.projectkailash.datasource.database.entity.TagTable
import com.zalvono.projectkailash.datasource.database.entity.UserInfoTable
import com.zalvono.projectkailash.datasource.device.hasRemoteCondition
import com.zalvono.projectkailash.datasource.device.showOnTimelineCondition
import com.zalvono.projectkailash.datasource.device.type2Condition
import com.zalvono.projectkailash.datasource.device.type3Condition
import com.zalvono.projectkailash.datasource.item.ISmartAlbumBaseInfo
import com.zalvono.projectkailash.datasource.item.TimelineImage
import com.zalvono.projectkailash.datasource.network.vo.objects.FolderObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.ImageObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.NormalAlbumObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.PhotoRequestObjectVo
import com.zalvono.projectkailash.datasource.network.vo.objects.SmartCategoryObjectVo
import com.zalvono.projectkailash.util.DateUtil
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.map.Directional180DegreeLatLngBounds

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.objectbox.query.QueryCondition
import io.objectbox.rx.RxQuery
import io.reactivex.Observable

import java.time.ZoneOffset

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Single injected instance; context is only used to read the current accept-language, and
 * preferenceManager supplies the signed-in user's id for ownership and provider fields.
 */
@Singleton
class ObjectBoxHelper @Inject constructor(
    private val context: Context,
    @Named(value = "synology.photo.db") private val boxStoreHelper: BoxStoreHelper,
    private val preferenceManager: PreferenceManager
) {

    /**
     * Read from boxStoreHelper on every access rather than cached, so every box getter below
     * resolves against whatever store the helper holds at that moment.
     */
    val boxStore: BoxStore
        get() = boxStoreHelper.boxStore

    /**
     * Each box getter calls boxFor on each access; callers holding a Box reference keep the one
     * from the store current at that time.
     */
    val imageTableBox: Box<ImageTable>
        get() = boxStore.boxFor(ImageTable::class.java)

    val addressTableBox: Box<AddressTable>
        get() = boxStore.boxFor(AddressTable::class.java)

    val addressAggregationTableBox: Box<AddressAggregationTable>
        get() = boxStore.boxFor(AddressAggregationTable::class.java)

    val addressAggregationCityTableBox: Box<AddressAggregationCityTable>
        get() = boxStore.boxFor(AddressAggregationCityTable::class.java)

    val addressAggregationCountryTableBox: Box<AddressAggregationCountryTable>
        get() = boxStore.boxFor(AddressAggregationCountryTable::class.java)

    val imageAddressTableBox: Box<ImageAddressTable>
        get() = boxStore.boxFor(ImageAddressTable::class.java)

    val albumTableBox: Box<AlbumTable>
        get() = boxStore.boxFor(AlbumTable::class.java)

    val normalContentImageTableBox: Box<NormalContentImageTable>
        get() = boxStore.boxFor(NormalContentImageTable::class.java)

    val conceptTableBox: Box<ConceptTable>
        get() = boxStore.boxFor(ConceptTable::class.java)

    val personTableBox: Box<PersonTable>
        get() = boxStore.boxFor(PersonTable::class.java)

    val geocodingTableBox: Box<GeocodingTable>
        get() = boxStore.boxFor(GeocodingTable::class.java)

    val generalTagTableBox: Box<GeneralTagTable>
        get() = boxStore.boxFor(GeneralTagTable::class.java)

    /**
     * Private: tag rows are only written from insertImageTableFromRemote.
     */
    private val tagTableBox: Box<TagTable>
        get() = boxStore.boxFor(TagTable::class.java)

    val smartContentImageTableBox: Box<SmartContentImageTable>
        get() = boxStore.boxFor(SmartContentImageTable::class.java)

    val smartContentAlbumTableBox: Box<SmartContentAlbumTable>
        get() = boxStore.boxFor(SmartContentAlbumTable::class.java)

    val photoRequestTableBox: Box<PhotoRequestTable>
        get() = boxStore.boxFor(PhotoRequestTable::class.java)

    val folderTableBox: Box<FolderTable>
        get() = boxStore.boxFor(FolderTable::class.java)

    val folderImageTableBox: Box<FolderImageTable>
        get() = boxStore.boxFor(FolderImageTable::class.java)

    val localImageUriTableBox: Box<LocalImageUriTable>
        get() = boxStore.boxFor(LocalImageUriTable::class.java)

    val userInfoTableBox: Box<UserInfoTable>
        get() = boxStore.boxFor(UserInfoTable::class.java)

    val searchHistoryTableBox: Box<SearchHistoryTable>
        get() = boxStore.boxFor(SearchHistoryTable::class.java)

    val imagePeopleRelationTableBox: Box<ImagePeopleRelationTable>
        get() = boxStore.boxFor(ImagePeopleRelationTable::class.java)

    val similarTableBox: Box<SimilarTable>
        get() = boxStore.boxFor(SimilarTable::class.java)

    /**
     * Invoked as a function on each list emitted by querySmartContentFromSmartCategory before it
     * reaches subscribers.
     */
    private val smartContentMapper = SmartContentImageFilter

    /**
     * Writes only the person, image-person relation and tag rows carried in each image's
     * additional data; no ImageTable rows are put here. Images whose imageTableAdditional is null
     * contribute nothing, and each of the three puts happens even when its list ends up empty.
     */
    fun insertImageTableFromRemote(images: List<ImageObjectVo>) {
        images.flatMap { image ->
            image.imageTableAdditional?.person.orEmpty()
                .map { PersonTable.fromSmartCategory(it, image.inTeamLib) }
        }
            .let(personTableBox::put)

        // Relations are built from the same person entries as the rows above, flagged with the
        // owning image's inTeamLib.
        images.flatMap { image ->
            image.imageTableAdditional?.person.orEmpty()
                .map { ImagePeopleRelationTable.fromSmartCategory(it, image.inTeamLib) }
        }
            .let(imagePeopleRelationTableBox::put)

        // A tag with a null name is stored with an empty name.
        images.flatMap { it.imageTableAdditional?.tagList.orEmpty() }
            .map { TagTable(it.id, it.name.orEmpty()) }
            .let(tagTableBox::put)
    }

    /**
     * Removes image rows and their address rows for the given ids; with inTeamLib null both spaces
     * match, otherwise only rows of that space.
     */
    fun deleteImage(imageIds: List<Long>, inTeamLib: Boolean? = null) {

        // Null when no space was given, so only the id condition is used below.
        val queryExtra = inTeamLib?.let {
            ImageTable_.inTeamLib.equal(it)
        }

        // Guard needed because reduce throws on an empty list; a non-empty list always yields at
        // least one chunk.
        if (imageIds.isNotEmpty()) {
            imageIds
                .chunked(100)
                .map { ids ->
                    val idCondition = ImageTable_.itemId.oneOf(ids.toLongArray())
                    // Each chunk keeps the oneOf array at 100 ids at most; 250 ids run three
                    // queries (100, 100, 50) whose results are removed in one call.
                    imageTableBox.query(queryExtra?.and(idCondition) ?: idCondition).build().find()
                }
                .reduce { accumulate, images -> accumulate + images }
                .let(imageTableBox::remove)
        }


        // Same chunked delete for address rows, with the space filter built against the
        // ImageAddressTable properties.
        val queryExtra2 = inTeamLib?.let { ImageAddressTable_.inTeamLib.equal(it) }

        if (imageIds.isNotEmpty()) {
            imageIds
                .chunked(100)
                .map { ids ->
                    val idCondition = ImageAddressTable_.itemId.oneOf(ids.toLongArray())
                    imageAddressTableBox.query(queryExtra2?.and(idCondition) ?: idCondition).build().find()
                }
                .reduce { accumulate, images -> accumulate + images }
                .let(imageAddressTableBox::remove)
        }
    }

    /**
     * Fetches image rows for the ids in chunks of 100; order follows chunk order, and ids with no
     * row are simply absent.
     */
    fun listImageTablesByIdsIn(ids: List<Long>): List<ImageTable> {
        // Early return because reduce on the chunk list would throw for an empty input.
        if (ids.isEmpty()) return emptyList()
        return ids.chunked(100)
            .map { imageTableBox.query(ImageTable_.itemId.oneOf(it.toLongArray())).build().find() }
            .reduce { accumulate, list -> accumulate + list }
    }

    /**
     * The default language is read from the context when the call is made, not once at
     * construction.
     */
    fun insertAddressFromImageTable(
        images: List<ImageObjectVo>,
        language: String = Utils.getCurrentAcceptLang(context)
    ) {
        DatabaseAddressHelper(this).insertAddressFromImageTable(images, language)
    }

    /**
     * Returns address rows for the current language whose time lies in [startTime, endTime), in
     * one space, sorted by itemId, optionally limited to the given items.
     */
    fun distinctItemAddressList(
        startTime: Long,
        endTime: Long,
        items: List<TimelineImage>?,
        inTeamLib: Boolean
    ): List<ImageAddressTable> {
        // Matched case-insensitively against each row's language, so only addresses resolved in
        // the current accept-language are returned.
        val language = Utils.getCurrentAcceptLang(context)
        var queryExtra: QueryCondition<ImageAddressTable>? = null
        // A null or empty items list applies no item filter, so every image in the time range
        // qualifies.
        if (!items.isNullOrEmpty()) {
            queryExtra = ImageAddressTable_.itemId.oneOf(items.map { it.itemId }.toLongArray())
        }
        // greater(startTime - 1) makes the start inclusive and less(endTime) the end exclusive;
        // startTime 1000 and endTime 2000 match times 1000 through 1999.
        val condition = ImageAddressTable_.time.greater(startTime - 1)
            .and(ImageAddressTable_.time.less(endTime))
            .and(ImageAddressTable_.language.equal(language, QueryBuilder.StringOrder.CASE_INSENSITIVE))
            .let {
                queryExtra?.and(it) ?: it
            }
        // The space filter is added last, after the optional item filter was combined with the
        // time and language conditions.
        val allValidLocation = imageAddressTableBox.query(
            condition.and(ImageAddressTable_.inTeamLib.equal(inTeamLib))
        )
            .order(ImageAddressTable_.itemId)
            .build()
            .find()

        // Drops rows whose address relation points nowhere or whose target cannot be loaded.
        return allValidLocation
            .filter { it.address.targetId != -1L && it.address.target != null }
    }

    /**
     * Returns ids of images in the space that have no address row in the given language; with
     * images {1, 2, 3} and a matching address row only for 2, the result is [1, 3].
     */
    fun getImageIdListWithoutLanguage(language: String, inTeamLib: Boolean): List<Long> {
        val allAddressId =
            imageTableBox.query(ImageTable_.inTeamLib.equal(inTeamLib)).build().property(ImageTable_.itemId)
                .findLongs().toMutableList()
        val noLangAddressIdList = imageAddressTableBox.query(
            ImageAddressTable_.language.equal(
                language,
                QueryBuilder.StringOrder.CASE_INSENSITIVE
            ).and(ImageAddressTable_.inTeamLib.equal(inTeamLib))
        )
            .build()
            .property(ImageAddressTable_.itemId).findLongs()

        // Removes every id that already has an address row in that language from the mutable copy
        // of all image ids.
        allAddressId.removeAll(noLangAddressIdList.toList())

        return allAddressId
    }

    /**
     * The flag passed for each album is whether its owner differs from the current user's id.
     */
    fun insertNormalAlbumTable(albums: List<NormalAlbumObjectVo>) {
        val selfId = preferenceManager.userInfoId
        albums.map { AlbumTable.fromNormalAlbumVo(it, it.ownerUserId != selfId) }
            .let(albumTableBox::put)
    }

    /**
     * Deletes only the albums not flagged shared-with-me, then re-inserts the list; both steps run
     * in one transaction.
     */
    fun replaceNormalAlbumTable(albums: List<NormalAlbumObjectVo>) {
        boxStore.runInTx {
            albumTableBox.query(AlbumTable_.isSharedWithMe.equal(false)).build().remove()
            insertNormalAlbumTable(albums)
        }
    }

    /**
     * Links images to a normal album, skipping ids already linked to it; the current user is
     * recorded as provider. Duplicates inside idList itself are not removed.
     */
    fun addItemToNormalAlbum(albumId: Long, idList: List<Long>) {
        val existIds = normalContentImageTableBox.query(
            NormalContentImageTable_.albumId.equal(albumId)
                .and(NormalContentImageTable_.imageId.oneOf(idList.toLongArray()))
        ).build().find().map { it.image.targetId }
        // With idList [1, 2, 3] and an existing link for 2, only links for 1 and 3 are put.
        idList
            .filterNot { existIds.contains(it) }
            .map { NormalContentImageTable.newWithImageId(albumId, preferenceManager.userInfoId, it) }
            .let(normalContentImageTableBox::put)
    }

    /**
     * Same de-duplication as addItemToNormalAlbum, keyed by category id and case-insensitive
     * category type.
     */
    fun addItemToSmartAlbum(categoryId: Long, type: SmartAlbumType, idList: List<Long>) {
        val existIds = smartContentImageTableBox.query(
            SmartContentImageTable_.categoryId.equal(categoryId)
                .and(SmartContentImageTable_.categoryType.equal(type.type, QueryBuilder.StringOrder.CASE_INSENSITIVE))
                .and(SmartContentImageTable_.imageId.oneOf(idList.toLongArray()))
        ).build().find().map { it.image.targetId }
        idList
            .filterNot { existIds.contains(it) }
            .map { SmartContentImageTable.get(categoryId, type, it) }
            .let(smartContentImageTableBox::put)
    }

    /**
     * Does nothing when no album with that id exists.
     */
    fun updateNormalAlbumName(albumId: Long, name: String) {
        boxStore.runInTx {
            albumTableBox.query(AlbumTable_.id.equal(albumId)).build().findFirst()?.let {
                it.name = name
                albumTableBox.put(it)
            }
        }
    }

    /**
     * Builds link rows with the provider user id taken from each image's additional data, which
     * may be null.
     */
    fun insertImagesInNormalAlbum(albumId: Long, imageList: List<ImageObjectVo>, replaceAll: Boolean) {
        boxStore.runInTx {
            imageList.map {
                NormalContentImageTable.newWithImageId(
                    albumId,
                    it.imageTableAdditional?.providerUserId,
                    it.itemId
                )
            }
                .also {
                    // With replaceAll the album's existing links are removed after the new rows
                    // are built but before they are put, inside the same transaction.
                    if (replaceAll) {
                        normalContentImageTableBox.query(
                            NormalContentImageTable_.albumId.equal(albumId)
                        ).build().remove()
                    }
                }
                .let(normalContentImageTableBox::put)
        }
    }

    /**
     * Counterpart of replaceNormalAlbumTable: removes only albums flagged shared-with-me, then
     * inserts the list with per-owner flags.
     */
    fun replaceAllSharedWithMeAlbumTable(albums: List<NormalAlbumObjectVo>) {
        boxStore.runInTx {
            albumTableBox.query(AlbumTable_.isSharedWithMe.equal(true)).build().remove()
            insertNormalAlbumTable(albums)
        }
    }

    /**
     * Concept albums of one space ordered by sortIndex.
     */
    fun getConceptAlbumQuery(inTeamLib: Boolean): Query<ConceptTable> {
        return conceptTableBox.query(ConceptTable_.inTeamLib.equal(inTeamLib)).order(ConceptTable_.sortIndex).build()
    }

    /**
     * With listHide true every person of the space is returned, hidden ones included; with false
     * only rows whose isShow is true.
     */
    fun getPersonAlbumQuery(inTeamLib: Boolean, listHide: Boolean = true): Query<PersonTable> {
        return if (listHide) {
            personTableBox.query(PersonTable_.inTeamLib.equal(inTeamLib)).build()
        } else {
            personTableBox.query(PersonTable_.isShow.equal(true).and(PersonTable_.inTeamLib.equal(inTeamLib))).build()
        }
    }

    /**
     * serverOrder is the list index assigned in refreshSmartAlbums, so this keeps the server's
     * order.
     */
    fun getGeocodingAlbumQuery(inTeamLib: Boolean): Query<GeocodingTable> {
        return geocodingTableBox
            .query(GeocodingTable_.inTeamLib.equal(inTeamLib)).order(GeocodingTable_.serverOrder).build()
    }

    /**
     * Ordered by serverOrder, the list index set when the tags were last refreshed.
     */
    fun getGeneralTagAlbumQuery(inTeamLib: Boolean
    ): Query<GeneralTagTable> {
        return generalTagTableBox
            .query(GeneralTagTable_.inTeamLib.equal(inTeamLib)).order(GeneralTagTable_.serverOrder).build()
    }

    // classified smart album

    fun getTimelineVideoQuery(inTeamLib: Boolean
    ): Query<ImageTable> {
        // Matches "video" and "video360" case-insensitively among images passing
        // showOnTimelineCondition; newest first, ties broken by itemId.
        return imageTableBox.query(showOnTimelineCondition(inTeamLib)
            .and(ImageTable_.type.equal("video", QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .or(ImageTable_.type.equal("video360", QueryBuilder.StringOrder.CASE_INSENSITIVE))))
            .orderDesc(ImageTable_.time).order(ImageTable_.itemId).build()
    }

    /**
     * Matches "photo360" and "video360" in the space, excluding shared-with-me images; sorted
     * newest first, then by itemId.
     */
    private fun getTimeline360Query(inTeamLib: Boolean
    ): Query<ImageTable> {
        return imageTableBox.query(ImageTable_.type.equal("photo360", QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .or(ImageTable_.type.equal("video360", QueryBuilder.StringOrder.CASE_INSENSITIVE)).and(ImageTable_.inTeamLib.equal(inTeamLib)).and(ImageTable_.isSharedWithMe.equal(false)))
            .orderDesc(ImageTable_.time).order(ImageTable_.itemId).build()
    }

    /**
     * The type match on "motion_photo" or "live" is done by the database; each candidate is then
     * also checked in memory with isLiveOrMotion.
     */
    private fun getTimelineLiveQuery(inTeamLib: Boolean
    ): Query<ImageTable> {
        return imageTableBox.query(ImageTable_.type.equal("motion_photo", QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .or(ImageTable_.type.equal("live", QueryBuilder.StringOrder.CASE_INSENSITIVE)).and(ImageTable_.inTeamLib.equal(inTeamLib)).and(ImageTable_.isSharedWithMe.equal(false)))
            .filter { it.isLiveOrMotion() }
            .orderDesc(ImageTable_.time).order(ImageTable_.itemId).build()
    }

    /**
     * Images of the space, not shared with me and meeting hasRemoteCondition, indexed at or after
     * the cutoff, newest index time first.
     */
    fun getRecentlyAddedQuery(inTeamLib: Boolean): Query<ImageTable> {
        // Cutoff is midnight of the day 30 days before the current date, read as UTC and converted
        // to milliseconds; an epoch-second value of 86400 becomes 86,400,000.
        val filterTimeMs =
            DateUtil.getCurrentDate().minusDays(30).atStartOfDay().toEpochSecond(ZoneOffset.UTC) * 1000
        return imageTableBox.query(
            ImageTable_.isSharedWithMe.equal(false).and(ImageTable_.inTeamLib.equal(inTeamLib)).and(ImageTable_.indexedTime.greaterOrEqual(filterTimeMs))
                .and(hasRemoteCondition)
        )
            .orderDesc(ImageTable_.indexedTime).build()
    }

    /**
     * Top picks of the space that belong to a similar group (similarGroupId other than 0), newest
     * first, then by itemId.
     */
    fun getSimilarQuery(inTeamLib: Boolean): Query<ImageTable> {
        return imageTableBox.query(
            ImageTable_.isTopPick.equal(true).and(ImageTable_.inTeamLib.equal(inTeamLib)).and(ImageTable_.similarGroupId.notEqual(0))
        )
            .orderDesc(ImageTable_.time).order(ImageTable_.itemId).build()
    }

    /**
     * Replaces all categories of one type in one space within a transaction; other types and the
     * other space are untouched.
     */
    fun refreshSmartAlbums(
        type: SmartAlbumType,
        inTeamLib: Boolean,
        smartCategoryList: List<SmartCategoryObjectVo>
    ) {
        boxStore.runInTx {
            // Types other than the four category types fall into an empty branch, so the
            // transaction does nothing.
            when (type) {
                SmartAlbumType.CONCEPT -> {
                    conceptTableBox.query(ConceptTable_.inTeamLib.equal(inTeamLib)).build().remove()
                    smartCategoryList.map { ConceptTable.fromSmartCategory(it, inTeamLib) }.let(conceptTableBox::put)
                }
                SmartAlbumType.PERSON -> {
                    personTableBox.query(PersonTable_.inTeamLib.equal(inTeamLib)).build().remove()

                    smartCategoryList.map { PersonTable.fromSmartCategory(it, inTeamLib) }.let(personTableBox::put)
                }
                SmartAlbumType.PLACE -> {
                    geocodingTableBox.query(GeocodingTable_.inTeamLib.equal(inTeamLib)).build().remove()
                    // The list index becomes the stored order that getGeocodingAlbumQuery sorts
                    // by.
                    smartCategoryList.mapIndexed { index, it ->
                        GeocodingTable.fromSmartCategory(
                            it,
                            inTeamLib,
                            index
                        )
                    }.let(geocodingTableBox::put)
                }
                SmartAlbumType.TAG -> {
                    generalTagTableBox.query(GeneralTagTable_.inTeamLib.equal(inTeamLib)).build().remove()
                    // Same index-as-order mapping for tags.
                    smartCategoryList.mapIndexed { index, it ->
                        GeneralTagTable.fromSmartCategory(
                            it,
                            inTeamLib,
                            index
                        )
                    }.let(generalTagTableBox::put)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Live query for the category list of a type; RxQuery re-emits when the box changes.
     */
    fun querySmartAlbums(type: SmartAlbumType, inTeamLib: Boolean): Observable<out List<ISmartAlbumBaseInfo>> {
        val query = when (type) {
            SmartAlbumType.CONCEPT -> getConceptAlbumQuery(inTeamLib)
            SmartAlbumType.PERSON -> getPersonAlbumQuery(inTeamLib)
            SmartAlbumType.PLACE -> getGeocodingAlbumQuery(inTeamLib)
            SmartAlbumType.TAG -> getGeneralTagAlbumQuery(inTeamLib)
            else -> null
        }

        // Unsupported types get one empty list and completion instead of a live stream.
        return if (query == null)
            Observable.fromCallable { emptyList() }
        else
            RxQuery.observable(query)
    }

    /**
     * Renames only the person matching both id and space; a missing row is ignored.
     */
    fun renamePersonAlbum(personId: Long, inTeamLib: Boolean, name: String) {
        boxStore.runInTx {
            val query = personTableBox.query(
                PersonTable_.id.equal(personId).and(PersonTable_.inTeamLib.equal(inTeamLib))
            ).build()
            query.findFirst()?.let {
                it.name = name
                personTableBox.put(it)
            }
        }
    }

    /**
     * Removes person links for the given image ids from one person category, in chunks of 100; an
     * empty list is a no-op.
     */
    fun removeFromPersonAlbum(personId: Long, faceId: List<Long>) {
        val imageConditionSet =
            SmartContentImageTable_.categoryType.equal(SmartAlbumType.PERSON.type, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .and(SmartContentImageTable_.categoryId.equal(personId))

        if (faceId.isNotEmpty()) {
            faceId
                .chunked(100)
                .map { smartContentImageTableBox.query(imageConditionSet.and(SmartContentImageTable_.imageId.oneOf(it.toLongArray()))).build().find() }
                .reduce { accumulate, imageList -> accumulate + imageList }
                .let(smartContentImageTableBox::remove)
        }
    }

    /**
     * Both updates run in one transaction; an id present in both lists ends hidden because the
     * hide pass runs second.
     */
    fun showHidePersonAlbum(showIdList: List<Long>, hideIdList: List<Long>) {
        boxStore.runInTx {
            personTableBox.query(PersonTable_.id.oneOf(showIdList.toLongArray())).build().find().onEach {
                it.isShow = true
            }.let(personTableBox::put)

            personTableBox.query(PersonTable_.id.oneOf(hideIdList.toLongArray())).build().find().onEach {
                it.isShow = false
            }.let(personTableBox::put)
        }
    }

    /**
     * Same chunked removal as removeFromPersonAlbum, for the concept category.
     */
    fun hideFromConceptAlbum(conceptId: Long, hideIdList: List<Long>) {
        val imageConditionSet =
            SmartContentImageTable_.categoryType.equal(SmartAlbumType.CONCEPT.type, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .and(SmartContentImageTable_.categoryId.equal(conceptId))

        if (hideIdList.isNotEmpty()) {
            hideIdList
                .chunked(100)
                .map { smartContentImageTableBox.query(imageConditionSet.and(SmartContentImageTable_.imageId.oneOf(it.toLongArray()))).build().find() }
                .reduce { accumulate, imageList -> accumulate + imageList }
                .let(smartContentImageTableBox::remove)
        }
    }

    /**
     * Maps timeline-based smart album types to their queries; MOTION_PHOTO and LIVE share one
     * query.
     */
    fun querySmartContentFromTimeline(type: SmartAlbumType, inTeamLib: Boolean): Observable<List<ImageTable>> {
        val query = when (type) {
            SmartAlbumType.VIDEO -> getTimelineVideoQuery(inTeamLib)
            SmartAlbumType.MOTION_PHOTO, SmartAlbumType.LIVE -> getTimelineLiveQuery(inTeamLib)
            SmartAlbumType.PANORAMA -> getTimeline360Query(inTeamLib)
            SmartAlbumType.RECENTLY_ADDED -> getRecentlyAddedQuery(inTeamLib)
            SmartAlbumType.SIMILAR -> getSimilarQuery(inTeamLib)
            else -> null
        }

        // Unsupported types emit one empty list and complete.
        return if (query == null)
            Observable.fromCallable { emptyList() }
        else
            RxQuery.observable(query)
    }

    /**
     * Live query on the links of one category and type, with each emitted list passed through
     * smartContentMapper.
     */
    fun querySmartContentFromSmartCategory(id: Long, type: SmartAlbumType): Observable<List<SmartContentImageTable>> {
        return RxQuery.observable(
            smartContentImageTableBox.query(
                SmartContentImageTable_.categoryId.equal(id)
                    .and(SmartContentImageTable_.categoryType.equal(type.type, QueryBuilder.StringOrder.CASE_INSENSITIVE))
            ).build()
        ).map { smartContentMapper(it) }
    }

    /**
     * Returns a live query for timeline images whose coordinates lie inside the bounds from
     * toTolerated, newest first.
     */
    fun queryTimelineImageFromLatLngBounds(latLngBounds: Directional180DegreeLatLngBounds, inTeamLib: Boolean): Observable<List<ImageTable>> {
        val toleratedLatLng = latLngBounds.toTolerated()
        // Excludes only images with both latitude and longitude exactly 0; a point on the equator
        // with a non-zero longitude still passes.
        val hasValidGpsCondition = ImageTable_.latitude.greater(0.0).or(ImageTable_.latitude.less(0.0))
            .or(ImageTable_.longitude.greater(0.0))
            .or(ImageTable_.longitude.less(0.0))

        // When isAntiClockwise the longitude must lie between southWest and northEast; otherwise
        // it must lie in -180 to southWest or northEast to 180.
        val greater180Less0ConditionSet = toleratedLatLng.run {
            if (isAntiClockwise) ImageTable_.longitude.between(southWest.longitude, northEast.longitude)
            else
                ImageTable_.longitude.between(
                    -180.0,
                    southWest.longitude
                )
                    .or(ImageTable_.longitude.between(northEast.longitude, 180.0))
        }

        // Latitude range, longitude condition, non-zero coordinate check and timeline visibility
        // must all hold.
        val validGpsCoordinateOnCurrentCameraPositionAndProper =
            ImageTable_.latitude.between(
                toleratedLatLng.southWest.latitude,
                toleratedLatLng.northEast.latitude
            )
                .and(greater180Less0ConditionSet)
                .and(hasValidGpsCondition)
                .and(showOnTimelineCondition(inTeamLib))

        return RxQuery.observable(
            imageTableBox.query(validGpsCoordinateOnCurrentCameraPositionAndProper)
                .orderDesc(ImageTable_.time)
                .order(ImageTable_.itemId)
                .build()
        )
    }

    /**
     * All timeline images of the space with non-zero coordinates, as a live query with no sort
     * order applied.
     */
    fun queryTimelineImageWithValidGps(inTeamLib: Boolean): Observable<List<ImageTable>> {
        val hasValidGpsCondition = ImageTable_.latitude.greater(0.0).or(ImageTable_.latitude.less(0.0))
            .or(ImageTable_.longitude.greater(0.0))
            .or(ImageTable_.longitude.less(0.0))
            .let { showOnTimelineCondition(inTeamLib).and(it) }

        return RxQuery.observable(
            imageTableBox.query(hasValidGpsCondition).build()
        )
    }
    /**
     * Adds image links to a smart category in one transaction; with replaceAll the category's
     * existing links are cleared first.
     */
    fun insertImagesInSmartAlbum(id: Long, type: SmartAlbumType, imageList: List<ImageObjectVo>, replaceAll: Boolean) {
        boxStore.runInTx {
            // Only links of this category id and type are removed; other categories keep theirs.
            if (replaceAll) smartContentImageTableBox.query(
                SmartContentImageTable_.categoryId.equal(id)
                    .and(SmartContentImageTable_.categoryType.equal(type.type, QueryBuilder.StringOrder.CASE_INSENSITIVE))
            ).build().remove()
            imageList.map { SmartContentImageTable.get(id, type, it.itemId) }
                .let(smartContentImageTableBox::put)
        }
    }

    /**
     * Album rows are put first via insertNormalAlbumTable, then the category's album links are
     * replaced, all in one transaction.
     */
    fun replaceAlbumsInSmartAlbum(id: Long, type: SmartAlbumType, albumList: List<NormalAlbumObjectVo>) {
        boxStore.runInTx {
            insertNormalAlbumTable(albumList)

            smartContentAlbumTableBox.query(
                SmartContentAlbumTable_.categoryId.equal(id)
                    .and(SmartContentAlbumTable_.categoryType.equal(type.type, QueryBuilder.StringOrder.CASE_INSENSITIVE))
            ).build().remove()

            albumList.map {
                SmartContentAlbumTable.get(id, type, it.id)
            }.let(smartContentAlbumTableBox::put)
        }
    }

    /**
     * Live query for one category by id; concepts additionally need a displayThreshold above 0, or
     * nothing is emitted.
     */
    fun querySmartAlbumsById(categoryId: Long, type: SmartAlbumType): Observable<out List<ISmartAlbumBaseInfo>> {
        val query = when (type) {
            SmartAlbumType.CONCEPT -> conceptTableBox.query(
                ConceptTable_.id.equal(categoryId).and(
                    ConceptTable_.displayThreshold.greater(
                        0
                    )
                )
            ).build()
            SmartAlbumType.PERSON -> personTableBox.query(PersonTable_.id.equal(categoryId)).build()
            SmartAlbumType.PLACE -> geocodingTableBox.query(GeocodingTable_.id.equal(categoryId)).build()
            SmartAlbumType.TAG -> generalTagTableBox.query(GeneralTagTable_.id.equal(categoryId)).build()
            else -> null
        }

        return if (query == null)
            Observable.fromCallable { emptyList() }
        else
            RxQuery.observable(query)
    }

    /**
     * Updates single category rows: a non-empty list is put, an empty list deletes the category
     * with categoryId.
     */
    fun refreshSmartCategoryItem(
        categoryId: Long,
        type: SmartAlbumType,
        inTeamLib: Boolean,
        smartCategoryList: List<SmartCategoryObjectVo>
    ) {
        if (smartCategoryList.isNotEmpty()) {
            boxStore.runInTx {
                when (type) {
                    SmartAlbumType.CONCEPT -> {
                        smartCategoryList.map { ConceptTable.fromSmartCategory(it, inTeamLib) }
                            .let(conceptTableBox::put)
                    }
                    SmartAlbumType.PERSON -> {
                        smartCategoryList.map { PersonTable.fromSmartCategory(it, inTeamLib) }
                            .let(personTableBox::put)
                    }
                    SmartAlbumType.PLACE -> {
                        // Keeps the stored serverOrder of the existing place so the updated row
                        // stays in place in the sorted list; 0 when the row is missing.
                        val order = getSmartAlbumQueryById(type, categoryId)
                            ?.findFirst()?.let { it as? GeocodingTable }?.serverOrder ?: 0
                        smartCategoryList.map { GeocodingTable.fromSmartCategory(it, inTeamLib, order) }
                            .let(geocodingTableBox::put)
                    }
                    SmartAlbumType.TAG -> {
                        // Same order preservation for tags.
                        val order = getSmartAlbumQueryById(type, categoryId)
                            ?.findFirst()?.let { it as? GeneralTagTable }?.serverOrder ?: 0
                        smartCategoryList.map { GeneralTagTable.fromSmartCategory(it, inTeamLib, order) }
                            .let(generalTagTableBox::put)
                    }
                    else -> {
                    }
                }
            }
        } else {
            // An empty list means the category is gone, so its row is removed; unsupported types
            // yield a null query and nothing happens.
            getSmartAlbumQueryById(type, categoryId)?.remove()
        }
    }

    /**
     * Id lookup without the concept displayThreshold check used by querySmartAlbumsById.
     */
    private fun getSmartAlbumQueryById(type: SmartAlbumType, categoryId: Long): Query<out ISmartAlbumBaseInfo>? {
        return when (type) {
            SmartAlbumType.CONCEPT -> conceptTableBox.query(ConceptTable_.id.equal(categoryId)).build()
            SmartAlbumType.PERSON -> personTableBox.query(PersonTable_.id.equal(categoryId)).build()
            SmartAlbumType.PLACE -> geocodingTableBox.query(GeocodingTable_.id.equal(categoryId)).build()
            SmartAlbumType.TAG -> generalTagTableBox.query(GeneralTagTable_.id.equal(categoryId)).build()
            else -> null
        }
    }

    // folder

    fun insertFolders(folderObjects: List<FolderObjectVo>, inTeamLib: Boolean) {
        // Converts folder objects for one space and delegates to the entity overload.
        folderObjects.map { FolderTable.fromFolderVo(it, inTeamLib) }.let(this::insertFolders)
    }

    fun insertFolders(folderTables: List<FolderTable>) {
        folderTableBox.put(folderTables)
    }

    /**
     * Removes folder rows and their image links for the given ids in one transaction, both in
     * chunks of 100.
     */
    fun deleteFoldersById(idList: List<Long>) {
        boxStore.runInTx {
            if (idList.isNotEmpty()) {
                idList.chunked(100)
                    .map { folderTableBox.query(FolderTable_.id.oneOf(it.toLongArray())).build().find() }
                    .reduce { accumulate, imageList -> accumulate + imageList }
                    .let(folderTableBox::remove)
            }

            // Links are removed by folderId, so every image link of a deleted folder goes.
            if (idList.isNotEmpty()) {
                idList.chunked(100)
                    .map { folderImageTableBox.query(FolderImageTable_.folderId.oneOf(it.toLongArray())).build().find() }
                    .reduce { accumulate, imageList -> accumulate + imageList }
                    .let(folderImageTableBox::remove)
            }
        }
    }

    /**
     * Replaces the children of a folder in one transaction; the parent itself is excluded even if
     * its parentId equals its own id.
     */
    fun replaceFoldersById(parentId: Long, folderObjects: List<FolderObjectVo>, inTeamLib: Boolean) {
        boxStore.runInTx {
            folderTableBox
                .query(FolderTable_.parentId.equal(parentId).and(FolderTable_.id.notEqual(parentId)))
                .build()
                .remove()
            insertFolders(folderObjects, inTeamLib)
        }
    }

    /**
     * Only the last path segment is changed; the row is put back in the same transaction.
     */
    fun renameFolder(folderId: Long, name: String) {
        boxStore.runInTx {
            folderTableBox
                .query(FolderTable_.id.equal(folderId))
                .build()
                .findFirst()?.let {
                    // "a/b/old" becomes "a/b/name"; a path with no '/' is left as it was.
                    val newFolderPath = it.folderPath.replaceAfterLast('/', name)
                    it.folderPath = newFolderPath
                    folderTableBox.put(it)
                }
        }
    }

    /**
     * Clears all image links of the folder, then links the given images, in one transaction.
     */
    fun replaceImagesInFolder(folderId: Long, imageList: List<ImageObjectVo>) {
        boxStore.runInTx {
            folderImageTableBox.query(FolderImageTable_.folderId.equal(folderId)).build().remove()
            imageList.map { FolderImageTable.fromRelation(folderId, it.itemId) }.let(folderImageTableBox::put)
        }
    }

    // photo request
    fun insertPhotoRequestVo(prObjects: List<PhotoRequestObjectVo>) {
        // The space flag comes from each object's inTeamLib().
        insertPhotoRequestTable(prObjects.map {
            PhotoRequestTable.fromPhotoRequestVo(it, it.inTeamLib())
        })
    }

    private fun insertPhotoRequestTable(prObjects: List<PhotoRequestTable>) {
        photoRequestTableBox.put(prObjects)
    }

    /**
     * Deletes every row whose passphrase equals the given table's, compared case-sensitively,
     * rather than by row id.
     */
    fun deletePhotoRequestTable(
        prTable: PhotoRequestTable
    ) {
        boxStore.runInTx {
            photoRequestTableBox
                .query(PhotoRequestTable_.passphrase.equal(prTable.passphrase, QueryBuilder.StringOrder.CASE_SENSITIVE))
                .build()
                .remove()
        }
    }

    /**
     * First row with the exact passphrase, or null when none matches.
     */
    fun queryPhotoRequestTable(passPhrase: String): PhotoRequestTable? {
        return photoRequestTableBox
            .query(PhotoRequestTable_.passphrase.equal(passPhrase, QueryBuilder.StringOrder.CASE_SENSITIVE))
            .build()
            .find().firstOrNull()
    }

    /**
     * Replaces the rows for one passphrase with the given object; a null passphrase returns
     * without touching the database.
     */
    fun replacePhotoRequestTable(prTable: PhotoRequestObjectVo) {
        val passphrase = prTable.passphrase ?: return
        boxStore.runInTx {
            photoRequestTableBox
                .query(PhotoRequestTable_.passphrase.equal(passphrase, QueryBuilder.StringOrder.CASE_SENSITIVE))
                .build()
                .remove()
            insertPhotoRequestVo(listOf(prTable))
        }
    }

    /**
     * Entity variant: removes rows with the same passphrase, then puts the given row, in one
     * transaction.
     */
    fun replacePhotoRequestTable(prTable: PhotoRequestTable) {
        boxStore.runInTx {
            photoRequestTableBox
                .query(PhotoRequestTable_.passphrase.equal(prTable.passphrase, QueryBuilder.StringOrder.CASE_SENSITIVE))
                .build()
                .remove()
            insertPhotoRequestTable(listOf(prTable))
        }
    }

    /**
     * Clears the whole photo request box before inserting the list, in one transaction.
     */
    fun replacePhotoRequestTable(prObjects: List<PhotoRequestObjectVo>) {
        boxStore.runInTx {
            photoRequestTableBox.removeAll()
            insertPhotoRequestVo(prObjects)
        }
    }

    /**
     * Empties every box in the store, both spaces included.
     */
    fun clearAllTables() {
        boxStore.removeAllObjects()
    }

    // space

    fun clearAllDataBySpace(inTeamLib: Boolean) {
        // Clears one space's cached data in one transaction, but keeps images and address rows
        // that normal albums still reference.
        boxStore.runInTx {
            // Computed inside the transaction, before any removal, so links still resolve to their
            // image rows.
            val albumExistItems = getExistsInAlbumIdSet(inTeamLib)
            // imageTableBox
            imageTableBox.query(
                ImageTable_.inTeamLib.equal(inTeamLib).and(ImageTable_.itemId.notOneOf(albumExistItems.toLongArray()))
            )
                .build().remove()

            // addressTable
            imageAddressTableBox.query(
                ImageAddressTable_.inTeamLib.equal(inTeamLib)
                    .and(ImageAddressTable_.itemId.notOneOf(albumExistItems.toLongArray()))
            ).build().remove()

            // folder
            folderTableBox.query(FolderTable_.inTeamLib.equal(inTeamLib)).build().remove()

            // person
            personTableBox.query(PersonTable_.inTeamLib.equal(inTeamLib)).build().remove()

            // location
            geocodingTableBox.query(GeocodingTable_.inTeamLib.equal(inTeamLib)).build().remove()

            // general tag
            generalTagTableBox.query(GeneralTagTable_.inTeamLib.equal(inTeamLib)).build().remove()

            // similar
            similarTableBox.query(SimilarTable_.inTeamLib.equal(inTeamLib)).build().remove()
        }
    }

    /**
     * Ids of images linked from normal albums whose image row still exists, belongs to the space
     * and is not shared with me.
     */
    private fun getExistsInAlbumIdSet(inTeamLib: Boolean): Set<Long> {
        return normalContentImageTableBox.all
            .filter { it.image.target != null }
            .filter { it.image.target!!.inTeamLib == inTeamLib && !it.image.target!!.isSharedWithMe }
            .map { it.image.targetId }.toSet()
    }

    /**
     * Removes type3 images, turns type2 images into type1 items marked USER_SKIP_BACKUP, then
     * drops the space's address rows.
     */
    fun clearTimelineDataBySpace(inTeamLib: Boolean) {
        var queryExtra: QueryCondition<ImageTable> = ImageTable_.inTeamLib.equal(inTeamLib)
        // In the personal space shared-with-me images are left alone; in the team space no such
        // filter applies.
        if (!inTeamLib) {
            queryExtra = ImageTable_.isSharedWithMe.equal(false).and(queryExtra)
        }
        // type3 rows of the space are deleted outright.
        val type3Remove = imageTableBox.query(type3Condition.and(queryExtra)).build()
        type3Remove.remove()

        val type2Query = imageTableBox.query(type2Condition.and(queryExtra)).build()
        // The list must be read before type2Query.remove() runs, or there would be nothing left to
        // convert.
        val type2List = type2Query.find()
        val mapList = type2List.map { ImageTable.createType1Item(it, ImageTable.NotSyncReason.USER_SKIP_BACKUP) }
        type2Query.remove()
        // Replacement rows are put after the originals are removed.
        imageTableBox.put(mapList)

        // addressTable
        imageAddressTableBox.query(ImageAddressTable_.inTeamLib.equal(inTeamLib)).build().remove()
    }

    /**
     * Re-puts the unchanged link row so that RxQuery observers of this box run their queries
     * again; does nothing if the link does not exist.
     */
    fun triggerAlbumContentRelationUpdate(albumId: Long, itemId: Long) {
        boxStore.runInTx {
            normalContentImageTableBox.query(
                NormalContentImageTable_.albumId.equal(albumId)
                    .and(NormalContentImageTable_.imageId.equal(itemId))
            )
                .build()
                .findFirst()?.let {
                    normalContentImageTableBox.put(it)
                }
        }
    }

    /**
     * Delegates to boxStoreHelper; this class holds no store state of its own.
     */
    fun tearDownTestingBoxStore() {
        boxStoreHelper.tearDownTestingBoxStore()
    }

    /**
     * Runs the block in a boxStore transaction; the block is given no receiver or arguments.
     */
    fun runInTx(runnable: () -> Unit) {
        boxStore.runInTx(runnable)
    }
}
