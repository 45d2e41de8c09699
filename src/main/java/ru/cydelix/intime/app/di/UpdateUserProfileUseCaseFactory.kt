/*
 * Creates an UpdateUserProfileUseCaseImpl holding both the UserNetworkDataSource and the
 * UserDatabaseDataSource resolved from the Koin scope.
 */
package ru.cydelix.intime.app.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.domain.user.UpdateUserProfileUseCaseImpl
import ru.cydelix.domain.user.UserDatabaseDataSource
import ru.cydelix.domain.user.UserNetworkDataSource

class UpdateUserProfileUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// This is the one factory here that receives both user sources, and
		// GetUserProfileUseCaseFactory also uses the network one, while the observe, clear and
		// logout factories use the database one.
		return UpdateUserProfileUseCaseImpl(
			userNetworkDataSource = scope.get<UserNetworkDataSource>(),
			userDatabaseDataSource = scope.get<UserDatabaseDataSource>(),
		)
	}
}
