/*
 * Relays the data source's main-user schedule unit flow and wraps each emission in Result.success.
 */
package ru.cydelix.domain.schedule.unit

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

internal class ObserveMainUserScheduleUnitUseCaseImpl(
    private val scheduleUnitDataSource: ScheduleUnitDataSource
) : ObserveMainUserScheduleUnitUseCase {
    /**
     * A null emission still arrives as Result.success(null), not as a failure.
     */
    override fun execute(): Flow<Result<ScheduleUnit?>> =
        scheduleUnitDataSource.observeMainUserScheduleUnit().map { Result.success(it) }
}
