package ru.cydelix.data.network.service.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.service.model.ServiceLaunchUrl

@Serializable
data class ServiceLaunchUrlDto(
    val launchUrl: String,
) {
    /**
     * Wraps launchUrl unchanged, without parsing or validating it here.
     */
    fun toDomain() = ServiceLaunchUrl(launchUrl)
}
