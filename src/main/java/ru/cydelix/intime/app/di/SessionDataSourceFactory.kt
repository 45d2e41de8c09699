/*
 * Builds a SessionDataSourceImpl from two DAOs resolved through Koin, one for sessions and one for
 * user data.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.data.database.user.session.SessionDao
import ru.cydelix.data.database.user.session.SessionDataSourceImpl
import ru.cydelix.data.database.userdata.UserDataDao

internal class SessionDataSourceFactory : Function2<Scope, ParametersHolder, SessionDataSourceImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SessionDataSourceImpl {
        // UserDataDao is also requested by the schedule-unit and user-info factories, so all three
        // receive whatever Koin binds to that type.
        return SessionDataSourceImpl(
            scope.get<SessionDao>(),
            scope.get<UserDataDao>()
        )
    }
}
