/*
 * Supplies an ObserveFavoriteScheduleUnitsUseCaseImpl built on the ScheduleUnitDataSource found in
 * the Koin scope.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.schedule.unit.ObserveFavoriteScheduleUnitsUseCaseImpl
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource

class ObserveFavoriteScheduleUnitsUseCaseFactory() : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        // Requests the unqualified ScheduleUnitDataSource definition, passing no parameters to it.
        val scheduleUnitDataSource: ScheduleUnitDataSource =
            scope.get(ScheduleUnitDataSource::class, null, null)
        return ObserveFavoriteScheduleUnitsUseCaseImpl(scheduleUnitDataSource)
    }
}
