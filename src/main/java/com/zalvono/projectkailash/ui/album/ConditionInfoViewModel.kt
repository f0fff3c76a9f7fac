/*
 * Loads one album's filter condition from the repository and turns each part of it into display
 * tags, match policies and people for a condition info screen. init reads the album id, passphrase
 * and shared flag from a Bundle and subscribes to the repository's album info stream on the io
 * scheduler. Each emission posts the first entry's condition, or null, into
 * albumConditionLiveData. Every getter reads the current LiveData value on each access, so it
 * reflects the latest posted condition and falls back to empty lists or defaults when none is set.
 * The class also acts as PeopleAdapter's people provider and keeps its shrink flag.
 */
package com.zalvono.projectkailash.ui.album

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.datasource.AlbumContentRepository
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.item.AlbumCondition
import com.zalvono.projectkailash.datasource.item.ConditionDurationFilter
import com.zalvono.projectkailash.ui.lightbox.PeopleAdapter
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.widget.tagview.MyTag
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class ConditionInfoViewModel @Inject constructor(
    private val albumContentRepo: AlbumContentRepository
) : ViewModel(), PeopleAdapter.PeopleProvider {

    /**
     * Handle to the repository subscription. init checks it to avoid subscribing twice, and
     * onCleared disposes it.
     */
    private var conditionInfoDisposable: Disposable? = null
    private var isSharedWithMe: Boolean = false
    private var itemId = -1L
    private var passphrase = ""

    val albumConditionLiveData = MutableLiveData<AlbumCondition>()

    /**
     * This is null until the first post arrives, and again whenever the repository emits an empty
     * list.
     */
    private val mAlbumCondition
        get() = this.albumConditionLiveData.value

    enum class ConditionItemType(private val id: Int) {
        UNKNOWN(-9),
        ALL_VIDEO(-2),
        ALL_PHOTO(-1),
        NORMAL_PHOTO(0),
        NORMAL_VIDEO(1),
        BURST(2),
        LIVE(3),
        PHOTO360(4),
        VIDEO360(5);

        companion object {
            /**
             * Any id not listed falls to UNKNOWN; for example, 7 gives UNKNOWN. An id of -9 has no
             * branch of its own and also reaches UNKNOWN through else.
             */
            fun fromId(id: Int): ConditionItemType {
                return when (id) {
                    ALL_VIDEO.id -> ALL_VIDEO
                    ALL_PHOTO.id -> ALL_PHOTO
                    NORMAL_PHOTO.id -> NORMAL_PHOTO
                    NORMAL_VIDEO.id -> NORMAL_VIDEO
                    BURST.id -> BURST
                    LIVE.id -> LIVE
                    PHOTO360.id -> PHOTO360
                    VIDEO360.id -> VIDEO360
                    else -> UNKNOWN
                }
            }
        }
    }

    enum class ConditionPolicy(val value: String, @StringRes val stringId: Int) {
        OR("or", R.string.str_condition_policy_any),
        AND("and", R.string.str_condition_policy_all);

        companion object {
            /**
             * Only an exact "or" yields OR. A null, an empty string or "OR" in capitals all give
             * AND.
             */
            fun fromValue(value: String?): ConditionPolicy {
                return if (value == OR.value) {
                    OR
                } else {
                    AND
                }
            }
        }
    }

    private var isPeopleShrunk = true

    /**
     * This is false when no condition is loaded, because null compared with 0L is false.
     */
    val inTeamLib
        get() = mAlbumCondition?.userId == 0L

    /**
     * Each folder name passes through Utils.getFileName. Null names become empty strings, which
     * getTagListFromItemList then drops.
     */
    val folderList: List<MyTag>
        get() = getTagListFromItemList(
            mAlbumCondition?.folderFilter
                ?.map { Utils.getFileName(it.name ?: "") }
                ?: emptyList()
        )

    /**
     * The photo-plus-video default applies only when itemType is null. An empty itemType list
     * yields an empty result.
     */
    val typeList: List<ConditionItemType>
        get() = mAlbumCondition?.itemType?.map {
            ConditionItemType.fromId(it)
        } ?: listOf(
            ConditionItemType.ALL_PHOTO,
            ConditionItemType.ALL_VIDEO
        )

    /**
     * Only the first time range is exposed, and any further entries are ignored.
     */
    val takenTime: ConditionDurationFilter?
        get() = mAlbumCondition?.time?.firstOrNull()

    val keyword: List<MyTag>
        get() = getTagListFromItemList(
            mAlbumCondition?.keyword ?: emptyList()
        )

    val keywordPolicy: ConditionPolicy
        get() = ConditionPolicy.fromValue(mAlbumCondition?.keywordPolicy)

    /**
     * inTeamLib is read again for each person, so the conversion follows the userId of the
     * currently loaded condition.
     */
    val peopleTableList: List<PersonTable>
        get() = mAlbumCondition?.person
            ?.map { PersonTable.fromSmartCategory(it, inTeamLib) }
            ?: emptyList()

    val peoplePolicy: ConditionPolicy
        get() = ConditionPolicy.fromValue(mAlbumCondition?.personPolicy)

    val conceptList: List<MyTag>
        get() = getTagListFromItemList(
            mAlbumCondition?.concept
                ?.map { it.name ?: "" }
                ?: emptyList()
        )

    val conceptPolicy: ConditionPolicy
        get() = ConditionPolicy.fromValue(mAlbumCondition?.generalConceptPolicy)

    val locationList: List<MyTag>
        get() = getTagListFromItemList(
            mAlbumCondition?.geocoding
                ?.map { it.name ?: "" }
                ?: emptyList()
        )

    val ratingList: List<MyTag>
        get() {
            val context = albumContentRepo.context

            return getTagListFromItemList(
                mAlbumCondition?.rating
                    ?.map { rating ->
                        when (rating) {
                            // A rating of 0 gets the unrated label and 1 the singular form. Any
                            // other value, such as 3, is formatted into the plural string as "3".
                            0 -> context.getString(R.string.rating_unrated)
                            1 -> String.format(context.getString(R.string.rating_one), rating)
                            else -> String.format(context.getString(R.string.rating_plural), rating)
                        }
                    }
                    ?: emptyList()
            )
        }

    val tagList: List<MyTag>
        get() = getTagListFromItemList(
            mAlbumCondition?.generalTag
                ?.map { it.name ?: "" }
                ?: emptyList()
        )


    val tagPolicy: ConditionPolicy
        get() = ConditionPolicy.fromValue(mAlbumCondition?.generalTagPolicy)

    val cameraList: List<MyTag>
        get() = getTagListFromItemList(
            mAlbumCondition?.camera
                ?.map { it.name ?: "" }
                ?: emptyList()
        )

    val lensList: List<MyTag>
        get() = getTagListFromItemList(
            mAlbumCondition?.lens
                ?.map { it.name ?: "" }
                ?: emptyList()
        )

    val exposureTimeList: List<MyTag>
        get() = getTagListFromItemList(
            mAlbumCondition?.exposureTimeGroup
                ?.map {
                    when {
                        // A zero start is treated as an open lower bound and a zero end as an open
                        // upper bound. If both are zero, the first branch wins and the tag reads
                        // "<end s".
                        it.start.num == 0 -> "<${it.end.displayString} s"
                        it.end.num == 0 -> ">${it.start.displayString} s"
                        else -> "${it.start.displayString} - ${it.end.displayString} s"
                    }
                }
                ?: emptyList()
        )

    val focalLengthList: List<MyTag>
        get() = getTagListFromItemList(
            mAlbumCondition?.focalLengthGroup
                ?.map {
                    when {
                        // For example, start 0 and end 50 give "<50 mm", while 24 and 70 give "24
                        // - 70 mm".
                        it.start == 0 -> "<${it.end} mm"
                        it.end == 0 -> ">${it.start} mm"
                        else -> "${it.start} - ${it.end} mm"
                    }
                }
                ?: emptyList()
        )

    val apertureList: List<MyTag>
        get() = getTagListFromItemList(
            mAlbumCondition?.aperture
                ?.map { it.name ?: "" }
                ?: emptyList()
        )

    val isoList: List<MyTag>
        get() = getTagListFromItemList(
            mAlbumCondition?.iso
                ?.map { it.name ?: "" }
                ?: emptyList()
        )

    override fun onCleared() {
        // Disposing here stops repository emissions from posting into LiveData after the view
        // model is cleared.
        conditionInfoDisposable?.dispose()
        super.onCleared()
    }

    fun init(bundle: Bundle) {
        itemId = bundle.getLong("id")
        // A missing passphrase becomes an empty string before it is passed to the repository.
        passphrase = bundle.getString("passphrase") ?: ""
        isSharedWithMe = bundle.getBoolean("is_shared_with_me")

        // Keep the running subscription instead of starting a second one
        if (conditionInfoDisposable?.isDisposed == false) {
            return
        }

        // postValue is used because, after subscribeOn(io), the callback can run off the main
        // thread.
        conditionInfoDisposable = albumContentRepo
            .observeNormalAlbumInfo(itemId, true, passphrase, isSharedWithMe)
            .subscribeOn(SchedulerProvider.io())
            .subscribe { list ->
                albumConditionLiveData.postValue(
                    if (list.isNotEmpty()) {
                        // Only the first entry's condition is used. An empty list posts null,
                        // which sends every getter to its default.
                        list[0].condition
                    } else {
                        null
                    }
                )
            }
    }

    /**
     * Empty strings are filtered out here, so the "" substituted for null names never becomes a
     * tag.
     */
    private fun getTagListFromItemList(nameList: List<String>): List<MyTag> {
        return nameList
            .filter { it.isNotEmpty() }
            .map { MyTag(it) }
    }

    override val peopleList get() = peopleTableList

    override val isShrunk get() = this.isPeopleShrunk

    /**
     * This only stores the flag for isShrunk to return; the flag starts as true.
     */
    override fun setShrink(shrink: Boolean) {
        this.isPeopleShrunk = shrink
    }
}
