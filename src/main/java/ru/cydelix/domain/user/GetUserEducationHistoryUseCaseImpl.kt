/*
 * Wraps the network data source's education history in a cold flow that emits one successful
 * Result per collection.
 */
package ru.cydelix.domain.user

import kotlinx.coroutines.flow.flow

internal class GetUserEducationHistoryUseCaseImpl(
    private val userNetworkDataSource: UserNetworkDataSource,
) : GetUserEducationHistoryUseCase {
    override fun execute() = flow {
        emit(Result.success(userNetworkDataSource.getUserEducationHistory()))
    }
}
