/*
 * Shows a colored snackbar on the view, letting messages wrap to five lines; duration defaults to
 * Snackbar.LENGTH_LONG, but any Snackbar duration constant or millisecond value may be passed.
 */
package ru.cydelix.intime.presentation.common.utils

import android.view.View
import androidx.annotation.ColorInt
import com.google.android.material.snackbar.Snackbar

object SnackBarUtils {
    private const val TEXT_MAX_LINES = 5
    fun showSnack(
        view: View,
        message: CharSequence,
        @ColorInt bgColor: Int,
        @ColorInt textColor: Int,
        durationMs: Int = Snackbar.LENGTH_LONG
    ) {
        Snackbar.make(view, message, durationMs)
            .setTextMaxLines(TEXT_MAX_LINES)
            .setBackgroundTint(bgColor)
            .setTextColor(textColor)
            .show()
    }
}
