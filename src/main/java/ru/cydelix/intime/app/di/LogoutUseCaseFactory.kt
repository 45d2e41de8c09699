/*
 * Builds a LogoutUseCaseImpl with the UserDatabaseDataSource and SessionDataSource resolved from
 * the Koin scope.
 */
package ru.cydelix.intime.app.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.domain.auth.LogoutUseCaseImpl
import ru.cydelix.domain.user.UserDatabaseDataSource
import ru.cydelix.domain.user.session.SessionDataSource

class LogoutUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// It takes both the profile database source and the session source, the same types that
		// ClearUserProfileUseCaseFactory and ClearSessionsUseCaseFactory inject separately.
		return LogoutUseCaseImpl(
			userDatabaseDataSource = scope.get<UserDatabaseDataSource>(),
			sessionDataSource = scope.get<SessionDataSource>()
		)
	}
}
