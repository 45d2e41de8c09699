package ru.cydelix.data.network.buildings

import ru.cydelix.domain.audience.model.Audience
import ru.cydelix.domain.building.BuildingDataSource
import ru.cydelix.domain.building.model.Building

class BuildingDataSourceImpl(
    private val buildingApi: BuildingApi,
) : BuildingDataSource {
    override suspend fun getBuildings(): List<Building> = buildingApi.getBuildings().map { it.toDomain() }

    /**
     * Nothing is caught here, so a network or decoding exception from the Retrofit call reaches
     * the caller, and an empty response gives an empty list.
     */
    override suspend fun getAudiencesByBuildingId(buildingId: String): List<Audience> =
        buildingApi.getAudiences(buildingId).map { it.toDomain() }
}
