/*
 * Dialog fragment helpers that run a block and then dismiss, or pad the fragment's root view for
 * the system bar insets inside the dialog window.
 */
package ru.cydelix.intime.presentation.common.extensions

import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import timber.log.Timber

inline fun DialogFragment.doThenDismiss(block: () -> Unit) {
    block()
    dismiss()
}

fun DialogFragment.applyVerticalSystemBarsPadding() {
    // requireDialog throws if there is no dialog, so call this after the dialog exists. A null
    // window only logs and returns.
    val window = requireDialog().window
    if (window == null) {
        Timber.d("Can't apply insets for dialog - DialogFragment")
        return
    }
    WindowCompat.setDecorFitsSystemWindows(window, false)
    requireView().applyWindowInsets { v: View, windowInsets: WindowInsetsCompat ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // TODO: Обрабатывать Ime
        v.updatePadding(top = insets.top, bottom = insets.bottom)
    }
}
