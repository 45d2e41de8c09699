/*
 * Builds a UserNetworkDataSourceImpl whose one argument is resolved from the Koin scope by
 * inferred type. Injection parameters are unused, so callers cannot pass per-call values.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.data.network.user.UserNetworkDataSourceImpl

internal class UserNetworkDataSourceFactory : Function2<Scope, ParametersHolder, UserNetworkDataSourceImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserNetworkDataSourceImpl {
        return UserNetworkDataSourceImpl(scope.get())
    }
}
