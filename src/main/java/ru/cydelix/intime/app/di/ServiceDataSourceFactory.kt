/*
 * Supplies Koin with a ServiceDataSourceImpl built on the ServiceApi obtained from the resolving
 * scope.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.data.network.service.ServiceApi
import ru.cydelix.data.network.service.ServiceDataSourceImpl

internal class ServiceDataSourceFactory : Function2<Scope, ParametersHolder, ServiceDataSourceImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ServiceDataSourceImpl {
        // Koin's get throws when no ServiceApi is bound in this scope.
        return ServiceDataSourceImpl(scope.get<ServiceApi>())
    }
}
