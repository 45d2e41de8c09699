/*
 * Converts an audience and its optional building between the serializable network form and the
 * domain model, in both directions.
 */
package ru.cydelix.data.network.schedule.model

import kotlinx.serialization.Serializable
import ru.cydelix.data.network.buildings.model.BuildingDto
import ru.cydelix.data.network.buildings.model.toDto
import ru.cydelix.domain.schedule.model.AudienceWithBuilding

/**
 * Only name is required when decoding; an omitted id, shortName or building falls back to null.
 */
@Serializable
data class AudienceWithBuildingDto(
    val id: String? = null,
    val name: String,
    val shortName: String? = null,
    val building: BuildingDto? = null
) {
    fun toDomain() = AudienceWithBuilding(
        id = id,
        name = name,
        shortName = shortName,
        building = building?.toDomain()
    )
}

fun AudienceWithBuilding.toDto() = AudienceWithBuildingDto(
    id = id,
    name = name,
    shortName = shortName,
    building = building?.toDto()
)
