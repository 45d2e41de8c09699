/*
 * Serializable day grouping: a date string paired with its list of ScheduleTimeSlot entries.
 */
package ru.cydelix.domain.schedule.model

import java.io.Serializable

data class ScheduleDay(
    val date: String,
    val timeSlots: List<ScheduleTimeSlot>
) : Serializable
