/*
 * Supplies Koin with a GetMainUserScheduleUnitUseCaseImpl backed by the scope's
 * ScheduleUnitDataSource.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.schedule.unit.GetMainUserScheduleUnitUseCaseImpl
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource

class GetMainUserScheduleUnitUseCaseFactory() : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        // The returned instance holds this data source, so its lifetime follows whatever the scope
        // hands out here.
        val scheduleUnitDataSource: ScheduleUnitDataSource =
            scope.get(ScheduleUnitDataSource::class, null, null)
        return GetMainUserScheduleUnitUseCaseImpl(scheduleUnitDataSource)
    }
}
