/*
 * Suspending source of buildings and their audiences, queried by building id.
 */
package ru.cydelix.domain.building

import ru.cydelix.domain.audience.model.Audience
import ru.cydelix.domain.building.model.Building

interface BuildingDataSource {
    suspend fun getBuildings(): List<Building>

    suspend fun getAudiencesByBuildingId(buildingId: String): List<Audience>
}
