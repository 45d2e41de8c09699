/*
 * Creates a ScheduleDataSourceImpl for Koin, handing it the ScheduleApi resolved from the scope.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.data.network.schedule.ScheduleApi
import ru.cydelix.data.network.schedule.ScheduleDataSourceImpl

internal class ScheduleDataSourceFactory : Function2<Scope, ParametersHolder, ScheduleDataSourceImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ScheduleDataSourceImpl {
        // Koin's get looks the ScheduleApi up by type and throws if nothing provides it.
        return ScheduleDataSourceImpl(scope.get<ScheduleApi>())
    }
}
