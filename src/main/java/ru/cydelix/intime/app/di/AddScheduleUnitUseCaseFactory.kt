/*
 * Builds an AddScheduleUnitUseCaseImpl by resolving a ScheduleUnitDataSource from the Koin scope
 * it is given and passing it to the constructor.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.schedule.unit.AddScheduleUnitUseCaseImpl
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource

class AddScheduleUnitUseCaseFactory() : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        // A null qualifier and null parameters select the unqualified ScheduleUnitDataSource
        // definition; resolution fails if the scope has none.
        val scheduleUnitDataSource: ScheduleUnitDataSource =
            scope.get(ScheduleUnitDataSource::class, null, null)
        return AddScheduleUnitUseCaseImpl(scheduleUnitDataSource)
    }
}
