/*
 * Returns the main user's schedule unit straight from the data source, so a null result passes
 * through to callers.
 */
package ru.cydelix.domain.schedule.unit

import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

internal class GetMainUserScheduleUnitUseCaseImpl(
    private val scheduleUnitDataSource: ScheduleUnitDataSource,
) : GetMainUserScheduleUnitUseCase {

    override suspend fun execute(): ScheduleUnit? = scheduleUnitDataSource.getMainUserScheduleUnit()
}
