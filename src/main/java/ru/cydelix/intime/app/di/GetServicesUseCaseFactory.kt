/*
 * Builds a GetServicesUseCaseImpl over the ServiceDataSource taken from the supplied Koin scope.
 */
package ru.cydelix.intime.app.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.domain.service.GetServicesUseCaseImpl
import ru.cydelix.domain.service.ServiceDataSource

class GetServicesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// Every invoke yields a new use case object, and Koin throws when no ServiceDataSource is
		// defined.
		return GetServicesUseCaseImpl(serviceDataSource = scope.get<ServiceDataSource>())
	}
}
