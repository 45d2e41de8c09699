package ru.cydelix.intime.presentation.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a list's items: horizontalMargin on both sides of every item, verticalMargin between
 * items, firstElemTopMargin above the first and lastElemBottomMargin below the last. The other
 * constructors give every item the same offset on each side instead.
 */
open class BaseItemDecoration(
    protected val horizontalMargin: Int = 0,
    protected val verticalMargin: Int = 0,
    protected val firstElemTopMargin: Int = 0,
    protected val lastElemBottomMargin: Int = 0,
) : RecyclerView.ItemDecoration() {

    private var sideOffsets: Rect? = null

    private constructor(sideOffsets: Rect) : this() {
        this.sideOffsets = sideOffsets
    }

    /**
     * Offsets after and below each item, as in a horizontal list of cards.
     */
    constructor(bottomDp: Int, endDp: Int) : this(Rect(0, 0, endDp, bottomDp))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        sideOffsets?.let {
            outRect.set(it)
            return
        }
        val position = parent.getChildAdapterPosition(view)
        outRect.left = horizontalMargin
        outRect.right = horizontalMargin
        outRect.top = if (position == 0) firstElemTopMargin else 0
        outRect.bottom = if (position == state.itemCount - 1) lastElemBottomMargin else verticalMargin
    }

    companion object {
        /**
         * The same offsets on each side of every item.
         */
        operator fun invoke(topDecoration: Int, bottomDecoration: Int, leftDecoration: Int, rightDecoration: Int) =
            BaseItemDecoration(Rect(leftDecoration, topDecoration, rightDecoration, bottomDecoration))
    }
}
