/*
 * Supplies Koin with a BuildingDataSourceImpl, built from the BuildingApi that the resolving scope
 * provides.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.data.network.buildings.BuildingApi
import ru.cydelix.data.network.buildings.BuildingDataSourceImpl

internal class BuildingDataSourceFactory : Function2<Scope, ParametersHolder, BuildingDataSourceImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BuildingDataSourceImpl {
        // Koin's get throws when no BuildingApi definition can be resolved from this scope.
        return BuildingDataSourceImpl(scope.get<BuildingApi>())
    }
}
