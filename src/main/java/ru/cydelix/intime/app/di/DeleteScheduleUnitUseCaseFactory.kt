/*
 * Produces a DeleteScheduleUnitUseCaseImpl whose only dependency, a ScheduleUnitDataSource, is
 * looked up in the Koin scope.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.schedule.unit.DeleteScheduleUnitUseCaseImpl
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource

class DeleteScheduleUnitUseCaseFactory() : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each call constructs a new use case; whether Koin reuses it depends on how this definition
     * is registered.
     */
    override operator fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val scheduleUnitDataSource: ScheduleUnitDataSource =
            scope.get(ScheduleUnitDataSource::class, null, null)
        return DeleteScheduleUnitUseCaseImpl(scheduleUnitDataSource)
    }
}
