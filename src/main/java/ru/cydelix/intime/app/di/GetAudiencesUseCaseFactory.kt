/*
 * Builds a GetAudiencesUseCaseImpl for Koin around the scope's unqualified BuildingDataSource; the
 * parameters argument is unused, so each invocation depends only on what the scope already holds.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.audience.GetAudiencesUseCaseImpl
import ru.cydelix.domain.building.BuildingDataSource

internal object GetAudiencesUseCaseFactory : (Scope, ParametersHolder) -> GetAudiencesUseCaseImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAudiencesUseCaseImpl {
        return GetAudiencesUseCaseImpl(scope.get(BuildingDataSource::class, null, null))
    }
}
