/*
 * Models a schedule date as either a single selectable day or a week range. Both share day, week,
 * month and year numbers, so callers can read them without checking the subtype.
 */
package ru.cydelix.intime.presentation.schedule.model

sealed class ScheduleDate {
    abstract val day: Int
    abstract val week: Int
    abstract val month: Int
    abstract val year: Int

    data class DayScheduleDate(
        override val day: Int,
        override val week: Int,
        override val month: Int,
        override val year: Int,
        val id: String,
        val isSelected: Boolean,
        val dayName: String,
    ) : ScheduleDate()

    /**
     * Carries names for the range's first and last dates instead of an id or selection flag.
     */
    data class WeekScheduleDate(
        override val day: Int,
        override val week: Int,
        override val month: Int,
        override val year: Int,
        val firstDateName: String,
        val lastDateName: String,
    ) : ScheduleDate()
}
