/*
 * Stand-in for the skydoves ExpandableLayout library, which is not served here: a vertical
 * container that inflates a header (parent) layout and a body (second) layout; expand shows the
 * body, collapse hides it and toggle switches between them, without animation.
 */
package com.skydoves.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import ru.cydelix.intime.R

class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var parentLayout: View
        private set
    lateinit var secondLayout: View
        private set

    var isExpanded = false
        private set

    @LayoutRes
    private var parentLayoutResource = 0
    @LayoutRes
    private var secondLayoutResource = 0

    init {
        orientation = VERTICAL
        context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout, defStyleAttr, 0).apply {
            parentLayoutResource =
                getResourceId(R.styleable.ExpandableLayout_expandable_parentLayout, parentLayoutResource)
            secondLayoutResource =
                getResourceId(R.styleable.ExpandableLayout_expandable_secondLayout, secondLayoutResource)
            isExpanded = getBoolean(R.styleable.ExpandableLayout_expandable_isExpanded, false)
            recycle()
        }
        updateLayouts()
    }

    fun setParentLayoutResource(@LayoutRes layout: Int) {
        parentLayoutResource = layout
        updateLayouts()
    }

    fun setSecondLayoutResource(@LayoutRes layout: Int) {
        secondLayoutResource = layout
        updateLayouts()
    }

    fun expand() {
        isExpanded = true
        secondLayout.visibility = View.VISIBLE
    }

    fun collapse() {
        isExpanded = false
        secondLayout.visibility = View.GONE
    }

    fun toggle() {
        if (isExpanded) collapse() else expand()
    }

    /** Inflates the header and the body anew, keeping the current expanded state. */
    private fun updateLayouts() {
        if (parentLayoutResource == 0 || secondLayoutResource == 0) return
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        parentLayout = inflater.inflate(parentLayoutResource, this, false)
        secondLayout = inflater.inflate(secondLayoutResource, this, false)
        addView(parentLayout)
        addView(secondLayout)
        secondLayout.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }
}
