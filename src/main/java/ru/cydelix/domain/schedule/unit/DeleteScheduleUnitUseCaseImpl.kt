/*
 * Deletes a schedule unit by passing the String id to the data source unchanged.
 */
package ru.cydelix.domain.schedule.unit

internal class DeleteScheduleUnitUseCaseImpl(
    private val scheduleUnitDataSource: ScheduleUnitDataSource,
) : DeleteScheduleUnitUseCase {

    override suspend fun execute(param: String) {
        scheduleUnitDataSource.deleteScheduleUnitById(param)
    }
}
