/*
 * Constructs a GetUserProfileUseCaseImpl backed by the UserNetworkDataSource resolved from the
 * Koin scope.
 */
package ru.cydelix.intime.app.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.domain.user.GetUserProfileUseCaseImpl
import ru.cydelix.domain.user.UserNetworkDataSource

class GetUserProfileUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// Only the network source is injected, unlike ObserveUserProfileUseCaseFactory, which uses
		// the database source.
		return GetUserProfileUseCaseImpl(userNetworkDataSource = scope.get<UserNetworkDataSource>())
	}
}
