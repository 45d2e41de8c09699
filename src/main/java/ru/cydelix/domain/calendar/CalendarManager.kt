/*
 * Suspending operations to look up, create and remove calendars by numeric id and add events.
 */
package ru.cydelix.domain.calendar

import ru.cydelix.domain.calendar.model.CalendarInfo
import ru.cydelix.domain.calendar.model.EventInfo
import ru.cydelix.domain.calendar.model.FindCalendarParams

interface CalendarManager {

    /**
     * Null when no calendar matches the parameters.
     */
    suspend fun findCalendar(params: FindCalendarParams): Long?

    suspend fun createCalendar(calendarInfo: CalendarInfo): Long?

    suspend fun createEvents(eventsInfo: List<EventInfo>)

    suspend fun removeCalendar(calendarId: Long)
}
