/*
 * Produces an UpdateScheduleUnitUseCaseImpl whose ScheduleUnitDataSource comes from the Koin scope
 * passed in.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource
import ru.cydelix.domain.schedule.unit.UpdateScheduleUnitUseCaseImpl

class UpdateScheduleUnitUseCaseFactory() : Function2<Scope, ParametersHolder, Any> {
    /**
     * Matches the Koin definition shape: the scope acts as receiver and the parameters holder
     * follows it.
     */
    override operator fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val scheduleUnitDataSource: ScheduleUnitDataSource =
            scope.get(ScheduleUnitDataSource::class, null, null)
        return UpdateScheduleUnitUseCaseImpl(scheduleUnitDataSource)
    }
}
