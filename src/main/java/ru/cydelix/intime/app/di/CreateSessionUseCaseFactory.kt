/*
 * Wraps the SessionDataSource that the given Koin scope resolves in a new
 * CreateSessionUseCaseImpl.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.user.session.CreateSessionUseCaseImpl
import ru.cydelix.domain.user.session.SessionDataSource

/**
 * The Function2<Scope, ParametersHolder, Any> shape matches a Koin definition lambda, with a scope
 * receiver plus a parameters holder.
 */
class CreateSessionUseCaseFactory() : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val sessionDataSource: SessionDataSource = scope.get(SessionDataSource::class, null, null)
        return CreateSessionUseCaseImpl(sessionDataSource)
    }
}
