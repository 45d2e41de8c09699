/*
 * Lists the two schedule layouts, DAY and WEEK.
 */
package ru.cydelix.intime.presentation.schedule.model

enum class ScheduleDisplayType {
    DAY,
    WEEK,
}
