/*
 * Shows a grid of person thumbnails that can be shrunk to one row, whose last cell carries a "+N"
 * overlay for the people not shown. A PeopleProvider, set through initProvider before the adapter
 * is queried, supplies the list and shrink flag and receives clicks. Tapping the overlay clears
 * the flag and rebinds everything. Each holder binds a cover and forwards taps. A long press shows
 * a name popup above the thumbnail that closes when the finger lifts or after three seconds, and
 * currentPopup is shared by all holders so a new popup closes the previous one.
 */
package com.zalvono.projectkailash.ui.lightbox

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemInfoPersonBinding
import com.zalvono.projectkailash.datasource.AlbumRepository
import com.zalvono.projectkailash.datasource.database.entity.PersonTable
import com.zalvono.projectkailash.datasource.item.AlbumCoverItem
import com.zalvono.projectkailash.datasource.network.AppScope
import com.zalvono.projectkailash.util.ThumbBindingHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PeopleAdapter @Inject constructor(
        private val context: Context,
        private val thumbBindingHelper: ThumbBindingHelper) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val POPUP_AUTO_DISMISS_MS = 3000L
    }

    private lateinit var peopleProvider: PeopleProvider
    private var mColumnCount = 6
    private var currentPopup: PopupWindow? = null

    fun initProvider(provider: PeopleProvider, columnCount: Int) {
        peopleProvider = provider
        mColumnCount = columnCount
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemInfoPersonBinding.inflate(inflater, parent, false)
        return PeopleViewHolder(binding)
    }

    /**
     * With 10 people, 6 columns and the flag set, only 6 cells are laid out.
     */
    override fun getItemCount(): Int {
        return if (needShrink()) mColumnCount else peopleProvider.peopleList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PeopleViewHolder -> {
                holder.setPeopleCover(peopleProvider.peopleList[position])

                // The last visible cell is also covered by the overlay, so it counts as hidden: 10
                // people in 6 columns give 10 - 6 + 1 = 5.
                if (isNeedShowMore(position)) {
                    holder.setHiddenCount((peopleProvider.peopleList.size - mColumnCount) + 1)
                } else {
                    holder.hideHiddenCount()
                }
            }
        }
    }

    private fun isNeedShowMore(position: Int): Boolean {
        if (needShrink()) {
            if (position == mColumnCount - 1) {
                return true
            }
        }
        return false
    }

    /**
     * A list no longer than one row is never shrunk, whatever the provider's flag says.
     */
    private fun needShrink(): Boolean {
        return peopleProvider.peopleList.size > mColumnCount && peopleProvider.isShrunk
    }

    interface PeopleProvider {
        val peopleList: List<PersonTable>
        val isShrunk: Boolean

        fun setShrink(shrink: Boolean)
        fun onPeopleClicked(person: PersonTable) {}
    }

    inner class PeopleViewHolder(binding: ItemInfoPersonBinding) : RecyclerView.ViewHolder(binding.root) {
        private val thumbImage: ImageView = binding.thumbImage
        private val overlay = binding.infoPersonMoreOverlay
        private val textView = binding.infoPersonMoreText

        fun setPeopleCover(item: PersonTable) {
            thumbBindingHelper.bindSmartAlbumCover(thumbImage,
                    AlbumRepository.SmartAlbumType.PERSON,
                    AlbumCoverItem.fromSmartAlbumBaseTable(item))
            thumbImage.setOnClickListener { peopleProvider.onPeopleClicked(item) }

            thumbImage.setOnLongClickListener {
                currentPopup?.dismiss()

                // An empty or null name falls back to a prompt string, so the non-null assertion
                // below only sees the provider's non-empty name or that string.
                val personName = if (TextUtils.isEmpty(item.name))
                    context.getString(R.string.str_who_is_this)
                else
                    item.name
                showPersonInfo(personName!!)
                true
            }

            // Returning false leaves the event unconsumed, so click and long click still fire;
            // lifting the finger closes the popup opened by the long press.
            thumbImage.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    currentPopup?.dismiss()
                }
                false
            }
        }

        private fun showPersonInfo(personName: String) {
            val inflater: LayoutInflater = LayoutInflater.from(context)
            val customLayout: View = inflater.inflate(R.layout.popup_person, this.itemView as ViewGroup, false)
            val popupWindow = PopupWindow(customLayout)
            popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow.isOutsideTouchable = true
            customLayout.findViewById<TextView>(R.id.person_name)?.text = personName

            val contentView: View = popupWindow.contentView
            // The popup is measured before it is shown so that its size is known for the offsets.
            contentView.measure(makeDropDownMeasureSpec(), makeDropDownMeasureSpec())
            // Centres the popup on the thumbnail: a 100 px thumbnail with a 60 px popup gives x =
            // 20.
            val x: Int = (thumbImage.width - contentView.measuredWidth) / 2
            // The drop-down sits below the anchor, so subtracting the thumbnail and popup heights
            // plus a 20 px gap lifts it above: heights of 100 and 40 give y = -160.
            val y: Int = -(contentView.measuredHeight + thumbImage.height) - 20
            popupWindow.showAsDropDown(thumbImage, x, y, Gravity.START)

            // The wait runs off the main thread, and the dismissal is switched back to Main
            // because views are touched there.
            AppScope.launch(Dispatchers.IO) {
                delay(POPUP_AUTO_DISMISS_MS)
                withContext(Dispatchers.Main) {
                    popupWindow.dismiss()
                }
            }

            currentPopup = popupWindow
        }

        /**
         * UNSPECIFIED mode lets the popup content take its natural size.
         */
        private fun makeDropDownMeasureSpec(): Int {
            return View.MeasureSpec.makeMeasureSpec(
                    View.MeasureSpec.getSize(ViewGroup.LayoutParams.WRAP_CONTENT),
                    View.MeasureSpec.UNSPECIFIED
            )
        }

        fun setHiddenCount(hiddenCount: Int) {
            overlay.visibility = View.VISIBLE
            textView.visibility = View.VISIBLE
            // Counts above 99 are capped in the label: 120 shows "99+".
            textView.text = if (hiddenCount <= 99) "+$hiddenCount" else "99+"
            textView.setOnClickListener {
                peopleProvider.setShrink(false)
                // A full rebind is needed because the item count grows from one row to the whole
                // list.
                notifyDataSetChanged()
            }
        }

        fun hideHiddenCount() {
            overlay.visibility = View.GONE
            textView.visibility = View.GONE
        }
    }
}
