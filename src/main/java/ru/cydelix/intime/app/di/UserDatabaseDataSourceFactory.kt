/*
 * Builds a UserDatabaseDataSourceImpl whose one argument is resolved from the Koin scope by
 * inferred type. Injection parameters are unused, so callers cannot pass per-call values.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.data.database.user.UserDatabaseDataSourceImpl

internal class UserDatabaseDataSourceFactory : Function2<Scope, ParametersHolder, UserDatabaseDataSourceImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserDatabaseDataSourceImpl {
        return UserDatabaseDataSourceImpl(scope.get())
    }
}
