/*
 * Immutable room record: only the full name is required, while id, short name and building default
 * to null.
 */
package ru.cydelix.domain.schedule.model

import java.io.Serializable

import ru.cydelix.domain.building.model.Building

data class AudienceWithBuilding(
    val id: String? = null,
    val name: String,
    val shortName: String? = null,
    val building: Building? = null,
) : Serializable
