/*
 * Resolves a service launch URL by unpacking the parameters into a single data source call,
 * wrapped in a flow.
 */
package ru.cydelix.domain.service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.cydelix.domain.service.model.GetServiceLaunchUrlParams
import ru.cydelix.domain.service.model.ServiceLaunchUrl

class GetServiceLaunchUrlUseCaseImpl(
    private val serviceDataSource: ServiceDataSource
) : GetServiceLaunchUrlUseCase {
    override fun execute(
        param: GetServiceLaunchUrlParams
    ): Flow<Result<ServiceLaunchUrl>> {
        // The flow is cold, so each collection repeats the call and emits one success result. A
        // thrown exception is not wrapped in a result and reaches the collector.
        return flow {
            emit(
                Result.success(
                    serviceDataSource.getServiceLaunchUrl(
                        serviceId = param.serviceId,
                        serviceLaunchRequest = param.serviceLaunchRequest
                    )
                )
            )
        }
    }
}
