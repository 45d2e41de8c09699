/*
 * View helpers for insets, card corner shapes, keyboard dismissal and pager overscroll, each
 * changing the receiver in place.
 */
package ru.cydelix.intime.presentation.common.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily

fun View.applyWindowInsets(insetsApplier: (View, WindowInsetsCompat) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        insetsApplier(v, insets)
        // Returning the insets unconsumed lets child views still receive them.
        insets
    }
}

fun MaterialCardView.setCornerRadius(
    topLeftRadius: Float? = null,
    topRightRadius: Float? = null,
    bottomRightRadius: Float? = null,
    bottomLeftRadius: Float? = null
) {
    // Building from the current model keeps corners whose argument is null, so
    // setCornerRadius(topLeftRadius = 16f) rounds just the top-left corner.
    val builder = shapeAppearanceModel.toBuilder()
    topLeftRadius?.let { radius -> builder.setTopLeftCorner(CornerFamily.ROUNDED) { radius } }
    topRightRadius?.let { radius -> builder.setTopRightCorner(CornerFamily.ROUNDED) { radius } }
    bottomRightRadius?.let { radius ->
        builder.setBottomRightCorner(CornerFamily.ROUNDED) { radius }
    }
    bottomLeftRadius?.let { radius -> builder.setBottomLeftCorner(CornerFamily.ROUNDED) { radius } }
    shapeAppearanceModel = builder.build()
}

/**
 * Yields null when the service is not an InputMethodManager, otherwise whether the keyboard was
 * hidden.
 */
fun View.hideKeyboard() = (context.getSystemService(Context.INPUT_METHOD_SERVICE)
        as? InputMethodManager)?.hideSoftInputFromWindow(windowToken, 0)

/**
 * Remove over scroll
 * */
fun ViewPager2.removeOverScroll() {
    (getChildAt(0) as? RecyclerView)?.apply {
        // ViewPager2's first child is its internal RecyclerView; if the cast fails, nothing
        // changes.
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }
}
