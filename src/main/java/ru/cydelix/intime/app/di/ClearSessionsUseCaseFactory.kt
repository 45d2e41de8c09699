/*
 * Creates a ClearSessionsUseCaseImpl backed by the SessionDataSource resolved from the Koin scope
 * passed in.
 */
package ru.cydelix.intime.app.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.domain.user.session.ClearSessionsUseCaseImpl
import ru.cydelix.domain.user.session.SessionDataSource

class ClearSessionsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// The result is typed Any, so the concrete use case type appears only here.
		return ClearSessionsUseCaseImpl(sessionDataSource = scope.get<SessionDataSource>())
	}
}
