package ru.cydelix.domain.schedule.unit

import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

internal class UpdateScheduleUnitUseCaseImpl(
    private val scheduleUnitDataSource: ScheduleUnitDataSource
) : UpdateScheduleUnitUseCase {
    /**
     * Calls updateScheduleUnit rather than updateUserScheduleUnit, and lets exceptions from the
     * data source propagate unwrapped.
     */
    override suspend fun execute(param: ScheduleUnit) {
        scheduleUnitDataSource.updateScheduleUnit(param)
    }
}
