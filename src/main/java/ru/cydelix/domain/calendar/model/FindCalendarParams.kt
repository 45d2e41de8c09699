/*
 * Holds a nullable calendar ID and a nullable calendar name as the inputs for a calendar lookup.
 */
package ru.cydelix.domain.calendar.model

data class FindCalendarParams(
    val calendarId: Long?,
    val calendarName: String?
)
