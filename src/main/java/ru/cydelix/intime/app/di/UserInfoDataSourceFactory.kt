/*
 * Creates a UserInfoDataSourceImpl over the UserDataDao resolved from the Koin scope.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.data.database.userdata.UserDataDao
import ru.cydelix.data.database.userdata.UserInfoDataSourceImpl

internal class UserInfoDataSourceFactory : Function2<Scope, ParametersHolder, UserInfoDataSourceImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserInfoDataSourceImpl {
        // Koin's get throws if no UserDataDao definition can be found for this scope.
        return UserInfoDataSourceImpl(scope.get<UserDataDao>())
    }
}
