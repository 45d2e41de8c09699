/*
 * Wraps the data source's building list in a cold flow that emits one successful result.
 */
package ru.cydelix.domain.building

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.cydelix.domain.building.model.Building

class GetBuildingsUseCaseImpl(
    private val buildingDataSource: BuildingDataSource,
) : GetBuildingsUseCase {
    override fun execute(): Flow<Result<List<Building>>> {
        return flow {
            // Runs only when collected, once per collector.
            val data = buildingDataSource.getBuildings()
            emit(Result.success(data))
        }
    }
}
