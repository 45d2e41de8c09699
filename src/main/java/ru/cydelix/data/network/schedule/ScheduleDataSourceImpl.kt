/*
 * Adapts the domain schedule data source to ScheduleApi: each call splits the mixed schedule ids
 * by type into three filters, passes the date strings unchanged and maps the returned DTOs to
 * domain models.
 */
package ru.cydelix.data.network.schedule

import ru.cydelix.data.network.schedule.model.ScheduleDayDto
import ru.cydelix.domain.schedule.ScheduleDataSource
import ru.cydelix.domain.schedule.model.LessonParams
import ru.cydelix.domain.schedule.model.ScheduleDay
import ru.cydelix.domain.schedule.model.ScheduleType
import ru.cydelix.domain.schedule.model.ScheduleWeek

class ScheduleDataSourceImpl(
    private val scheduleApi: ScheduleApi,
) : ScheduleDataSource {
    override suspend fun getSchedule(lessonParams: LessonParams): List<ScheduleDay> {
        // Pairs are (id, type); [(g1, GROUP), (p1, PROFESSOR), (g2, GROUP)] gives {GROUP: [g1,
        // g2], PROFESSOR: [p1]}, with input order kept within each type.
        val scheduleIds = lessonParams.schedules
            .groupBy(keySelector = { it.second }, valueTransform = { it.first })

        // A type with no ids has no map key, so orEmpty passes an empty list in place of null.
        return scheduleApi
            .getSchedule(
                groupIds = scheduleIds[ScheduleType.GROUP].orEmpty(),
                professorIds = scheduleIds[ScheduleType.PROFESSOR].orEmpty(),
                audienceIds = scheduleIds[ScheduleType.AUDIENCE].orEmpty(),
                dateFrom = lessonParams.dateFrom,
                dateTo = lessonParams.dateTo,
            )
            .map(ScheduleDayDto::toDomain)
    }

    override suspend fun getWeeklySchedule(lessonParams: LessonParams): ScheduleWeek {
        // This is the same grouping as in getSchedule, so both methods must change together if the
        // id types change.
        val scheduleIds = lessonParams.schedules
            .groupBy(keySelector = { it.second }, valueTransform = { it.first })

        return scheduleApi
            .getWeeklySchedule(
                groupIds = scheduleIds[ScheduleType.GROUP].orEmpty(),
                professorIds = scheduleIds[ScheduleType.PROFESSOR].orEmpty(),
                audienceIds = scheduleIds[ScheduleType.AUDIENCE].orEmpty(),
                dateFrom = lessonParams.dateFrom,
                dateTo = lessonParams.dateTo,
            )
            .toDomain()
    }
}
