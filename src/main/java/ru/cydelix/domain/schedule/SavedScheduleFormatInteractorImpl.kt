/*
 * Keeps the schedule format in LocalStorage under its enum constant name and rebuilds it from that
 * name on read.
 */
package ru.cydelix.domain.schedule

import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.schedule.model.ScheduleFormat

class SavedScheduleFormatInteractorImpl(
    private val localStorage: LocalStorage,
) : SavedScheduleFormatInteractor {
    /**
     * With nothing saved, the result is DAY; a stored name that matches no constant makes valueOf
     * throw IllegalArgumentException.
     */
    override suspend fun getScheduleFormat(): ScheduleFormat =
        localStorage.getSavedScheduleFormatName()?.let(ScheduleFormat::valueOf)
            ?: ScheduleFormat.DAY

    override suspend fun saveScheduleFormat(scheduleFormat: ScheduleFormat) {
        localStorage.setSavedScheduleFormatName(scheduleFormat.name)
    }
}
