/*
 * Clears schedule units through a single suspending call to the data source's clearAll.
 */
package ru.cydelix.domain.schedule.unit

internal class ClearScheduleUnitsUseCaseImpl(
    private val scheduleUnitDataSource: ScheduleUnitDataSource,
) : ClearScheduleUnitsUseCase {

    override suspend fun execute() {
        scheduleUnitDataSource.clearAll()
    }
}
