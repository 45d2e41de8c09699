/*
 * Converts dp to px using the system display density, not a context's.
 */
package ru.cydelix.intime.presentation.common.extensions

import android.content.res.Resources

/**
 * toInt truncates, so 3 dp at density 2.625 gives 7.875 and becomes 7 px.
 */
val Int.dpToPx: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Float.dpToPx: Float get() = (this * Resources.getSystem().displayMetrics.density)

/**
 * The same conversion as dpToPx, in function form.
 */
@JvmName("dpToPxOf")
fun Int.getDpToPx(): Int = dpToPx

/**
 * Both functions need their own JvmName, since each would otherwise compile to a static
 * getDpToPx(int) and clash with the property getter.
 */
@JvmName("dpToPxFor")
fun getDpToPx(dp: Int): Int = dp.dpToPx
