/*
 * Client details sent when launching a service; the account id may be null.
 */
package ru.cydelix.domain.service.model

data class ServiceLaunchRequest(
    val tsuAccountId: String?,
    val mobileAppVersion: String,
    val mobileAppPlatform: String,
    val locale: ServiceLocale
)
