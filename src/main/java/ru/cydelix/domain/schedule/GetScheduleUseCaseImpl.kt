/*
 * Turns one suspending schedule lookup into a cold flow. Each collection queries the data source
 * with the given params and emits a single success.
 */
package ru.cydelix.domain.schedule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.cydelix.domain.schedule.model.LessonParams
import ru.cydelix.domain.schedule.model.ScheduleDay

internal class GetScheduleUseCaseImpl(
    private val scheduleDataSource: ScheduleDataSource,
) : GetScheduleUseCase {
    override fun execute(param: LessonParams): Flow<Result<List<ScheduleDay>>> = flow {
        // Exceptions from getSchedule escape the flow rather than being wrapped as Result.failure.
        emit(Result.success(scheduleDataSource.getSchedule(param)))
    }
}
