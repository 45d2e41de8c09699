/*
 * Creates a LoginViaTsuAccountUseCaseImpl that receives both the AuthDataSource and the
 * SessionDataSource from the Koin scope.
 */
package ru.cydelix.intime.app.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.domain.auth.AuthDataSource
import ru.cydelix.domain.auth.LoginViaTsuAccountUseCaseImpl
import ru.cydelix.domain.user.session.SessionDataSource

class LoginViaTsuAccountUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// LogoutUseCaseFactory and ObserveIsLoggedInUseCaseFactory inject the same
		// SessionDataSource type, which links login to those use cases when a single instance is
		// registered.
		return LoginViaTsuAccountUseCaseImpl(
			authDataSource = scope.get<AuthDataSource>(),
			sessionDataSource = scope.get<SessionDataSource>()
		)
	}
}
