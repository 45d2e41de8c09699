/*
 * Suspending source for the service list and per-service launch URLs, called by the use cases when
 * their flows are collected.
 */
package ru.cydelix.domain.service

import ru.cydelix.domain.service.model.Service
import ru.cydelix.domain.service.model.ServiceLaunchRequest
import ru.cydelix.domain.service.model.ServiceLaunchUrl

interface ServiceDataSource {
    suspend fun getServices(): List<Service>

    suspend fun getServiceLaunchUrl(
        serviceId: String,
        serviceLaunchRequest: ServiceLaunchRequest
    ): ServiceLaunchUrl
}
