/*
 * Loads a building's audiences from BuildingDataSource and emits them once, wrapped in a
 * successful Result.
 */
package ru.cydelix.domain.audience

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.cydelix.domain.audience.model.Audience
import ru.cydelix.domain.building.BuildingDataSource

internal class GetAudiencesUseCaseImpl(
    private val buildingDataSource: BuildingDataSource
) : GetAudiencesUseCase {

    /**
     * The cold flow runs the lookup again for each collector.
     */
    override fun execute(param: String): Flow<Result<List<Audience>>> = flow {
        val audiences = buildingDataSource.getAudiencesByBuildingId(param)
        emit(Result.success(audiences))
    }

}
