/*
 * Creates a GetServiceLaunchUrlUseCaseImpl wired to the ServiceDataSource that the given Koin
 * scope resolves.
 */
package ru.cydelix.intime.app.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.domain.service.GetServiceLaunchUrlUseCaseImpl
import ru.cydelix.domain.service.ServiceDataSource

class GetServiceLaunchUrlUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// Shares the ServiceDataSource type with GetServicesUseCaseFactory, so whether both get
		// one instance depends on how that source is registered.
		return GetServiceLaunchUrlUseCaseImpl(serviceDataSource = scope.get<ServiceDataSource>())
	}
}
