/*
 * Emits the network data source's marks once, wrapped in a successful Result, each time the flow
 * is collected.
 */
package ru.cydelix.domain.user

import kotlinx.coroutines.flow.flow

internal class GetUserMarksUseCaseImpl(
    private val userNetworkDataSource: UserNetworkDataSource,
) : GetUserMarksUseCase {
    override fun execute() = flow {
        emit(Result.success(userNetworkDataSource.getUserMarks()))
    }
}
