/*
 * Creates an ObserveCombinedScheduleUnitsUseCaseImpl, fetching its ScheduleUnitDataSource from the
 * Koin scope first.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.schedule.unit.ObserveCombinedScheduleUnitsUseCaseImpl
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource

class ObserveCombinedScheduleUnitsUseCaseFactory() : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        // Lookup comes before construction, so a missing definition fails here and no use case is
        // created.
        val scheduleUnitDataSource: ScheduleUnitDataSource =
            scope.get(ScheduleUnitDataSource::class, null, null)
        return ObserveCombinedScheduleUnitsUseCaseImpl(scheduleUnitDataSource)
    }
}
