/*
 * Two schedule granularities, a single day or a whole week; DAY has ordinal zero.
 */
package ru.cydelix.domain.schedule.model

enum class ScheduleFormat {
    DAY,
    WEEK,
}
