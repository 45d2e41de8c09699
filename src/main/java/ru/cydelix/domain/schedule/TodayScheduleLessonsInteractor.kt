/*
 * Contract for reading and clearing the cached lessons for today.
 */
package ru.cydelix.domain.schedule

import ru.cydelix.domain.schedule.model.ScheduleTimeSlot

interface TodayScheduleLessonsInteractor {
    suspend fun getLessons(): List<ScheduleTimeSlot.Lesson>?
    suspend fun clearLessons()
}
