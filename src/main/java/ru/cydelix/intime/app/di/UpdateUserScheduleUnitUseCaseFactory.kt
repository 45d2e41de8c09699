/*
 * Builds an UpdateUserScheduleUnitUseCaseImpl from two dependencies resolved out of the Koin
 * scope: a ScheduleUnitDataSource and a NotificationTopicManager.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.notification.NotificationTopicManager
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource
import ru.cydelix.domain.schedule.unit.UpdateUserScheduleUnitUseCaseImpl

class UpdateUserScheduleUnitUseCaseFactory() : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val scheduleUnitDataSource: ScheduleUnitDataSource =
            scope.get(ScheduleUnitDataSource::class, null, null)
        // Resolved second, so a missing topic manager fails only after the data source lookup has
        // succeeded.
        val notificationTopicManager: NotificationTopicManager =
            scope.get(NotificationTopicManager::class, null, null)
        // The data source goes first and the topic manager second, matching the constructor's
        // parameter order.
        return UpdateUserScheduleUnitUseCaseImpl(scheduleUnitDataSource, notificationTopicManager)
    }
}
