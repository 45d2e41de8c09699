/*
 * Returns a MigrateToSessionUseCaseImpl constructed with the SessionDataSource that the Koin scope
 * provides.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.user.session.MigrateToSessionUseCaseImpl
import ru.cydelix.domain.user.session.SessionDataSource

class MigrateToSessionUseCaseFactory() : Function2<Scope, ParametersHolder, Any> {
    /**
     * The scope is the receiver Koin supplies at resolution time; the lookup uses no qualifier and
     * no parameters.
     */
    override operator fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val sessionDataSource: SessionDataSource = scope.get(SessionDataSource::class, null, null)
        return MigrateToSessionUseCaseImpl(sessionDataSource)
    }
}
