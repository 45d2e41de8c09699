/*
 * Reads and writes the device calendar provider through a ContentResolver. Calendars are created
 * under a local account using a sync-adapter URI and are found by id or by name. Events are
 * inserted after first reading the target calendar's existing events, so an event equal to one
 * already stored is skipped. Cursor column positions depend on the projection arrays in the
 * companion, so each projection must stay aligned with its index constants.
 */
package ru.cydelix.intime.managers

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract
import java.util.TimeZone
import ru.cydelix.domain.calendar.CalendarManager
import ru.cydelix.domain.calendar.model.CalendarInfo
import ru.cydelix.domain.calendar.model.EventInfo
import ru.cydelix.domain.calendar.model.FindCalendarParams

class CalendarManagerImpl(
    private val contentResolver: ContentResolver
) : CalendarManager {

    private val calendarUri: Uri = CalendarContract.Calendars.CONTENT_URI

    private val eventsUri: Uri = CalendarContract.Events.CONTENT_URI

    /**
     * Returns the new calendar's row id, parsed from the last path segment of the URI that insert
     * returns. It returns null when insert returns null. The time zone is the device default at
     * the moment of creation.
     */
    override suspend fun createCalendar(calendarInfo: CalendarInfo): Long? {
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarInfo.name)
            put(CalendarContract.Calendars.NAME, calendarInfo.name)
            put(CalendarContract.Calendars.CALENDAR_COLOR, calendarInfo.color)
            put(CalendarContract.Calendars.ACCOUNT_NAME, calendarInfo.accountName)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        // Inserting into the Calendars table is allowed only for sync adapters, so the URI carries
        // the sync-adapter flag together with the account name and the local account type.
        return contentResolver.insert(
            calendarUri.asSyncAdapter(calendarInfo.accountName),
            values
        )?.lastPathSegment?.toLong()
    }

    /**
     * Deletes by row id through the plain Calendars URI, not the sync-adapter URI that
     * createCalendar uses.
     */
    override suspend fun removeCalendar(calendarId: Long) {
        val uri = ContentUris.withAppendedId(
            CalendarContract.Calendars.CONTENT_URI,
            calendarId
        )
        contentResolver.delete(uri, null, null)
    }

    /**
     * Returns the id of the first matching calendar in ascending id order, or null if none
     * matches. For example, given the name "Work" and rows (3, "Work") and (7, "Work"), it returns
     * 3.
     */
    override suspend fun findCalendar(params: FindCalendarParams): Long? {
        var calendarId: Long? = null
        contentResolver.query(
            calendarUri,
            CALENDAR_PROJECTION,
            null,
            null,
            CALENDAR_SORT_ORDER_BY_ID
        )?.use { cursor ->
            if (params.calendarId == null && params.calendarName.isNullOrBlank()) {
                // When neither an id nor a non-blank name is given, the query still runs, but no
                // row is checked and the result is null.
                return@use
            }
            while (cursor.moveToNext()) {
                val id: Long = cursor.getLong(PROJECTION_CALENDAR_ID_INDEX)
                val name: String? = cursor.getString(PROJECTION_CALENDAR_NAME_INDEX)
                // The first row by ascending id wins, and either field matching is enough. A row
                // never matches by name when calendarName is null.
                if ((id == params.calendarId) || (params.calendarName != null && name == params.calendarName)) {
                    calendarId = id
                    break
                }
            }
        }
        return calendarId
    }

    /**
     * Deduplicates against stored events using EventInfo equality. For example, with input [A, B]
     * and A already stored, only B is inserted. The lookup uses only the first event's calendarId,
     * so events aimed at other calendars are compared against that calendar's events. The result
     * of each insert is ignored.
     */
    override suspend fun createEvents(eventsInfo: List<EventInfo>) {
        if (eventsInfo.isEmpty()) {
            return
        }
        // A set lets minus drop every input element equal to a stored event. Duplicates within the
        // input that are not stored are all inserted.
        val existingEventsByCalendarId = getCalendarEvents(eventsInfo.first().calendarId).toSet()
        val eventsToInsert = eventsInfo.minus(existingEventsByCalendarId)
        for (eventInfo in eventsToInsert) {
            val values = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, eventInfo.calendarId)
                put(CalendarContract.Events.DTSTART, eventInfo.start)
                put(CalendarContract.Events.DTEND, eventInfo.end)
                // Events are stamped with the device's current default time zone, whatever zone
                // they were created in.
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                put(CalendarContract.Events.TITLE, eventInfo.title)
                put(CalendarContract.Events.DESCRIPTION, eventInfo.description)
            }
            contentResolver.insert(eventsUri, values)
        }
    }

    /**
     * Rebuilds EventInfo values from the provider so that createEvents can compare them.
     * calendarId comes from the argument rather than the cursor.
     */
    private fun getCalendarEvents(calendarId: Long): List<EventInfo> {
        val events = mutableListOf<EventInfo>()
        contentResolver.query(
            eventsUri,
            EVENT_PROJECTION,
            EVENT_SELECTION,
            arrayOf(calendarId.toString()),
            EVENT_SORT_ORDER_BY_ID
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Null title or description columns become empty strings, so such rows equal only
                // inputs whose text is empty.
                val title: String = cursor.getString(PROJECTION_EVENT_TITLE_INDEX) ?: ""
                val description: String = cursor.getString(PROJECTION_EVENT_DESCRIPTION_INDEX) ?: ""
                val start: Long = cursor.getLong(PROJECTION_EVENT_START_INDEX)
                val end: Long = cursor.getLong(PROJECTION_EVENT_END_INDEX)
                events.add(
                    element = EventInfo(
                        calendarId = calendarId,
                        title = title,
                        description = description,
                        start = start,
                        end = end
                    )
                )
            }
        }
        return events
    }

    /**
     * Adds the sync-adapter flag and the local account identity that the provider checks on
     * calendar inserts.
     */
    private fun Uri.asSyncAdapter(accountName: String?): Uri {
        return this
            .buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
    }

    private companion object {

        val CALENDAR_PROJECTION = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.NAME
        )

        val EVENT_PROJECTION = arrayOf(
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND
        )

        /**
         * These must match the column order of CALENDAR_PROJECTION; reordering either one breaks
         * the cursor reads.
         */
        const val PROJECTION_CALENDAR_ID_INDEX: Int = 0
        const val PROJECTION_CALENDAR_NAME_INDEX: Int = 1

        /**
         * These must match the column order of EVENT_PROJECTION: title, description, start, end.
         */
        const val PROJECTION_EVENT_TITLE_INDEX: Int = 0
        const val PROJECTION_EVENT_DESCRIPTION_INDEX: Int = 1
        const val PROJECTION_EVENT_START_INDEX: Int = 2
        const val PROJECTION_EVENT_END_INDEX: Int = 3

        const val CALENDAR_SORT_ORDER_BY_ID: String = "${CalendarContract.Calendars._ID} ASC"
        const val EVENT_SORT_ORDER_BY_ID: String = "${CalendarContract.Events._ID} ASC"
        /**
         * The placeholder is bound to the calendar id passed as a string selection argument.
         */
        const val EVENT_SELECTION: String = "${CalendarContract.Events.CALENDAR_ID} = ?"

    }

}
