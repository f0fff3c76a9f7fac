/*
 * A RadioGroup that also puts RadioButtons nested inside child layouts under the group's
 * single-choice control, not only its direct children. At construction it reads RadioGroup's
 * private checked-change listener by reflection. It then installs a hierarchy listener that walks
 * each added child's subtree and attaches that listener to every RadioButton it finds. Removal
 * detaches only RadioButtons that are direct children. Since XML inflation adds children after the
 * constructor, init must run in every constructor before any child arrives.
 */
package com.zalvono.projectkailash.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import java.lang.reflect.Field

class SuperRadioGroup : RadioGroup {
    /**
     * RadioGroup's own checked-change listener, read by reflection; a button carrying it is
     * handled by the group as it handles direct children.
     */
    private var mChildOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    private lateinit var mPassThroughListener: PassThroughHierarchyChangeListener

    constructor(context: Context) : super(context) {
        init()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Reuse RadioGroup's private checked-state listener for nested radio buttons
        val field: Field? = this.javaClass.superclass?.getDeclaredField("mChildOnCheckedChangeListener")
        // The field is private, so it must be made accessible before get can read it.
        field?.isAccessible = true
        mChildOnCheckedChangeListener = field?.get(this) as CompoundButton.OnCheckedChangeListener

        // another internal hierarchy listener
        mPassThroughListener = PassThroughHierarchyChangeListener()
        // Going through super hands the listener to RadioGroup's own setter, so add and remove
        // events reach it.
        super.setOnHierarchyChangeListener(mPassThroughListener)
    }

    /**
     * A pass-through listener acts upon the events and dispatches them
     * to another listener.
     */
    private inner class PassThroughHierarchyChangeListener : OnHierarchyChangeListener {
        private var mOnHierarchyChangeListener: OnHierarchyChangeListener? = null
        /**
         * Depth-first walk that stops at a RadioButton and skips plain views; for example, a
         * LinearLayout holding a FrameLayout with a RadioButton registers that button.
         */
        fun traverseTree(view: View) {
            if (view is RadioButton) {
                registerRadioButton(view)
            } else if (view is ViewGroup) {
                if (view.childCount != 0) {
                    for (i in 0 until view.childCount) {
                        traverseTree(view.getChildAt(i))
                    }
                }
            }
        }

        override fun onChildViewAdded(parent: View, child: View) {
            traverseTree(child)
            // A direct RadioButton child was already registered by traverseTree; repeating it only
            // reassigns the same listener and keeps the id.
            if (parent === this@SuperRadioGroup && child is RadioButton) {
                registerRadioButton(child)
            }
            mOnHierarchyChangeListener?.onChildViewAdded(parent, child)
        }

        private fun registerRadioButton(child: RadioButton) {
            // Assign an id if user hasn't set one
            if (child.id == View.NO_ID) {
                // Buttons without an id get a generated one so the group can track them by id.
                child.id = View.generateViewId()
            }

            // Register the group's internal listener to be invoked when
            // the checked state changes.
            child.setOnCheckedChangeListener(mChildOnCheckedChangeListener)
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            // Only direct RadioButton children are detached; buttons nested inside a removed
            // container keep the listener.
            if (parent === this@SuperRadioGroup && child is RadioButton) {
                child.setOnCheckedChangeListener(null)
            }
            mOnHierarchyChangeListener?.onChildViewRemoved(parent, child)
        }
    }
}
