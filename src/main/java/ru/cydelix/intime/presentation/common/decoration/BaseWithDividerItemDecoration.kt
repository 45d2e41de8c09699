/*
 * Draws a divider drawable under list rows, in addition to the margins set up by
 * BaseItemDecoration. onDrawOver stretches each divider across the parent's width, minus the
 * parent's padding and this class's own padding. It places each divider verticalMargin / 2 below a
 * visible child, or lastElemBottomMargin below the last child when isDrawLast is set. Nothing is
 * drawn when dividerDrawable is null.
 */
package ru.cydelix.intime.presentation.common.decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

class BaseWithDividerItemDecoration(
    horizontalMargin: Int = 0,
    verticalMargin: Int = 0,
    firstElemTopMargin: Int = 0,
    lastElemBottomMargin: Int = 0,
    private val dividerDrawable: Drawable?,
    private val paddingLeft: Int = 0,
    private val paddingRight: Int = 0,
    private val isDrawLast: Boolean = false,
) : BaseItemDecoration(
    horizontalMargin = horizontalMargin,
    verticalMargin = verticalMargin,
    firstElemTopMargin = firstElemTopMargin,
    lastElemBottomMargin = lastElemBottomMargin,
) {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (dividerDrawable == null) return

        val left: Int = parent.paddingLeft + paddingLeft
        val right: Int = parent.width - parent.paddingRight - paddingRight
        val childCount = parent.childCount

        for (i in 0..childCount) {
            // Without isDrawLast, the loop stops before the last visible child, so no divider goes
            // below it. For example, with 5 children, dividers are drawn under indices 0 to 3.
            if (i == childCount - 1 && !isDrawLast) return

            val offset = if (i == childCount - 1) lastElemBottomMargin else verticalMargin / 2
            val child = parent.getChildAt(i) ?: continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin + offset
            val bottom = top + dividerDrawable.intrinsicHeight
            dividerDrawable.setBounds(left, top, right, bottom)
            dividerDrawable.draw(c)
        }
    }
}
