/*
 * Declares the Retrofit suspend endpoints that load the building list and one building's
 * audiences, decoded directly into DTO lists.
 */
package ru.cydelix.data.network.buildings

import retrofit2.http.GET
import retrofit2.http.Path

import ru.cydelix.data.network.buildings.model.AudienceDto
import ru.cydelix.data.network.buildings.model.BuildingDto

interface BuildingApi {
    @GET("v1/buildings")
    suspend fun getBuildings(): List<BuildingDto>

    /**
     * Retrofit puts the buildingId argument into the {buildingId} path segment.
     */
    @GET("v1/buildings/{buildingId}/audiences")
    suspend fun getAudiences(@Path("buildingId") buildingId: String): List<AudienceDto>
}
