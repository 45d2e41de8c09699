/*
 * Serializable network shape of one app, copied field by field into the domain Service.
 */
package ru.cydelix.data.network.service.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.service.model.Service

@Serializable
data class ServiceDto(
    val id: String,
    val title: String,
    val description: String,
    val avatarUrl: String?,
    val isTsuAccountRequired: Boolean,
) {
    /**
     * Copies every field unchanged, so avatarUrl may be null in the resulting Service.
     */
    fun toDomain(): Service {
        return Service(
            id = id,
            title = title,
            description = description,
            avatarUrl = avatarUrl,
            isTsuAccountRequired = isTsuAccountRequired,
        )
    }
}
