/*
 * Shows photo request rows in a RecyclerView and sends taps on a row to edit, share or delete
 * handling. A PhotoRequestProvider supplies the list and does the share and delete work. It is set
 * through initProvider, which must run before the adapter is asked for its item count or handles a
 * click. Each bind wires the row, its share button and its delete button to push an event into a
 * PublishSubject, and subscribeClick consumes those events with a given Context. A PublishSubject
 * keeps no events, so taps made while nothing is subscribed are lost.
 */
package com.zalvono.projectkailash.ui.sharetab

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.ItemPhotoRequestBinding
import com.zalvono.projectkailash.datasource.database.entity.PhotoRequestTable
import com.zalvono.projectkailash.ui.photorequest.EditPhotoRequestActivity
import com.zalvono.projectkailash.util.DateUtil
import com.zalvono.projectkailash.util.toVisibility

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.time.Instant
import java.time.ZoneOffset

import javax.inject.Inject

class PhotoRequestAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private enum class PhotoRequestAction {
        EDIT, SHARE, DELETE
    }
    /**
     * Holds the item as it was at bind time, so a click acts on that snapshot even if the
     * provider's list changes later.
     */
    private data class PhotoRequestClickEvent(val item: PhotoRequestTable, val action: PhotoRequestAction)

    interface PhotoRequestProvider {
        fun getPhotoRequestList(): List<PhotoRequestTable>
        fun onPhotoRequestDelete(context: Context, item: PhotoRequestTable)
        fun shareCurrentLink(context: Context, fm: FragmentManager, item: PhotoRequestTable)
    }

    /**
     * Read for every item count, bind, and share or delete event; reading it before initProvider
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var photoRequestProvider: PhotoRequestProvider
    private val onClickSubject: PublishSubject<PhotoRequestClickEvent> = PublishSubject.create()
    /**
     * Current time in epoch seconds, taken once when the adapter is created, so rows are marked
     * expired against that moment rather than the time of binding.
     */
    private val currentMills = System.currentTimeMillis() / 1000

    /**
     * The returned Disposable lets the caller stop handling clicks; each active subscription
     * handles every event, so subscribing twice runs each action twice.
     */
    fun subscribeClick(context: Context): Disposable =
        onClickSubject.subscribe {
            when (it.action) {
                PhotoRequestAction.EDIT -> {
                    context.startActivity(EditPhotoRequestActivity.getEditIntent(context, it.item).apply {
                        // Assigning flags replaces any flags the intent already had; NEW_TASK lets
                        // the activity start from a Context that is not an Activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                }
                PhotoRequestAction.SHARE -> {
                    // Sharing needs a fragment manager, so with a Context that is not an
                    // AppCompatActivity the share tap does nothing.
                    val fragmentManager = (context as? AppCompatActivity)?.supportFragmentManager ?: return@subscribe
                    photoRequestProvider.shareCurrentLink(context, fragmentManager, it.item)
                }
                PhotoRequestAction.DELETE -> photoRequestProvider.onPhotoRequestDelete(context, it.item)
            }
        }

    fun initProvider(provider: PhotoRequestProvider) {
        photoRequestProvider = provider
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPhotoRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoRequestViewHolder(binding)
    }

    /**
     * Asks the provider for its list on every call, so the count follows whatever list it
     * currently returns.
     */
    override fun getItemCount() = photoRequestProvider.getPhotoRequestList().size

    inner class PhotoRequestViewHolder(binding: ItemPhotoRequestBinding) : RecyclerView.ViewHolder(binding.root) {
        private val subject: TextView = binding.subject
        private val date: TextView = binding.date
        private val errorIndicator: ImageView = binding.indicatorError
        private val errorReason: TextView = binding.errorReason
        val share: ImageView = binding.btShare
        val delete: ImageView = binding.btDelete

        fun setupItem(item: PhotoRequestTable) {
            subject.text = item.subject
            val expire = item.expiration

            // A zero expiration shows the no-expire text in color LC1 instead of a date.
            date.text = if (expire == 0L) {
                date.setTextColor(ContextCompat.getColor(date.context, R.color.LC1))
                date.context.getString(R.string.str_no_expire_date)
            } else {
                // The check is inclusive: with currentMills 1000, an expiration of 900 or 1000
                // gets LC105 while 1001 gets LC1.
                val color = if (expire <= currentMills) R.color.LC105 else R.color.LC1
                date.setTextColor(ContextCompat.getColor(date.context, color))
                // The expiration is read as a UTC date.
                DateUtil.getDateString(
                    Instant.ofEpochSecond(expire).atZone(ZoneOffset.UTC).toLocalDate(),
                    withYear = true
                )
            }
            // The indicator and the reason take the same value from the negated isFolderValid, so
            // they are always shown or hidden together.
            errorIndicator.visibility = (!item.isFolderValid).toVisibility()
            errorReason.visibility = (!item.isFolderValid).toVisibility()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only holders of this adapter's own type are bound; onCreateViewHolder creates no other
        // kind.
        if (holder is PhotoRequestViewHolder) {
            val item = photoRequestProvider.getPhotoRequestList()[position]

            holder.setupItem(item)
            // Listeners are replaced on every bind, so a recycled row reports the item it now
            // shows, not the one it showed before.
            holder.itemView.setOnClickListener {
                onClickSubject.onNext(PhotoRequestClickEvent(item, PhotoRequestAction.EDIT))
            }
            holder.delete.setOnClickListener {
                onClickSubject.onNext(PhotoRequestClickEvent(item, PhotoRequestAction.DELETE))
            }
            holder.share.setOnClickListener {
                onClickSubject.onNext(PhotoRequestClickEvent(item, PhotoRequestAction.SHARE))
            }
        }
    }
}
