/*
 * Wraps the data source's combined schedule unit flow so that each emitted list arrives as
 * Result.success.
 */
package ru.cydelix.domain.schedule.unit

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

internal class ObserveCombinedScheduleUnitsUseCaseImpl(
    private val scheduleUnitDataSource: ScheduleUnitDataSource
) : ObserveCombinedScheduleUnitsUseCase {
    override fun execute(): Flow<Result<List<ScheduleUnit>>> =
        scheduleUnitDataSource.observeCombinedScheduleUnits().map { Result.success(it) }
}
