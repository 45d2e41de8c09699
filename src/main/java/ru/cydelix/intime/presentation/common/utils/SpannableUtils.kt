/*
 * Styles text by wrapping matches of given substrings in spans: one applies a typeface style such
 * as bold, the other a foreground color. Both return a new SpannableString copy of the text, left
 * unstyled when the text is blank or the list is empty.
 */
package ru.cydelix.intime.presentation.common.utils

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpannableUtils {
    fun changeTypefaceOfSubstring(
        typeface: Int,
        text: CharSequence,
        subText: List<String>,
        ignoreCase: Boolean = true
    ): SpannableString {
        val spannableString = SpannableString(text)
        if (text.isBlank() || subText.isEmpty()) {
            return spannableString
        }

        for (substring in subText) {
            // Only the first match of each substring is styled; e.g. text "Math 101" with "math"
            // and ignoreCase true gives start 0, end 4, covering "Math".
            val startIndex = text.indexOf(substring, ignoreCase = ignoreCase)
            val endIndex = startIndex + substring.length
            // A missing substring gives index -1, so it is skipped and the unused end index
            // doesn't matter.
            if (startIndex >= 0) {
                spannableString
                    .setSpan(
                        StyleSpan(typeface),
                        startIndex,
                        endIndex,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
            }
        }
        return spannableString
    }

    fun changeColorOfSubstring(
        color: Int,
        text: CharSequence,
        subText: List<String>,
        ignoreCase: Boolean = true
    ): SpannableString {
        val spannableString = SpannableString(text)
        if (text.isBlank() || subText.isEmpty()) {
            return spannableString
        }
        for (substring in subText) {
            val startIndex = text.indexOf(substring, ignoreCase = ignoreCase)
            val endIndex = startIndex + substring.length
            if (startIndex >= 0) {
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    endIndex,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }
}
