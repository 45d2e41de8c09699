/*
 * Produces an ObserveIsLoggedInUseCaseImpl backed by the SessionDataSource resolved from the
 * supplied Koin scope.
 */
package ru.cydelix.intime.app.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.domain.user.session.ObserveIsLoggedInUseCaseImpl
import ru.cydelix.domain.user.session.SessionDataSource

class ObserveIsLoggedInUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// Depends on the same SessionDataSource type that LoginViaTsuAccountUseCaseFactory and
		// LogoutUseCaseFactory inject.
		return ObserveIsLoggedInUseCaseImpl(sessionDataSource = scope.get<SessionDataSource>())
	}
}
