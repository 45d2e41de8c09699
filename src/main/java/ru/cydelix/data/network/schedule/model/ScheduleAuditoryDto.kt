/*
 * Decodes an auditory record, requiring only name, and maps it one way to the domain model,
 * copying fields unchanged.
 */
package ru.cydelix.data.network.schedule.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.schedule.model.ScheduleAuditory

@Serializable
data class ScheduleAuditoryDto(
    val id: String? = null,
    val name: String,
    val address: String? = null
) {
    fun toDomain() = ScheduleAuditory(
        id = id,
        name = name,
        address = address
    )
}
