/*
 * Serializable audience payload that converts itself into the domain Audience model.
 */
package ru.cydelix.data.network.buildings.model

import kotlinx.serialization.Serializable

import ru.cydelix.domain.audience.model.Audience

@Serializable
data class AudienceDto(
    val id: String,
    val buildingId: String,
    val name: String,
    val shortName: String?,
) {
    /**
     * Renames buildingId to the domain field idBuilding, and passes the nullable shortName through
     * unchanged, null included.
     */
    fun toDomain() = Audience(
        id = id,
        idBuilding = buildingId,
        name = name,
        shortName = shortName
    )
}
