@file:JvmName("AudienceWithBuildingDtoKt")

package ru.cydelix.data.network.schedule.model

import ru.cydelix.data.network.buildings.model.toDto
import ru.cydelix.domain.schedule.model.AudienceWithBuilding

fun AudienceWithBuilding.toDto() = AudienceWithBuildingDto(
    id = id,
    name = name,
    shortName = shortName,
    building = building?.toDto()
)
