/*
 * Passes straight through to LocalStorage, which LoadTodayScheduleLessonsUseCaseImpl fills.
 * getLessons returns whatever storage yields, null included.
 */
package ru.cydelix.domain.schedule

import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot

class TodayScheduleLessonsInteractorImpl(
    private val localStorage: LocalStorage,
) : TodayScheduleLessonsInteractor {

    override suspend fun getLessons(): List<ScheduleTimeSlot.Lesson>? =
        localStorage.getTodayScheduleLessons()

    override suspend fun clearLessons() {
        localStorage.clearTodayScheduleLessons()
    }
}
