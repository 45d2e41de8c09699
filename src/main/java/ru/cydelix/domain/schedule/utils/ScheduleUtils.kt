/*
 * Gives week numbers 1 through 45 inclusive, one per education week.
 */
package ru.cydelix.domain.schedule.utils

object ScheduleUtils {
    private const val EDUCATION_WEEK_COUNT = 45

    fun getEducationWeekList(): List<Int> {
        return (1..EDUCATION_WEEK_COUNT).toList()
    }
}
