/*
 * Exports the stored schedule into a device calendar as a flow that emits one result. It reuses
 * the calendar the manager finds for the saved id and name, or creates one from the given info,
 * and saves that id first. It then loads the combined schedule units and requests the schedule for
 * their id and type pairs over the date range, formatted as ISO dates. Each lesson becomes an
 * event, and all events are written in one batch. A failure result is emitted only when no
 * calendar id was obtained.
 */
package ru.cydelix.domain.calendar

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.cydelix.domain.calendar.model.EventInfo
import ru.cydelix.domain.calendar.model.ExportScheduleParams
import ru.cydelix.domain.calendar.model.FindCalendarParams
import ru.cydelix.domain.common.failure.UnableCreateCalendarFailure
import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.common.utils.DateTimeFormattingUtils
import ru.cydelix.domain.common.utils.DateTimeUtils
import ru.cydelix.domain.schedule.ScheduleDataSource
import ru.cydelix.domain.schedule.model.LessonParams
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource

class ExportScheduleToCalendarUseCaseImpl(
    private val localStorage: LocalStorage,
    private val scheduleDataSource: ScheduleDataSource,
    private val scheduleUnitDataSource: ScheduleUnitDataSource,
    private val calendarManager: CalendarManager
) : ExportScheduleToCalendarUseCase {

    override fun execute(param: ExportScheduleParams): Flow<Result<Unit>> = flow {
        // Reuse the stored calendar if it still exists, otherwise create a new one
        val calendarId = calendarManager.findCalendar(
            FindCalendarParams(localStorage.getScheduleCalendarId(), param.calendarInfo.name)
        ) ?: calendarManager.createCalendar(param.calendarInfo)
        // The id is saved before the null check, so a null id is passed to storage too.
        localStorage.setScheduleCalendarId(calendarId)
        if (calendarId == null) {
            emit(Result.failure(UnableCreateCalendarFailure()))
            return@flow
        }

        val scheduleUnits = scheduleUnitDataSource.getCombinedScheduleUnits()
        // Each unit gives one (id, type) pair, and duplicates are kept.
        val unitParams = scheduleUnits.map { it.id to it.type }
        val from = DateTimeFormattingUtils.formatLocalDate(DateTimeFormattingUtils.DatePattern.ISO_LOCAL_DATE, param.dateFrom)
        val to = DateTimeFormattingUtils.formatLocalDate(DateTimeFormattingUtils.DatePattern.ISO_LOCAL_DATE, param.dateTo)
        val lessonParams = LessonParams(unitParams, from, to)
        val schedule = scheduleDataSource.getSchedule(lessonParams)

        val events = mutableListOf<EventInfo>()
        // Only lesson slots are exported. Each day.date must parse as an ISO local date, or the
        // flow throws before any event is written.
        schedule.forEach { day ->
            val lessons = day.timeSlots.filterIsInstance<ScheduleTimeSlot.Lesson>()
            lessons.forEach { lesson ->
                events += lessonToCalendarEvent(lesson, LocalDate.parse(day.date), calendarId)
            }
        }
        calendarManager.createEvents(events)
        emit(Result.success(Unit))
    }

    /**
     * The description lists the professor, the auditory, the building address when both building
     * and address are non-null, and the group names joined by ", ", each followed by a newline.
     */
    private fun lessonToCalendarEvent(
        lesson: ScheduleTimeSlot.Lesson,
        date: LocalDate,
        calendarId: Long
    ): EventInfo {
        return EventInfo(
            calendarId = calendarId,
            title = lesson.title,
            description = buildString {
                append(lesson.professor.fullName).append('\n')
                append(lesson.auditory.name).append('\n')
                lesson.auditory.building?.address?.let { address ->
                    append(address).append('\n')
                }
                append(lesson.groups.joinToString { it.name }).append('\n')
            },
            start = getLessonDateTimeMillis(date, lesson.starts),
            end = getLessonDateTimeMillis(date, lesson.ends)
        )
    }

    /**
     * The lesson's seconds value is widened to Long and passed with the date to DateTimeUtils.
     */
    private fun getLessonDateTimeMillis(date: LocalDate, seconds: Int): Long {
        return DateTimeUtils.getDateAndSecondsUtcToCurrentZone(date, seconds.toLong())
    }
}
