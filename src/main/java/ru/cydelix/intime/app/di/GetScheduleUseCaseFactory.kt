/*
 * Builds a GetScheduleUseCaseImpl for Koin from the unqualified ScheduleDataSource in the current
 * scope; injection parameters are not read, and each call constructs a new use case.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.schedule.GetScheduleUseCaseImpl
import ru.cydelix.domain.schedule.ScheduleDataSource

internal object GetScheduleUseCaseFactory : (Scope, ParametersHolder) -> GetScheduleUseCaseImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetScheduleUseCaseImpl {
        return GetScheduleUseCaseImpl(scope.get(ScheduleDataSource::class, null, null))
    }
}
