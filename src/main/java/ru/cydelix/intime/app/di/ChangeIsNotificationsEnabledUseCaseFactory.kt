/*
 * Builds a ChangeIsNotificationsEnabledUseCaseImpl for Koin by resolving LocalStorage,
 * NotificationTopicManager and ScheduleUnitDataSource from the scope, each by class with no
 * qualifier; the ParametersHolder is ignored.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.notification.ChangeIsNotificationsEnabledUseCaseImpl
import ru.cydelix.domain.notification.NotificationTopicManager
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource

internal object ChangeIsNotificationsEnabledUseCaseFactory : (Scope, ParametersHolder) -> ChangeIsNotificationsEnabledUseCaseImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangeIsNotificationsEnabledUseCaseImpl {
        // Arguments are passed by position, so their order must match the order of the
        // constructor's parameters.
        return ChangeIsNotificationsEnabledUseCaseImpl(
            scope.get(LocalStorage::class, null, null),
            scope.get(NotificationTopicManager::class, null, null),
            scope.get(ScheduleUnitDataSource::class, null, null)
        )
    }
}
