/*
 * Copies a domain launch request field by field into a kotlinx-serializable DTO; the locale keeps
 * the domain ServiceLocale type, so that type must be serializable as well.
 */
package ru.cydelix.data.network.service.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.service.model.ServiceLaunchRequest
import ru.cydelix.domain.service.model.ServiceLocale

@Serializable
data class ServiceLaunchRequestDto(
    val tsuAccountId: String?,
    val mobileAppVersion: String,
    val mobileAppPlatform: String,
    val locale: ServiceLocale,
)

fun ServiceLaunchRequest.toDto() = ServiceLaunchRequestDto(
    tsuAccountId = tsuAccountId,
    mobileAppVersion = mobileAppVersion,
    mobileAppPlatform = mobileAppPlatform,
    locale = locale,
)
