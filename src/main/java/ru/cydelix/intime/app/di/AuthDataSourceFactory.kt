/*
 * Builds an AuthDataSourceImpl with one argument resolved from the Koin scope by type. The
 * injection parameters are ignored.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.data.network.auth.AuthDataSourceImpl

internal class AuthDataSourceFactory : Function2<Scope, ParametersHolder, AuthDataSourceImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthDataSourceImpl {
        return AuthDataSourceImpl(scope.get())
    }
}
