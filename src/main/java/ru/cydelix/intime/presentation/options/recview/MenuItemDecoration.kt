/*
 * Adds spacing around menu rows. Each row's top offset depends on the holder type showing it, and
 * for a MenuItemViewHolder also on which MenuItem it holds. The final row of the RecyclerView also
 * gets a bottom offset, and the isLastExtraMargin flag adds more room below it.
 */
package ru.cydelix.intime.presentation.options.recview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.cydelix.intime.presentation.common.AppConstants
import ru.cydelix.intime.presentation.options.recview.model.MenuItem

class MenuItemDecoration(
    private val isLastExtraMargin: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        // Rows without an adapter position, such as those being removed, get no offsets beyond the
        // default.
        if (itemPosition == RecyclerView.NO_POSITION) return

        val viewHolder = parent.getChildViewHolder(view)
        outRect.top = getItemTopMargin(viewHolder)

        // For example, with 6 items only position 5 matches. Its bottom offset is MARGIN_24, or
        // MARGIN_24 plus MARGIN_188 when the flag is set.
        if (state.itemCount > 0 && itemPosition == state.itemCount - 1) {
            outRect.bottom = AppConstants.MARGIN_24
            if (isLastExtraMargin) {
                outRect.bottom += AppConstants.MARGIN_188
            }
        }
    }

    private fun getItemTopMargin(viewHolder: RecyclerView.ViewHolder): Int = when (viewHolder) {
        is MenuItemAdapter.MenuItemViewHolder -> {
            val menuItem = viewHolder.menuItem
            handleMenuItem(menuItem)
        }

        is MenuItemAdapter.MenuItemDeleteViewHolder -> AppConstants.MARGIN_32
        is LoginItemAdapter.ViewHolder -> AppConstants.MARGIN_16
        is ProfileItemAdapter.ViewHolder -> AppConstants.MARGIN_16
        else -> 0
    }

    /**
     * FAVORITE gets MARGIN_24 above it, and GROUP, CALENDAR and DELETE get MARGIN_32. Every other
     * value sits flush with a top offset of 0.
     */
    private fun handleMenuItem(item: MenuItem): Int = when (item) {
        MenuItem.MAP -> 0
        MenuItem.TEACHER -> 0
        MenuItem.AUDIENCE -> 0
        MenuItem.FAVORITE -> AppConstants.MARGIN_24
        MenuItem.GROUP -> AppConstants.MARGIN_32
        MenuItem.CALENDAR -> AppConstants.MARGIN_32
        MenuItem.FEEDBACK -> 0
        MenuItem.SERVICES -> 0
        MenuItem.SETTING -> 0
        MenuItem.DELETE -> AppConstants.MARGIN_32
    }
}
