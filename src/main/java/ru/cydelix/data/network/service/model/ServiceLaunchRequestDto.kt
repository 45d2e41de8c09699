package ru.cydelix.data.network.service.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.service.model.ServiceLocale

@Serializable
data class ServiceLaunchRequestDto(
    val tsuAccountId: String?,
    val mobileAppVersion: String,
    val mobileAppPlatform: String,
    val locale: ServiceLocale,
)
