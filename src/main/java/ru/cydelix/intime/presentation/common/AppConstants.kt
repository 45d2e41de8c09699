/*
 * Shared constants: a percent base, a faculty logo alpha, and margins given in dp but stored in
 * pixels.
 */
package ru.cydelix.intime.presentation.common

import ru.cydelix.intime.presentation.common.extensions.getDpToPx

/**
 * Содержит переиспользуемые константы
 */
object AppConstants {
    /**
     * Значение в процентах, которое считается максимальным значением, для вычисления пропорций
     */
    const val HUNDRED_PERCENT = 100
    const val FACULTY_LOGO_ALPHA = 0x28

    /**
     * Lazy, so getDpToPx runs on first read rather than when the object loads, and each value then
     * stays fixed for the process.
     */
    val MARGIN_4 by lazy { 4.getDpToPx() }
    val MARGIN_8 by lazy { 8.getDpToPx() }

    val MARGIN_16 by lazy { 16.getDpToPx() }
    val MARGIN_24 by lazy { 24.getDpToPx() }
    val MARGIN_32 by lazy { 32.getDpToPx() }
    val MARGIN_40 by lazy { 40.getDpToPx() }

    val MARGIN_80 by lazy { 80.getDpToPx() }
    val MARGIN_88 by lazy { 88.getDpToPx() }
    val MARGIN_188 by lazy { 188.getDpToPx() }
}
