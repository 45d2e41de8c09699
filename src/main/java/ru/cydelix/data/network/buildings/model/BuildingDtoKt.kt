@file:JvmName("BuildingDtoKt")

package ru.cydelix.data.network.buildings.model

import ru.cydelix.domain.building.model.Building

internal fun Building.toDto() = BuildingDto(
    id, name, address, latitude, longitude
)
