package ru.cydelix.intime.presentation.common.extensions

import kotlin.math.roundToInt

/**
 * Null gives "0", and whole values drop ".0": 3.0f gives "3", 3.5f gives "3.5".
 */
fun Float?.getStringWithoutZero(): String {
    return when {
        this == null -> "0"
        // A non-zero difference from the truncated value means a fractional part, so -2.5f
        // gives "-2.5".
        this - toInt() != 0f -> toString()
        else -> roundToInt().toString()
    }
}
