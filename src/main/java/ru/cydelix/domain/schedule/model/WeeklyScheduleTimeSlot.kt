/*
 * Holds one numbered lesson period by its start and end values, without lesson details.
 */
package ru.cydelix.domain.schedule.model

data class WeeklyScheduleTimeSlot(
    val starts: Int,
    val ends: Int,
    val lessonNumber: Int,
)
