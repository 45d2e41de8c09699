/*
 * Builds an ObserveMainUserScheduleUnitUseCaseImpl from the ScheduleUnitDataSource that the Koin
 * scope resolves.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.schedule.unit.ObserveMainUserScheduleUnitUseCaseImpl
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource

class ObserveMainUserScheduleUnitUseCaseFactory() : Function2<Scope, ParametersHolder, Any> {
    /**
     * Each invocation resolves the data source again and wraps it in a freshly constructed use
     * case.
     */
    override operator fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val scheduleUnitDataSource: ScheduleUnitDataSource =
            scope.get(ScheduleUnitDataSource::class, null, null)
        return ObserveMainUserScheduleUnitUseCaseImpl(scheduleUnitDataSource)
    }
}
