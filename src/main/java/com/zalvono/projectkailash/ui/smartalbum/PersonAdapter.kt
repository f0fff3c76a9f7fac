/*
 * Shows a list of person albums plus an optional "more" tile, reading its items from a
 * PersonProvider that must be set through initProviders before the RecyclerView asks for a count
 * or binds. Each row click pushes its adapter position into a subject. subscribeClick turns that
 * position back into a list item and either expands the list, toggles selection in show/hide or
 * merge mode, or opens the person's album. Selection state lives in the shared
 * PersonSelectionModeManager, and a toggle redraws only the overlay icons through a payload bind.
 */
package com.zalvono.projectkailash.ui.smartalbum

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemPersonBinding
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.item.AlbumCoverItem
import com.zalvono.projectkailash.datasource.item.ISmartAlbumItem
import com.zalvono.projectkailash.datasource.item.PersonMoreItem
import com.zalvono.projectkailash.util.ThumbBindingHelper
import com.zalvono.projectkailash.util.toVisibility
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class PersonAdapter @Inject constructor(
    private val thumbBindingHelper: ThumbBindingHelper,
    private val personSelectionModeManager: PersonSelectionModeManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var personProvider: PersonProvider
    /**
     * Carries clicked adapter positions; clicks do nothing until subscribeClick subscribes, and
     * the caller owns the returned Disposable.
     */
    private val onClickSubject = PublishSubject.create<Int>()

    /**
     * The position is looked up in the provider's current list when the event arrives, so it must
     * still be a valid index. FLAG_ACTIVITY_NEW_TASK lets the start work even when context is not
     * an Activity.
     */
    fun subscribeClick(context: Context): Disposable {
        return onClickSubject.subscribe { integer ->
            when (val item = personProvider.personAlbumList[integer]) {
                is PersonMoreItem -> personProvider.expandPersonList()
                is PersonTable -> {
                    // In either selection mode a click toggles membership instead of navigating;
                    // any other mode opens the person's album.
                    when (personSelectionModeManager.currentMode) {
                        PersonSelectionModeManager.Mode.SHOW_HIDE, PersonSelectionModeManager.Mode.MERGE -> {
                            personSelectionModeManager.toggleSelectedItem(item)
                            // The payload routes to the payload-aware onBindViewHolder, so only
                            // the check state is redrawn instead of the thumbnail and text.
                            notifyItemChanged(integer, PAYLOAD_TOGGLE_CHECK)
                        }
                        else -> context.startActivity(
                            SmartAlbumContentActivity.getIntent(
                                context,
                                AlbumRepository.SmartAlbumType.PERSON,
                                item.id,
                                item.inTeamLib,
                                item.name
                            ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
                    }
                }
            }
        }
    }

    /**
     * personProvider is lateinit, so getItemCount or any bind before this call throws.
     */
    fun initProviders(provider: PersonProvider) {
        this.personProvider = provider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PersonViewHolder(
            ItemPersonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return personProvider.personAlbumList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked. If it is the toggle marker and the item is a
        // PersonTable, only setCheck runs; anything else, including an empty payload list, falls
        // back to the full bind through super.
        if (payloads.isNotEmpty()) {
            (personProvider.personAlbumList[position] as? PersonTable)?.let { table ->
                if (payloads[0] == PAYLOAD_TOGGLE_CHECK && holder is PersonViewHolder) {
                    holder.setCheck(table)
                    return
                }
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is PersonViewHolder)
            return
        when (val item = personProvider.personAlbumList[position]) {
            is PersonTable -> {
                thumbBindingHelper.bindSmartAlbumCover(
                    holder.thumbImage,
                    AlbumRepository.SmartAlbumType.PERSON,
                    AlbumCoverItem.fromSmartAlbumBaseTable(item)
                )
                // seeMore is hidden for people and shown for the more tile, because holders are
                // recycled between both kinds.
                holder.seeMore.visibility = View.GONE
                holder.setTitle(item.name)
                holder.setItemCount(item.itemCount)
            }
            is PersonMoreItem -> {
                thumbBindingHelper.bindEmptyPlaceHolder(holder.thumbImage)
                holder.seeMore.visibility = View.VISIBLE
                holder.setTitle(holder.itemView.context.getString(R.string.str_more))
                holder.setMorePeopleCount(item.count)
            }
        }
        // Runs for every item so a recycled holder never keeps the overlay of its previous item.
        holder.setCheck(personProvider.personAlbumList[position])
        // Re-set on each bind so the emitted index matches the item this holder now shows.
        holder.itemView.setOnClickListener {
            onClickSubject.onNext(position)
        }
    }

    /**
     * Supplies the list the adapter indexes into and the action the more tile triggers.
     */
    interface PersonProvider {
        fun expandPersonList()
        val personAlbumList: List<ISmartAlbumItem>
    }

    /**
     * Inner so setCheck can read the adapter's selection manager.
     */
    inner class PersonViewHolder(binding: ItemPersonBinding) : RecyclerView.ViewHolder(binding.root) {
        val thumbImage: ImageView = binding.thumbImage
        val seeMore: ImageView = binding.ivSeeMore
        private val personTitle: TextView = binding.personTitle
        private val personCount: TextView = binding.personCount
        private val personOverlay: ImageView = binding.personOverlay
        private val iconPersonVisibility: ImageView = binding.iconPersonVisibility
        private val iconMergeCheck: ImageView = binding.iconMergeCheck

        infix fun setTitle(name: String) {
            // An empty name shows a placeholder prompt in a dimmer style. Style and color are set
            // in both branches so a recycled holder never keeps the other look.
            if (TextUtils.isEmpty(name)) {
                personTitle.setText(R.string.str_who_is_this)
                TextViewCompat.setTextAppearance(personTitle, R.style.LF6)
                personTitle.setTextColor(
                    ContextCompat.getColor(
                        personTitle.context,
                        R.color.textPrimaryAlpha40
                    )
                )
            } else {
                personTitle.text = name
                TextViewCompat.setTextAppearance(personTitle, R.style.LF5)
                personTitle.setTextColor(
                    ContextCompat.getColor(
                        personTitle.context,
                        R.color.LC1
                    )
                )
            }
        }

        infix fun setItemCount(count: Int) {
            // Counts of 0 and 1 both use the single-photo text; 3 formats the plural string with
            // 3.
            personCount.text = if (count <= 1)
                personCount.context.getString(
                    R.string.str_photo_count_single
                )
            else
                personCount.context.getString(
                    R.string.str_photo_count,
                    count
                )
        }

        infix fun setMorePeopleCount(count: Int) {
            // The chosen string is formatted with count in both cases; 5 gives the plural text
            // filled with 5.
            personCount.text = String.format(
                personCount.context.getString(
                    if (count <= 1) R.string.str_num_person else R.string.str_num_people_plurals
                ),
                count
            )
        }

        infix fun setCheck(item: ISmartAlbumItem) {
            when (personSelectionModeManager.currentMode) {
                PersonSelectionModeManager.Mode.SHOW_HIDE -> {
                    // A selected person is shown with the opposite of its current visibility
                    val isShow = if (item is PersonTable)
                        // For example, a hidden person (isShow false) that is selected gives true,
                        // so its overlay is removed as a preview. Items that are not PersonTable
                        // count as shown.
                        item.isShow xor personSelectionModeManager.selectedItemList.contains(item)
                    else true
                    personOverlay.visibility = (!isShow).toVisibility()
                    iconPersonVisibility.visibility = (!isShow).toVisibility()
                    iconMergeCheck.visibility = View.GONE
                }
                PersonSelectionModeManager.Mode.MERGE -> {
                    // Merge mode shows the overlay and check icon only for selected items.
                    val checked = personSelectionModeManager.selectedItemList.contains(item)
                    personOverlay.visibility = checked.toVisibility()
                    iconMergeCheck.visibility = checked.toVisibility()
                    iconPersonVisibility.visibility = View.GONE
                }
                else -> {
                    // Outside the selection modes all overlays are cleared.
                    personOverlay.visibility = View.GONE
                    iconMergeCheck.visibility = View.GONE
                    iconPersonVisibility.visibility = View.GONE
                }
            }
        }
    }

    companion object {
        private const val PAYLOAD_TOGGLE_CHECK = "toggle_check"
    }
}
