/*
 * Constructs a GetBuildingsUseCaseImpl with the BuildingDataSource obtained from the Koin scope it
 * receives.
 */
package ru.cydelix.intime.app.di

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.domain.building.BuildingDataSource
import ru.cydelix.domain.building.GetBuildingsUseCaseImpl

class GetBuildingsUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
		// Resolution happens on each call, and a missing BuildingDataSource definition makes Koin
		// throw.
		return GetBuildingsUseCaseImpl(buildingDataSource = scope.get<BuildingDataSource>())
	}
}
