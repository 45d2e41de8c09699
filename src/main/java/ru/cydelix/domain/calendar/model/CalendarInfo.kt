/*
 * Data class grouping a calendar's display name, integer color and owning account name.
 */
package ru.cydelix.domain.calendar.model

data class CalendarInfo(
    val name: String,
    val color: Int,
    val accountName: String
)
