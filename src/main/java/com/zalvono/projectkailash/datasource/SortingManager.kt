/*
 * Persists sort choices in the injected SharedPreferences as short string keys and turns them back
 * into enum values. Settings exist per folder, per album and per album-list page, and most fall
 * back to a global default when unset. The companion turns a chosen option into an ordered list of
 * tie-break options and sorts entity lists with comparators built from that list. Each getter
 * reads preferences afresh, so a write through any setter is seen by the next read, with no call
 * order required.
 */
package com.zalvono.projectkailash.datasource

import android.content.SharedPreferences
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.database.entity.AlbumTable
import com.zalvono.projectkailash.datasource.database.entity.FolderTable
import com.zalvono.projectkailash.datasource.item.TimelineImage
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class SortingManager @Inject constructor(
    @Named(PREF_NAME) private val prefs: SharedPreferences,
) {
    /**
     * The key is the string stored in preferences, and displayId is a string resource for the UI.
     * canApplyToFolder decides which options may join a folder sort sequence; only FILENAME sets
     * it.
     */
    enum class SortBy(
        val key: String,
        val displayId: Int,
        val canApplyToFolder: Boolean,
    ) {
        TAKEN_TIME(
            "takentime",
            R.string.sort_by_takentime,
            false,
        ),
        ITEM_TYPE(
            "item_type",
            R.string.sort_by_filetype,
            false,
        ),
        FILENAME(
            "filename",
            R.string.sort_by_name,
            true,
        ),
        FILE_SIZE(
            "filesize",
            R.string.sort_by_filesize,
            false,
        ),
        ;

        companion object {
            /**
             * A null, missing or unrecognized stored string maps to TAKEN_TIME, so a corrupt or
             * outdated preference value never throws.
             */
            fun fromKey(key: String?): SortBy =
                when (key) {
                    TAKEN_TIME.key -> TAKEN_TIME
                    FILENAME.key -> FILENAME
                    FILE_SIZE.key -> FILE_SIZE
                    ITEM_TYPE.key -> ITEM_TYPE
                    else -> TAKEN_TIME
                }
        }
    }

    /**
     * The key is persisted; directionFlag is +1 for ASC and -1 for DESC.
     */
    enum class SortDirection(
        val key: String,
        val directionFlag: Int,
        val displayId: Int,
    ) {
        ASC(
            "asc",
            1,
            R.string.str_asc,
        ),
        DESC(
            "desc",
            -1,
            R.string.str_desc,
        ),
        ;

        companion object {
            /**
             * Anything but "asc" or "desc", null included, falls back to ASC.
             */
            fun fromKey(key: String?): SortDirection =
                when (key) {
                    ASC.key -> ASC
                    DESC.key -> DESC
                    else -> ASC
                }
        }
    }

    enum class AlbumSortBy(
        val key: String,
        val displayId: Int,
    ) {
        CREATE_TIME(
            "create_time",
            R.string.sort_by_create_time,
        ),
        ALBUM_NAME(
            "album_name",
            R.string.sort_by_name,
        ),
        STARTING_TIME(
            "starting_time",
            R.string.sort_by_takentime,
        ),
        SHARING_STATUS(
            "sharing_status",
            R.string.sort_by_share_state,
        ),
        ALBUM_TYPE(
            "album_type",
            R.string.sort_by_albumtype,
        ),
        SHARE_MOD_TIME(
            "share_mod_time",
            R.string.sort_by_share_mod_time,
        ),
        ;

        companion object {
            /**
             * An unknown stored string gives ALBUM_NAME. An absent key never reaches this branch
             * through getAlbumListSortBy, because that method passes a page-specific default to
             * getString.
             */
            fun fromKey(key: String?): AlbumSortBy =
                when (key) {
                    CREATE_TIME.key -> CREATE_TIME
                    SHARE_MOD_TIME.key -> SHARE_MOD_TIME
                    ALBUM_NAME.key -> ALBUM_NAME
                    STARTING_TIME.key -> STARTING_TIME
                    SHARING_STATUS.key -> SHARING_STATUS
                    ALBUM_TYPE.key -> ALBUM_TYPE
                    else -> ALBUM_NAME
                }
        }
    }

    enum class Page(
        val key: String,
    ) {
        ALBUM_TAB("album_tab"),
        SHARED_WITH_ME("shared_with_me"),
        SHARED_WITH_OTHERS("shared_with_others"),
        ;

        val isSharingPage: Boolean
            get() = this == SHARED_WITH_ME || this == SHARED_WITH_OTHERS

        companion object {
            /**
             * Unknown or null keys fall back to ALBUM_TAB, which is also the only non-sharing
             * page.
             */
            fun fromKey(key: String?): Page =
                when (key) {
                    SHARED_WITH_ME.key -> SHARED_WITH_ME
                    SHARED_WITH_OTHERS.key -> SHARED_WITH_OTHERS
                    else -> ALBUM_TAB
                }
        }
    }

    /**
     * Read on every access rather than cached, so per-folder and per-album getters always see the
     * current default.
     */
    val sortByDefault: SortBy
        get() = SortBy.fromKey(prefs.getString(KEY_SORT_BY_DEFAULT, null))

    fun setSortByDefault(value: SortBy) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getter already returns the new value.
        prefs.edit().putString(KEY_SORT_BY_DEFAULT, value.key).apply()
    }

    val sortDirectionDefault: SortDirection
        get() = SortDirection.fromKey(prefs.getString(KEY_SORT_DIRECTION_DEFAULT, null))

    fun setSortDirectionDefault(value: SortDirection) {
        prefs.edit().putString(KEY_SORT_DIRECTION_DEFAULT, value.key).apply()
    }

    /**
     * With no per-folder entry, getString returns the current global default's key, so folders
     * never set individually follow later changes to the default.
     */
    fun getFolderSortBy(folderId: Long): SortBy =
        SortBy.fromKey(
            prefs.getString(
                getFolderKey(folderId, KEY_SORT_BY),
                sortByDefault.key,
            ),
        )

    fun setFolderSortBy(
        folderId: Long,
        value: SortBy,
    ) {
        prefs.edit().putString(getFolderKey(folderId, KEY_SORT_BY), value.key).apply()
    }

    fun getFolderSortDirection(folderId: Long): SortDirection =
        SortDirection.fromKey(
            prefs.getString(
                getFolderKey(folderId, KEY_SORT_DIRECTION),
                sortDirectionDefault.key,
            ),
        )

    fun setFolderSortDirection(
        folderId: Long,
        value: SortDirection,
    ) {
        prefs.edit().putString(getFolderKey(folderId, KEY_SORT_DIRECTION), value.key).apply()
    }

    /**
     * Same fallback as folders, but stored under the album prefix, so a folder and an album with
     * the same id never share a setting.
     */
    fun getAlbumSortBy(albumId: Long): SortBy =
        SortBy.fromKey(
            prefs.getString(
                getAlbumKey(albumId, KEY_SORT_BY),
                sortByDefault.key,
            ),
        )

    fun setAlbumSortBy(
        albumId: Long,
        value: SortBy,
    ) {
        prefs.edit().putString(getAlbumKey(albumId, KEY_SORT_BY), value.key).apply()
    }

    fun getAlbumSortDirection(albumId: Long): SortDirection =
        SortDirection.fromKey(
            prefs.getString(
                getAlbumKey(albumId, KEY_SORT_DIRECTION),
                sortDirectionDefault.key,
            ),
        )

    fun setAlbumSortDirection(
        albumId: Long,
        value: SortDirection,
    ) {
        prefs.edit().putString(getAlbumKey(albumId, KEY_SORT_DIRECTION), value.key).apply()
    }

    /**
     * The default depends on the page: CREATE_TIME for the album tab, SHARE_MOD_TIME for both
     * sharing pages.
     */
    fun getAlbumListSortBy(page: Page): AlbumSortBy {
        val sortByDefault =
            when (page) {
                Page.ALBUM_TAB -> AlbumSortBy.CREATE_TIME
                else -> AlbumSortBy.SHARE_MOD_TIME
            }
        return AlbumSortBy.fromKey(
            prefs.getString(
                getAlbumListKey(page, KEY_SORT_BY),
                sortByDefault.key,
            ),
        )
    }

    fun setAlbumListSortBy(
        page: Page,
        value: AlbumSortBy,
    ) {
        prefs.edit().putString(getAlbumListKey(page, KEY_SORT_BY), value.key).apply()
    }

    /**
     * Unlike folders and albums, an unset album-list direction defaults to DESC on every page
     * instead of the global default direction.
     */
    fun getAlbumListSortDirection(page: Page): SortDirection =
        SortDirection.fromKey(
            prefs.getString(
                getAlbumListKey(page, KEY_SORT_DIRECTION),
                SortDirection.DESC.key,
            ),
        )

    fun setAlbumListSortDirection(
        page: Page,
        value: SortDirection,
    ) {
        prefs.edit().putString(getAlbumListKey(page, KEY_SORT_DIRECTION), value.key).apply()
    }

    /**
     * Key layout: for folderId 42 and KEY_SORT_BY the key is "folder_sort_by_42".
     */
    private fun getFolderKey(
        folderId: Long,
        key: String,
    ) = "$FOLDER_PREFIX$key$folderId"

    private fun getAlbumKey(
        albumId: Long,
        key: String,
    ) = "$ALBUM_PREFIX$key$albumId"

    /**
     * The page key is appended instead of an id, for example
     * "album_list_sort_direction_shared_with_me".
     */
    private fun getAlbumListKey(
        page: Page,
        key: String,
    ) = "$ALBUM_LIST_PREFIX$key${page.key}"

    /**
     * Removes every entry in this preferences file, the global defaults included, so all getters
     * then return their built-in fallbacks.
     */
    fun clear() {
        prefs.edit().clear().apply()
    }

    companion object {
        const val PREF_NAME = "sorting_pref"

        // Sort by + direction
        private const val KEY_SORT_BY = "sort_by_"

        private const val KEY_SORT_DIRECTION = "sort_direction_"
        private const val FOLDER_PREFIX = "folder_"
        private const val ALBUM_PREFIX = "album_"
        private const val ALBUM_LIST_PREFIX = "album_list_"
        private const val KEY_SORT_BY_DEFAULT = "sort_by_default"
        private const val KEY_SORT_DIRECTION_DEFAULT = "sort_direction_default"

        /**
         * sortedWith returns a new list using a stable sort, so the input list is left unchanged
         * and equal items keep their order.
         */
        fun getSortedImageList(
            imageList: List<TimelineImage>,
            sortBy: SortBy,
            sortDirection: SortDirection,
        ): List<TimelineImage> =
            imageList.sortedWith(
                TimelineImage.getComparator(
                    sortByList = getPhotoSortingSequenceList(sortBy),
                    sortDirection = sortDirection,
                ),
            )

        fun getSortedFolderList(
            folderList: List<FolderTable>,
            sortBy: SortBy,
            sortDirection: SortDirection,
        ): List<FolderTable> =
            folderList.sortedWith(
                FolderTable.getComparator(
                    sortByList = getFolderSortingSequenceList(sortBy),
                    sortDirection = sortDirection,
                ),
            )

        fun getSortedAlbumList(
            page: Page,
            albumList: List<AlbumTable>,
            sortBy: AlbumSortBy,
            sortDirection: SortDirection,
        ): List<AlbumTable> {
            val sortingSequenceList = getAlbumSortingSequenceList(page, sortBy)
            // Sharing pages and the album tab use different comparators from AlbumTable, chosen by
            // page.isSharingPage, but they receive the same kind of priority list.
            val comparator =
                if (page.isSharingPage) {
                    AlbumTable.getShareListComparator(
                        sortByList = sortingSequenceList,
                        sortDirection = sortDirection,
                    )
                } else {
                    AlbumTable.getAlbumListComparator(
                        sortByList = sortingSequenceList,
                        sortDirection = sortDirection,
                    )
                }
            return albumList.sortedWith(comparator)
        }

        // Priority of sort by options: selected `sortBy` > TAKEN_TIME > ITEM_TYPE > FILENAME > FILE_SIZE
        private fun getPhotoSortingSequenceList(sortBy: SortBy): List<SortBy> =
            mutableListOf(sortBy).apply {
                // Entries are visited in declaration order, so for FILENAME the list is [FILENAME,
                // TAKEN_TIME, ITEM_TYPE, FILE_SIZE].
                SortBy.entries.forEach { sortMethod ->
                    if (sortBy != sortMethod) {
                        this@apply.add(sortMethod)
                    }
                }
            }

        // Priority of sort by options: selected `sortBy` > FILENAME; only options that apply to folders are used
        fun getFolderSortingSequenceList(sortBy: SortBy): List<SortBy> {
            // Since only FILENAME can apply to folders, every input gives [FILENAME]. For
            // TAKEN_TIME the chosen option is skipped because it fails canApplyToFolder, and
            // FILENAME is then added from the compatible list.
            val folderCompatSortMethods = SortBy.entries.filter { it.canApplyToFolder }
            return mutableListOf<SortBy>().apply {
                if (sortBy.canApplyToFolder) {
                    this@apply.add(sortBy)
                }
                folderCompatSortMethods.forEach { sortMethod ->
                    if (sortBy != sortMethod) {
                        this@apply.add(sortMethod)
                    }
                }
            }
        }

        // Priority of sort by options: selected `sortBy` > ALBUM_NAME > fallback to Tab
        private val ALBUM_TAB_SORT_SEQUENCE =
            arrayOf(
                AlbumSortBy.ALBUM_NAME,
                AlbumSortBy.ALBUM_TYPE,
                AlbumSortBy.SHARING_STATUS,
                AlbumSortBy.STARTING_TIME,
                AlbumSortBy.CREATE_TIME,
            )
        /**
         * The sharing sequence leaves out SHARING_STATUS and CREATE_TIME and ends with
         * SHARE_MOD_TIME, while the album-tab sequence ends with CREATE_TIME.
         */
        private val SHARING_TAB_SORT_SEQUENCE =
            arrayOf(
                AlbumSortBy.ALBUM_NAME,
                AlbumSortBy.ALBUM_TYPE,
                AlbumSortBy.STARTING_TIME,
                AlbumSortBy.SHARE_MOD_TIME,
            )

        /**
         * The chosen option goes first and the page's fallback sequence follows without
         * duplicating it. For example, ALBUM_TAB with CREATE_TIME gives [CREATE_TIME, ALBUM_NAME,
         * ALBUM_TYPE, SHARING_STATUS, STARTING_TIME]. SHARED_WITH_ME with SHARING_STATUS gives
         * SHARING_STATUS followed by the whole sharing sequence.
         */
        private fun getAlbumSortingSequenceList(
            page: Page,
            sortBy: AlbumSortBy,
        ): List<AlbumSortBy> =
            mutableListOf(sortBy).apply {
                val fallbackSortMethods =
                    when (page) {
                        Page.ALBUM_TAB -> {
                            ALBUM_TAB_SORT_SEQUENCE
                        }

                        Page.SHARED_WITH_OTHERS, Page.SHARED_WITH_ME -> {
                            SHARING_TAB_SORT_SEQUENCE
                        }
                    }
                fallbackSortMethods.forEach { sortMethod ->
                    if (sortBy != sortMethod) {
                        this@apply.add(sortMethod)
                    }
                }
            }
    }
}
