/*
 * Constructs an ObserveUserProfileUseCaseImpl over the UserDatabaseDataSource taken from the Koin
 * scope.
 */
package ru.cydelix.intime.app.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.domain.user.ObserveUserProfileUseCaseImpl
import ru.cydelix.domain.user.UserDatabaseDataSource

class ObserveUserProfileUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// Only the database source is injected, while UpdateUserProfileUseCaseFactory takes that
		// same type together with the network source.
		return ObserveUserProfileUseCaseImpl(userDatabaseDataSource = scope.get<UserDatabaseDataSource>())
	}
}
