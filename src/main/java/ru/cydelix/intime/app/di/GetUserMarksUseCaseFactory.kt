/*
 * Creates a GetUserMarksUseCaseImpl for Koin over the scope's unqualified UserNetworkDataSource,
 * the same lookup GetUserEducationHistoryUseCaseFactory uses; injection parameters are ignored.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.user.GetUserMarksUseCaseImpl
import ru.cydelix.domain.user.UserNetworkDataSource

internal object GetUserMarksUseCaseFactory : (Scope, ParametersHolder) -> GetUserMarksUseCaseImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUserMarksUseCaseImpl {
        return GetUserMarksUseCaseImpl(scope.get(UserNetworkDataSource::class, null, null))
    }
}
