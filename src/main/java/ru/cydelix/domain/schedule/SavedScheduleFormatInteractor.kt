/*
 * Contract for reading back and saving the chosen schedule format, both as suspending calls.
 */
package ru.cydelix.domain.schedule

import ru.cydelix.domain.schedule.model.ScheduleFormat

interface SavedScheduleFormatInteractor {
    suspend fun getScheduleFormat(): ScheduleFormat
    suspend fun saveScheduleFormat(scheduleFormat: ScheduleFormat)
}
