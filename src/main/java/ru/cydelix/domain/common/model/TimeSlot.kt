/*
 * Seven time slots, FIRST to SEVENTH, whose ordinals follow declaration order.
 */
package ru.cydelix.domain.common.model

enum class TimeSlot {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH,
    SEVENTH
}
