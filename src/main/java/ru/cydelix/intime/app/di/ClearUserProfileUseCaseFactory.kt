/*
 * Produces a ClearUserProfileUseCaseImpl whose UserDatabaseDataSource is looked up in the supplied
 * Koin scope.
 */
package ru.cydelix.intime.app.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.domain.user.ClearUserProfileUseCaseImpl
import ru.cydelix.domain.user.UserDatabaseDataSource

class ClearUserProfileUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// The data source is resolved at call time, so it must already be defined in that scope.
		return ClearUserProfileUseCaseImpl(userDatabaseDataSource = scope.get<UserDatabaseDataSource>())
	}
}
