/*
 * Returns an ObserveSessionUseCaseImpl wired to the SessionDataSource looked up in the given Koin
 * scope.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.user.session.ObserveSessionUseCaseImpl
import ru.cydelix.domain.user.session.SessionDataSource

class ObserveSessionUseCaseFactory() : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        // Null qualifier and null parameters mean the default SessionDataSource binding is used.
        val sessionDataSource: SessionDataSource = scope.get(SessionDataSource::class, null, null)
        return ObserveSessionUseCaseImpl(sessionDataSource)
    }
}
