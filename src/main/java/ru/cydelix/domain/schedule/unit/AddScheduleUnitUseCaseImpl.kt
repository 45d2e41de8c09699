/*
 * Adds a ScheduleUnit by handing it to the data source unchanged, with no checks or mapping.
 */
package ru.cydelix.domain.schedule.unit

import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

internal class AddScheduleUnitUseCaseImpl(
    private val scheduleUnitDataSource: ScheduleUnitDataSource,
) : AddScheduleUnitUseCase {

    override suspend fun execute(param: ScheduleUnit) {
        scheduleUnitDataSource.addScheduleUnit(param)
    }
}
