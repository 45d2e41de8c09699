/*
 * Carries one event's target calendar ID, title, description, and Long start and end values.
 */
package ru.cydelix.domain.calendar.model

data class EventInfo(
    val calendarId: Long,
    val title: String,
    val description: String,
    val start: Long,
    val end: Long
)
