package ru.cydelix.intime.presentation.options.favorites

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import ru.cydelix.intime.presentation.common.AppConstants
import ru.cydelix.intime.presentation.options.favorites.adapter.FavoritesAdapter

/**
 * Draws the divider between two favorite rows of the same section, inset like the rows' text. No
 * divider goes under a section title or under a section's last row. A null divider draws nothing.
 */
class FavoritesDecorator(
    private val divider: Drawable?
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) return
        val left = parent.paddingLeft + AppConstants.MARGIN_16
        val right = parent.width - parent.paddingRight - AppConstants.MARGIN_16

        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val next = parent.getChildAt(i + 1)
            if (parent.getChildViewHolder(child) is FavoritesAdapter.TitleViewHolder ||
                parent.getChildViewHolder(next) is FavoritesAdapter.TitleViewHolder
            ) continue

            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin + child.translationY.toInt()
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(c)
        }
    }
}
