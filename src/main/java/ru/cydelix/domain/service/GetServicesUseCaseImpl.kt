/*
 * Loads the service list from the data source inside a cold flow, calling it anew on each
 * collection and emitting one success result.
 */
package ru.cydelix.domain.service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.cydelix.domain.service.model.Service

class GetServicesUseCaseImpl(
    private val serviceDataSource: ServiceDataSource
) : GetServicesUseCase {
    override fun execute(): Flow<Result<List<Service>>> {
        return flow {
            emit(
                Result.success(
                    serviceDataSource.getServices()
                )
            )
        }
    }
}
