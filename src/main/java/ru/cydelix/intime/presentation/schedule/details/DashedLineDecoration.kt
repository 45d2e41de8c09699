/*
 * Draws a dashed vertical stroke in the left gutter of a RecyclerView that links each laid-out
 * item to the one below it. Each segment sits at a fixed x and runs from a vertical offset inside
 * an item down to the next child's top.
 */
package ru.cydelix.intime.presentation.schedule.details

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ru.cydelix.intime.presentation.common.extensions.dpToPx

class DashedLineDecoration(
    lineColor: Int,
    lineWidth: Float,
    lineDashLength: Float,
    lineDashGap: Float = lineDashLength,
    private val linePaddingHorizontal: Float = 16f.dpToPx,
    private val linePaddingVertical: Float = 16f.dpToPx,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(
            floatArrayOf(lineDashLength, lineDashGap), /* phase= */0f
        )
        color = lineColor
        strokeWidth = lineWidth
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A bare return inside this inline loop exits onDraw entirely, not just the current
        // iteration, so no later child gets a segment.
        parent.children.forEachIndexed { index, view ->
            val position = parent.getChildAdapterPosition(view)

            // Stops drawing at the first unbound child or at the last item
            if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) return

            // The segment ends at the next attached child. The bottom-most visible child has none,
            // so it gets no line.
            val childView = parent.getChildAt(index + 1) ?: return@forEachIndexed
            val startY = view.top + linePaddingVertical
            val stopY = childView.top.toFloat()
            c.drawLine(linePaddingHorizontal, startY, linePaddingHorizontal, stopY, paint)
        }
    }
}
