/*
 * Mirrors the daily schedule use case but calls the data source's weekly lookup. Each collection
 * performs a fresh fetch and emits one success.
 */
package ru.cydelix.domain.schedule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.cydelix.domain.schedule.model.LessonParams
import ru.cydelix.domain.schedule.model.ScheduleWeek

internal class GetWeeklyScheduleUseCaseImpl(
    private val scheduleDataSource: ScheduleDataSource,
) : GetWeeklyScheduleUseCase {
    override fun execute(param: LessonParams): Flow<Result<ScheduleWeek>> = flow {
        // Errors from getWeeklySchedule propagate to the collector instead of becoming a failure
        // Result.
        emit(Result.success(scheduleDataSource.getWeeklySchedule(param)))
    }
}
