/*
 * Starts an activity only when some activity resolves the intent, and otherwise runs onFallback.
 */
package ru.cydelix.intime.presentation.common.extensions

import android.content.Context
import android.content.Intent

inline fun Context.startActivitySafely(
    intent: Intent,
    onFallback: () -> Unit
) {
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        onFallback()
    }
}
