/*
 * Implements the domain data source on top of ServiceApi, converting domain requests to DTOs and
 * network responses back to domain models.
 */
package ru.cydelix.data.network.service

import ru.cydelix.data.network.service.model.toDto
import ru.cydelix.domain.service.ServiceDataSource
import ru.cydelix.domain.service.model.Service
import ru.cydelix.domain.service.model.ServiceLaunchRequest
import ru.cydelix.domain.service.model.ServiceLaunchUrl

class ServiceDataSourceImpl(
    private val serviceApi: ServiceApi,
) : ServiceDataSource {

    override suspend fun getServices(): List<Service> {
        return serviceApi.getServices()
            .map { it.toDomain() }
    }

    override suspend fun getServiceLaunchUrl(
        serviceId: String,
        serviceLaunchRequest: ServiceLaunchRequest
    ): ServiceLaunchUrl {
        // Converts the request to its DTO before the call and maps the response back; exceptions
        // thrown by the call are not caught here.
        return serviceApi.getServiceLaunchUrl(
            serviceId = serviceId,
            serviceLaunchRequestDto = serviceLaunchRequest.toDto(),
        ).toDomain()
    }

}
