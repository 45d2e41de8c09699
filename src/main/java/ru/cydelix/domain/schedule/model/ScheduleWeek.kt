/*
 * Bundles a week's grid columns with its list of weekly time slots.
 */
package ru.cydelix.domain.schedule.model

import java.io.Serializable

data class ScheduleWeek(
    val grid: List<ScheduleColumn>,
    val timeSlots: List<WeeklyScheduleTimeSlot>,
) : Serializable
