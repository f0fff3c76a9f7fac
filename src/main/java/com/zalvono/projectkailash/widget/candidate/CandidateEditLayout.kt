/*
 * Shows the chosen candidates as wrapping chips in a RecyclerView and overlays a single
 * autocomplete edit text on the list's last, invisible slot. `setup` must run after construction
 * and before anything else: it wires the edit text to the `CandidateManager` and creates the
 * adapter. It also subscribes to the manager's change subject so every change redraws the chips on
 * the UI scheduler. Typing, dropdown picks and Backspace on an empty field all change the
 * manager's state and then call `notifyDataSetChanged`, which keeps the floating hint label in
 * step.
 */
package com.zalvono.projectkailash.widget.candidate

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.view.marginBottom
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zalvono.projectkailash.R
import com.zalvono.projectkailash.databinding.CandidateEditLayoutBinding
import com.zalvono.projectkailash.util.SchedulerProvider
import com.zalvono.projectkailash.util.Utils
import com.zalvono.projectkailash.util.toVisibility
import io.reactivex.disposables.Disposable

class CandidateEditLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Only the constructors that take attributes read the hint, so a view built with just a
        // `Context` keeps an empty hint.
        initAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initAttrs(attrs)
    }

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mBaseline: View
    private lateinit var mCandidateHint: TextView

    /**
     * Stays null until `setup` finds the field; `setupHint` and `onLayout` do nothing while it is
     * null.
     */
    private var editText: AppCompatAutoCompleteTextView? = null

    private var mHint: String = ""

    private lateinit var mAdapter: CandidateEditLayoutAdapter
    private lateinit var mCandidateManager: CandidateManager
    /**
     * Time of the last handled Backspace on an empty field, used to ignore repeats within 100 ms.
     */
    private var mLastTimeToDeleteWhenEmpty: Long = 0

    private var notifyCandidateSelectedDisposable: Disposable? = null

    /**
     * Runs before any constructor body, so the child views are bound whichever constructor is
     * used.
     */
    init {
        val binding = CandidateEditLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        mRecyclerView = binding.recyclerView
        mBaseline = binding.viewBaseline
        mCandidateHint = binding.candidateHint
    }

    private fun initAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.CandidateEditLayout).also {
            // first attribute of the styleable holds the hint text
            mHint = it.getString(0) ?: ""
            it.recycle()
        }
    }

    /**
     * Must be called once before `notifyDataSetChanged` or any key event, because `mAdapter` and
     * `mCandidateManager` are `lateinit` and would throw if read first.
     */
    fun setup(candidateManager: CandidateManager) {
        mCandidateManager = candidateManager

        initAutoCompleteEditText()

        // Row direction with wrapping lets chips fill a line and continue on the next one, with
        // the edit-text slot after the last chip.
        val manager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.STRETCH
        }
        setAnimation(null)
        mRecyclerView.layoutManager = manager

        mAdapter = CandidateEditLayoutAdapter(candidateManager).apply {
            setHasStableIds(true)
        }
        mRecyclerView.adapter = mAdapter
        mRecyclerView.itemAnimator = null
        // Kept so `onDetachedFromWindow` can dispose it; until then each emission redraws the
        // whole list and the hint.
        notifyCandidateSelectedDisposable = candidateManager.notifyDataChangeSubject
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe {
                    notifyDataSetChanged()
                }
    }

    private fun initAutoCompleteEditText() {
        val context = context
        val baseline = mBaseline

        val adapter = CandidateDropDownAdapter(context, mCandidateManager)
        // The attribute hint is applied here, so it must be read before `setup` is called.
        mCandidateHint.text = mHint

        editText = findViewById(R.id.tv_edit_text)
        editText?.also { autoCompleteText ->
            setupHint()
            autoCompleteText.setText(mCandidateManager.currentTypedText)
            autoCompleteText.requestFocus()
            autoCompleteText.setAdapter(adapter)
            // A picked row becomes a candidate only when it has a display name and a non-null
            // candidate; the field is cleared either way.
            autoCompleteText.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                val selected = parent.getItemAtPosition(position) as CandidateItem

                if (selected.getDisplayedName().isNotEmpty()) {
                    selected.candidate?.also {
                        mCandidateManager.addCandidate(it)
                    }
                }

                autoCompleteText.setText("")
            }
            // The dropdown hangs one dp below the baseline view, not below the edit text itself.
            autoCompleteText.setDropDownAnchor(baseline.id)
            autoCompleteText.dropDownVerticalOffset = Utils.dp2px(1f, autoCompleteText.context)
            autoCompleteText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    //nothing to do
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //nothing to do
                }

                // Typing text while a chip is focused drops that focus, so a later Backspace
                // deletes characters instead of the chip.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    mCandidateManager.currentTypedText = s.toString()
                    if (mCandidateManager.currentFocus != null) {
                        if (!s.isNullOrEmpty()) {
                            mCandidateManager.currentFocus = null
                            notifyDataSetChanged()
                        }
                    }
                    setupHint()
                }
            })
            // On an empty field, the first Backspace focuses the last chip and the next one
            // removes it. For example, with chips [A, B], two presses focus B and then delete it.
            autoCompleteText.setOnKeyListener { view, keyCode, event ->
                if (autoCompleteText.text.isEmpty()) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        val currentTime = System.currentTimeMillis()
                        // The listener does not check the key action, so a down event and an up
                        // event arriving within 100 ms count as one press.
                        if (currentTime - mLastTimeToDeleteWhenEmpty > 100) {
                            if (mCandidateManager.currentFocus != null) {
                                removeFocusedCandidate()
                            } else {
                                focusLastCandidate()
                            }
                            mLastTimeToDeleteWhenEmpty = currentTime
                        }
                    }
                }
                // Returning false lets the edit text still handle every key itself.
                false
            }
        }
    }

    /**
     * Does nothing when no chip is focused; it calls no redraw here.
     */
    private fun removeFocusedCandidate() {
        mCandidateManager.currentFocus?.also {
            mCandidateManager.removeCandidate(it)
            mCandidateManager.currentFocus = null
        }
    }

    /**
     * On an empty list nothing gets focus, so the next Backspace tries again.
     */
    private fun focusLastCandidate() {
        val list = mCandidateManager.candidateList
        if (list.isNotEmpty()) {
            mCandidateManager.currentFocus = list[list.size - 1]
            notifyDataSetChanged()
        }
    }

    fun notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged()
        setupHint()
    }

    /**
     * The label's visibility is passed as true when there is typed text or at least one candidate.
     * The edit text shows `mHint` only while the list is empty.
     */
    private fun setupHint() {
        editText?.let {
            val visible = !it.text.isNullOrEmpty() || mCandidateManager.candidateList.isNotEmpty()
            mCandidateHint.visibility = visible.toVisibility(false)
            it.hint = if (mCandidateManager.candidateList.isNotEmpty()) "" else mHint
        }
    }

    @SuppressLint("RtlHardcoded")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Places the edit text over the invisible placeholder, from the placeholder's left edge to
        // the list's right edge, with their bottoms aligned. For example, list at left 0,
        // placeholder left 200 and start margin 8 give a left edge of 208.
        mRecyclerView.findViewWithTag<View>("edit_text")?.also { view ->
            editText?.also { editText ->
                val editTextLeft = mRecyclerView.left + view.left + editText.marginStart
                val editTextBottom = mRecyclerView.top + view.bottom - editText.marginBottom
                val editTextTop = editTextBottom - editText.measuredHeight
                val editTextRight = mRecyclerView.right - editText.marginEnd

                editText.layout(editTextLeft, editTextTop, editTextRight, editTextBottom)
            }
        }
    }

    override fun onDetachedFromWindow() {
        notifyCandidateSelectedDisposable?.dispose()
        super.onDetachedFromWindow()
    }
}
