/*
 * Builds a GetUserProfileLightUseCaseImpl for Koin from the scope's UserDatabaseDataSource,
 * whereas the marks and education history factories take the network source; the ParametersHolder
 * is not read.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.user.GetUserProfileLightUseCaseImpl
import ru.cydelix.domain.user.UserDatabaseDataSource

internal object GetUserProfileLightUseCaseFactory : (Scope, ParametersHolder) -> GetUserProfileLightUseCaseImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserProfileLightUseCaseImpl {
        return GetUserProfileLightUseCaseImpl(scope.get(UserDatabaseDataSource::class, null, null))
    }
}
