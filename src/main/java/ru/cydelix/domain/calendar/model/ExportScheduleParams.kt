/*
 * Bundles a LocalDate range, from and to, with the CalendarInfo describing the export's target
 * calendar.
 */
package ru.cydelix.domain.calendar.model

import java.time.LocalDate

data class ExportScheduleParams(
    val dateFrom: LocalDate,
    val dateTo: LocalDate,
    val calendarInfo: CalendarInfo
)
