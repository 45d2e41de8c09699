/*
 * Serializable network form of a building, converted field for field, in the same order, to and
 * from the domain Building.
 */
package ru.cydelix.data.network.buildings.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.building.model.Building

@Serializable
data class BuildingDto(
    val id: String,
    val name: String,
    val address: String?,
    val latitude: Double?,
    val longitude: Double?
) {
    fun toDomain() = Building(
        id, name, address, latitude, longitude
    )
}

/**
 * Internal, so only this module maps domain buildings back to DTOs.
 */
internal fun Building.toDto() = BuildingDto(
    id, name, address, latitude, longitude
)
