/*
 * Wraps the scope's UserNetworkDataSource in a GetUserEducationHistoryUseCaseImpl for Koin; the
 * source is looked up by class with no qualifier or parameters, and the ParametersHolder argument
 * is ignored.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.user.GetUserEducationHistoryUseCaseImpl
import ru.cydelix.domain.user.UserNetworkDataSource

internal object GetUserEducationHistoryUseCaseFactory : (Scope, ParametersHolder) -> GetUserEducationHistoryUseCaseImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserEducationHistoryUseCaseImpl {
        return GetUserEducationHistoryUseCaseImpl(scope.get(UserNetworkDataSource::class, null, null))
    }
}
