/*
 * Reports whether the data source finds a schedule unit by that id, as a cold flow that emits one
 * successful Result.
 */
package ru.cydelix.domain.schedule.unit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class IsScheduleUnitAlreadyAddedUseCaseImpl(
    private val scheduleUnitDataSource: ScheduleUnitDataSource,
) : IsScheduleUnitAlreadyAddedUseCase {

    override fun execute(param: String): Flow<Result<Boolean>> = flow {
        // Any exception from the lookup escapes the flow uncaught.
        val result = scheduleUnitDataSource.getScheduleUnitById(param) != null
        emit(Result.success(result))
    }
}
