/*
 * Lesson query parameters: pairs of a string with its ScheduleType, plus a from-to date range as
 * strings.
 */
package ru.cydelix.domain.schedule.model

data class LessonParams(
    val schedules: List<Pair<String, ScheduleType>>,
    val dateFrom: String,
    val dateTo: String,
)
