/*
 * Supplies Koin with a GetWeeklyScheduleUseCaseImpl backed by the same unqualified
 * ScheduleDataSource lookup as GetScheduleUseCaseFactory; injection parameters are ignored and a
 * new instance is built on each call.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.schedule.GetWeeklyScheduleUseCaseImpl
import ru.cydelix.domain.schedule.ScheduleDataSource

internal object GetWeeklyScheduleUseCaseFactory : (Scope, ParametersHolder) -> GetWeeklyScheduleUseCaseImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetWeeklyScheduleUseCaseImpl {
        return GetWeeklyScheduleUseCaseImpl(scope.get(ScheduleDataSource::class, null, null))
    }
}
