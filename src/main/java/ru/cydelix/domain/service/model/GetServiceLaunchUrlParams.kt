/*
 * Bundles the service id and launch request into one use case parameter.
 */
package ru.cydelix.domain.service.model

data class GetServiceLaunchUrlParams(
    val serviceId: String,
    val serviceLaunchRequest: ServiceLaunchRequest
)
