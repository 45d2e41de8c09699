/*
 * Schedule source queried with LessonParams, answering either with a list of days or with one week
 * structure.
 */
package ru.cydelix.domain.schedule

import ru.cydelix.domain.schedule.model.LessonParams
import ru.cydelix.domain.schedule.model.ScheduleDay
import ru.cydelix.domain.schedule.model.ScheduleWeek

interface ScheduleDataSource {

    suspend fun getSchedule(
        lessonParams: LessonParams
    ): List<ScheduleDay>

    suspend fun getWeeklySchedule(
        lessonParams: LessonParams
    ): ScheduleWeek
}
