/*
 * Builds a ClearDataUseCaseImpl by resolving five collaborators from a Koin scope: schedule units,
 * session, user database, local storage and notification topics.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.auth.ClearDataUseCaseImpl
import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.notification.NotificationTopicManager
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource
import ru.cydelix.domain.user.UserDatabaseDataSource
import ru.cydelix.domain.user.session.SessionDataSource

class ClearDataUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        // Each get resolves when this runs and fails if its type has no definition, so all five
        // must be registered before this factory is invoked.
        return ClearDataUseCaseImpl(
            scheduleUnitDataSource = scope.get<ScheduleUnitDataSource>(),
            sessionDataSource = scope.get<SessionDataSource>(),
            userDatabaseDataSource = scope.get<UserDatabaseDataSource>(),
            localStorage = scope.get<LocalStorage>(),
            notificationTopicManager = scope.get<NotificationTopicManager>(),
        )
    }
}
