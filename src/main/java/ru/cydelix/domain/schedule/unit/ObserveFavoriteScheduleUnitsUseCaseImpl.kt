/*
 * Passes the String parameter unchanged to the data source as its query argument, and wraps each
 * emitted favorites list in Result.success.
 */
package ru.cydelix.domain.schedule.unit

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

internal class ObserveFavoriteScheduleUnitsUseCaseImpl(
    private val scheduleUnitDataSource: ScheduleUnitDataSource
) : ObserveFavoriteScheduleUnitsUseCase {
    /**
     * The map only ever builds success values, so errors from the data source flow are thrown to
     * the collector.
     */
    override fun execute(param: String): Flow<Result<List<ScheduleUnit>>> =
        scheduleUnitDataSource.observeFavoriteScheduleUnits(param).map { Result.success(it) }
}
