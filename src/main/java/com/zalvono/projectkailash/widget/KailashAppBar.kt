/*
 * Shows a horizontal row of toolbar items on a Leanback grid. Each Button enum value becomes an
 * icon button, and each Spinner value becomes a text item showing one entry of a string array.
 * Callers pass Type values to setButtons and later address items by the same Type. The adapter
 * keeps a master list of mutable items and submits only the visible ones, so every state change
 * ends in a fresh submit. Clicks go to the AppBarCallback. While a button is focused,
 * HintsDecoration draws its title in the strip that SpacingDecoration reserves, on the side chosen
 * by hint_position.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.util.Utils

/**
 * The one-argument constructor never calls initAttrs, so views built that way always keep hints
 * below the items.
 */
class KailashAppBar : HorizontalGridView {

    private var callback: AppBarCallback? = null

    /**
     * Read by both decorations, so it decides both where the space is reserved and where the hint
     * text is drawn.
     */
    private var hintOnTop = false

    private val adapter = ToolbarAdapter()

    // Posted so that hasFocus() reflects the bar's focus once the change has settled
    private val hasFocusListener = object : OnFocusChangeListener {
        // The last focus state pushed to the children; the loop runs only when the bar as a whole
        // gains or loses focus, not when focus moves between two of its items.
        private var currentHasFocus = false

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            post {
                val newHasFocus = hasFocus()
                if (newHasFocus != currentHasFocus) {
                    currentHasFocus = newHasFocus
                    for (i in 0 until childCount) {
                        updateButtonState(getChildAt(i), currentHasFocus)
                    }
                    // Redraws so HintsDecoration adds or drops the hint for the new focus state.
                    invalidate()
                }
            }
        }
    }

    constructor(context: Context) : super(context) {
        addItemDecoration(SpacingDecoration(context))
        addItemDecoration(HintsDecoration(context))
        setAdapter(adapter)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addItemDecoration(SpacingDecoration(context))
        addItemDecoration(HintsDecoration(context))
        setAdapter(adapter)
        initAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
        super(context, attrs, defStyle) {
        addItemDecoration(SpacingDecoration(context))
        addItemDecoration(HintsDecoration(context))
        setAdapter(adapter)
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.KailashAppBar
        ).apply {
            // Falls back to ATTR_BOTTOM when the attribute is absent; any value other than
            // ATTR_TOP puts hints below.
            setHintPosition(getInt(R.styleable.KailashAppBar_hint_position, ATTR_BOTTOM))
            recycle()
        }
    }

    private fun setHintPosition(value: Int) {
        hintOnTop = value == ATTR_TOP
    }

    fun setButtons(buttons: List<Type>) {
        adapter.setButtons(buttons.map { AppBarItem.fromType(it) })
    }

    fun setCallback(callback: AppBarCallback?) {
        this.callback = callback
    }

    /**
     * A zero resource id leaves that field unchanged.
     */
    fun updateButton(item: Type, @StringRes strRes: Int = 0, @DrawableRes drawableRes: Int = 0) {
        adapter.updateButton(item, strRes, drawableRes)
    }

    fun updateSpinnerPosition(type: Type, position: Int) {
        adapter.updateSpinner(type, position)
    }

    fun setItemVisibility(type: Type, visible: Boolean) {
        adapter.setItemVisibility(type, visible)
    }

    /**
     * Returns false when the item is hidden or its view is not currently laid out.
     */
    fun requestFocusToItem(type: Type): Boolean {
        return adapter.requestFocusToItem(type)
    }

    fun usesAnimator(enable: Boolean) {
        // A null animator turns off change animations for the rebinds that every submit causes.
        itemAnimator = if (enable) DefaultItemAnimator() else null
    }

    /**
     * Views that do not implement ICustomStateView are left untouched.
     */
    private fun updateButtonState(child: View?, hasFocus: Boolean) {
        if (child is ICustomStateView) {
            child.setCustomState(hasFocus)
        }
    }

    private inner class ToolbarAdapter :
            ListAdapter<AppBarItem, AbstractHolder>(ItemDiffCallback()) {
        /**
         * View types returned by getItemViewType and matched in onCreateViewHolder.
         */
        private var TYPE_SPINNER = 0
        private val TYPE_BUTTON = 1

        /**
         * All items in setButtons order, hidden ones included; items are mutated in place, and a
         * filtered copy is submitted after each change.
         */
        private val buttonList = ArrayList<AppBarItem>()

        private fun invalidateAppBarButtons() {
            // filter builds a new list on each call, which ListAdapter needs before it starts a
            // diff; the item objects themselves stay shared with buttonList.
            submitList(buttonList.filter { it.visible })
        }

        fun setButtons(buttons: List<AppBarItem>) {
            buttonList.clear()
            buttonList.addAll(buttons)
            invalidateAppBarButtons()
        }

        fun setItemVisibility(type: Type, visible: Boolean) {
            // Only the first item of this type is changed, because the non-local return leaves the
            // method after one submit; an unknown type submits nothing.
            buttonList.filter { it.type == type }
                .forEach {
                    it.visible = visible
                    invalidateAppBarButtons()
                    return
                }
        }

        fun updateSpinner(type: Type, position: Int) {
            buttonList.forEach { item ->
                (item as? AppBarSpinner)?.apply {
                    if (this.type == type) {
                        // Submits only on a real change, so passing the current position neither
                        // rebinds nor redraws.
                        if (this.position != position) {
                            this.position = position
                            invalidateAppBarButtons()
                        }
                        return
                    }
                }
            }
        }

        fun updateButton(type: Type, @StringRes strRes: Int = 0, @DrawableRes drawableRes: Int = 0) {
            buttonList.forEach { item ->
                (item as? AppBarButton)?.apply {
                    if (this.type == type) {
                        var changed = false
                        // For example, updateButton(SORT, drawableRes = X) swaps the icon while
                        // the title stays str_sort, because the zero strRes is skipped.
                        if (this.strRes != strRes && strRes != 0) {
                            this.strRes = strRes
                            changed = true
                        }
                        if (this.drawableRes != drawableRes && drawableRes != 0) {
                            this.drawableRes = drawableRes
                            changed = true
                        }
                        if (changed) {
                            invalidateAppBarButtons()
                        }
                        return
                    }
                }
            }
        }

        fun requestFocusToItem(type: Type): Boolean {
            // Adapter positions follow the submitted (visible) list, not buttonList
            val items = currentList
            for (i in items.indices) {
                if (items[i].type == type) {
                    (findViewHolderForAdapterPosition(i) as? AbstractHolder)?.let {
                        return it.itemView.requestFocus()
                    }
                }
            }
            return false
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractHolder {
            val inflater = LayoutInflater.from(parent.context)

            return if (viewType == TYPE_SPINNER) {
                val view = inflater.inflate(R.layout.item_toolbar_spinner, parent, false)
                SpinnerHolder(view)
            } else {
                val view = inflater.inflate(R.layout.item_toolbar_button, parent, false)
                ButtonHolder(view)
            }
        }

        override fun onBindViewHolder(holder: AbstractHolder, position: Int) {
            val item = getItem(position)
            // The tag lets HintsDecoration read the focused child's AppBarButton without going
            // through the adapter.
            holder.itemView.tag = item
            holder.onBind(item)
            // New or recycled views take the bar's current focus state, because the shared
            // listener updates children only when that state flips.
            updateButtonState(holder.itemView, hasFocus())
        }

        override fun getItemViewType(position: Int) =
                if (getItem(position).type is Spinner) {
                    TYPE_SPINNER
                } else {
                    TYPE_BUTTON
                }

        inner class ButtonHolder(itemView: View) : AbstractHolder(itemView) {
            override fun onBind(item: AppBarItem) {
                if (item is AppBarButton) {
                    (item.type as? Button)?.apply {
                        itemView.setOnClickListener {
                            // Here this is the Button enum value, so the callback receives the
                            // type rather than an adapter position.
                            callback?.onButtonClick(this)
                        }

                        itemView.findViewById<ImageView>(R.id.icon)
                            .setImageResource(item.drawableRes)
                    }
                }
            }
        }

        inner class SpinnerHolder(itemView: View) : AbstractHolder(itemView) {
            override fun onBind(item: AppBarItem) {
                if (item is AppBarSpinner) {
                    (item.type as? Spinner)?.apply {
                        // getOrNull sets a null title for a position outside the array instead of
                        // throwing.
                        itemView.findViewById<TextView>(R.id.title).text =
                            itemView.context.resources.getStringArray(item.arrayRes)
                                .getOrNull(item.position)

                        itemView.setOnClickListener {
                            // Reports the shown position; moving it is left to the callback, for
                            // example through updateSpinnerPosition.
                            callback?.onSpinnerSelected(this, item.position)
                        }
                    }
                }
            }
        }
    }

    private inner class ItemDiffCallback : DiffUtil.ItemCallback<AppBarItem>() {
        /**
         * Items match by type, so each Type should appear once for diffs and the by-type lookups
         * to stay unambiguous.
         */
        override fun areItemsTheSame(oldItem: AppBarItem, newItem: AppBarItem) =
                oldItem.type == newItem.type

        /**
         * Old and new lists hold the same mutated objects, so comparing contents would report no
         * change; returning false forces every matched item to rebind.
         */
        override fun areContentsTheSame(oldItem: AppBarItem, newItem: AppBarItem) = false
    }

    private abstract inner class AbstractHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            // One listener is shared by every item view, so any item's focus change triggers the
            // bar-wide check.
            itemView.onFocusChangeListener = hasFocusListener
        }

        abstract fun onBind(item: AppBarItem)
    }

    private inner class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
        /**
         * width is the gap right of each item; height is the strip kept free for hint text.
         */
        private val width: Int = Utils.dp2px(12f, context)
        private val height: Int = Utils.dp2px(20f, context)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (hintOnTop) {
                outRect.set(0, height, width, 0)
            } else {
                outRect.set(0, 0, width, height)
            }
        }
    }

    private inner class HintsDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val marginBottom = Utils.dp2px(4f, context).toFloat()
        private val textPaint = TextPaint().apply {
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            isAntiAlias = true
            textSize = Utils.dp2px(12f, context).toFloat()
            color = ContextCompat.getColor(context, R.color.c1)
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // A hint is drawn only for the focused direct child, and only when it is a button;
            // spinner items have no strRes.
            val focusedView = focusedChild ?: return

            (focusedView.tag as? AppBarButton)?.let {
                val text = parent.context.getString(it.strRes)
                val rect = Rect()
                textPaint.getTextBounds(text, 0, text.length, rect)
                val textX = focusedView.x + focusedView.width / 2
                // Centering is kept only if the centered text would not start left of the bar's x
                // minus marginStart. For example, a 40px item at x 10 gives textX 30; an 80px text
                // would start at -10, left of 0, so it is drawn left-aligned at 10 instead.
                val textAtCenter = (textX - rect.width() / 2) >= (x - ((layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0))
                textPaint.textAlign = if (textAtCenter) Paint.Align.CENTER else Paint.Align.LEFT

                // Below the item, ascent is negative, so subtracting it lowers the baseline by the
                // text height and the glyph tops sit marginBottom under the item; on top, the
                // baseline itself sits marginBottom above the item.
                c.drawText(
                    text,
                    if (textAtCenter) textX else focusedView.x,
                    if (hintOnTop) focusedView.top - marginBottom
                    else focusedView.bottom + marginBottom - textPaint.fontMetrics.ascent,
                    textPaint
                )
            }
        }
    }

    /**
     * strRes and drawableRes are vars so that updateButton can change them in place.
     */
    private data class AppBarButton(
        override val type: Type,
        override var visible: Boolean = true,
        @StringRes var strRes: Int,
        @DrawableRes var drawableRes: Int
    ) : AppBarItem

    private data class AppBarSpinner(
        override val type: Type,
        override var visible: Boolean = true,
        @ArrayRes val arrayRes: Int,
        var position: Int = 0
    ) : AppBarItem

    private sealed interface AppBarItem {
        val type: Type
        var visible: Boolean

        companion object {
            /**
             * Spinners start at position 0 of defaultArray; buttons take defaultTitle and
             * defaultIcon.
             */
            fun fromType(type: Type) =
                    when (type) {
                        is Spinner -> AppBarSpinner(type, arrayRes = type.defaultArray)
                        is Button -> AppBarButton(type, strRes = type.defaultTitle, drawableRes = type.defaultIcon)
                        else -> throw IllegalArgumentException()
                    }
        }
    }

    /**
     * Implemented by Spinner and Button; any other implementation makes fromType throw.
     */
    sealed interface Type

    enum class Spinner : Type {
        SPACE_SPINNER;

        @get:ArrayRes
        val defaultArray: Int
            get() = when (this) {
                SPACE_SPINNER -> R.array.spinner_space
            }
    }

    enum class Button : Type {
        SORT,
        SLIDESHOW,
        VIEWMODE,
        INFO,
        REFRESH;

        @get:StringRes
        val defaultTitle: Int
            get() = when (this) {
                SORT -> R.string.str_sort
                SLIDESHOW -> R.string.str_slideshow
                VIEWMODE -> R.string.change_to_folder_view
                INFO -> R.string.str_info
                REFRESH -> R.string.str_refresh
            }
        @get:DrawableRes
        val defaultIcon: Int
            get() = when (this) {
                SORT -> R.drawable.bt_sort
                SLIDESHOW -> R.drawable.bt_slideshow
                VIEWMODE -> R.drawable.bt_folder_view
                INFO -> R.drawable.bt_information
                REFRESH -> R.drawable.bt_refresh
            }
    }

    interface AppBarCallback {
        fun onSpinnerSelected(spinner: Spinner, position: Int)
        fun onButtonClick(button: Button)
    }

    companion object {
        /**
         * Values of the hint_position attribute; only ATTR_TOP changes the layout.
         */
        private const val ATTR_TOP = 0
        private const val ATTR_BOTTOM = 1
    }
}
