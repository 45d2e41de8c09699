/*
 * Resolves ScheduleUnitDataSource from the Koin scope and returns a
 * MigrateToScheduleUnitUseCaseImpl built on it.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.schedule.unit.MigrateToScheduleUnitUseCaseImpl
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource

/**
 * Typed as returning Any, so the concrete use case type is visible to Koin only through how this
 * factory is registered.
 */
class MigrateToScheduleUnitUseCaseFactory() : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val scheduleUnitDataSource: ScheduleUnitDataSource = scope.get(ScheduleUnitDataSource::class, null, null)
        return MigrateToScheduleUnitUseCaseImpl(scheduleUnitDataSource)
    }
}
