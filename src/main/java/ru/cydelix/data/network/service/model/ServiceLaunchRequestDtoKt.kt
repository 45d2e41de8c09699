@file:JvmName("ServiceLaunchRequestDtoKt")

package ru.cydelix.data.network.service.model

import ru.cydelix.domain.service.model.ServiceLaunchRequest

/**
 * Field-for-field copy; a null tsuAccountId stays null in the request.
 */
fun ServiceLaunchRequest.toDto() = ServiceLaunchRequestDto(
    tsuAccountId = tsuAccountId,
    mobileAppVersion = mobileAppVersion,
    mobileAppPlatform = mobileAppPlatform,
    locale = locale,
)
