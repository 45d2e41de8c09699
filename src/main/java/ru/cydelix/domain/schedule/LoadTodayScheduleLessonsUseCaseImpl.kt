/*
 * Builds a one-day lesson query from the saved schedule units and caches that day's lessons in
 * LocalStorage. execute asks ScheduleDataSource for the schedule with these params, then
 * overwrites the stored list. TodayScheduleLessonsInteractorImpl reads that stored list back.
 */
package ru.cydelix.domain.schedule

import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.common.utils.DateTimeFormattingUtils
import ru.cydelix.domain.common.utils.DateTimeUtils
import ru.cydelix.domain.schedule.model.LessonParams
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource

class LoadTodayScheduleLessonsUseCaseImpl(
    private val scheduleUnitDataSource: ScheduleUnitDataSource,
    private val scheduleDataSource: ScheduleDataSource,
    private val localStorage: LocalStorage,
) : LoadTodayScheduleLessonsUseCase {
    override suspend fun execute() {
        // No days give an empty list. Only the first day's Lesson slots are cached, replacing
        // what was stored; other slot kinds are dropped.
        localStorage.setTodayScheduleLessons(
            scheduleDataSource.getSchedule(
                getLessonParams()
            ).firstOrNull()?.timeSlots.orEmpty().filterIsInstance<ScheduleTimeSlot.Lesson>()
        )
    }

    private suspend fun getLessonParams(): LessonParams {
        val savedUnits = scheduleUnitDataSource.getCombinedScheduleUnits()
        // Each combined unit becomes an (id, type) pair in a new ArrayList, keeping the source
        // order; with no saved units the list is empty.
        return savedUnits.mapTo(ArrayList()) { it.id to it.type }
            .let {
                // Today is formatted with the ISO_LOCAL_DATE pattern, and the same string is
                // passed as both date arguments.
                DateTimeFormattingUtils.formatLocalDate(
                    DateTimeFormattingUtils.DatePattern.ISO_LOCAL_DATE, DateTimeUtils.getToday()
                ).let { date -> LessonParams(it, date, date) }
            }
    }
}
