/*
 * Serializable column for one date string, holding that date's ScheduleGrid entries in list order.
 */
package ru.cydelix.domain.schedule.model

import java.io.Serializable

data class ScheduleColumn(
    val date: String,
    val lessons: List<ScheduleGrid>,
): Serializable
