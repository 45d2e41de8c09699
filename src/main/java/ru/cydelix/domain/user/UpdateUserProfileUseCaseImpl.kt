/*
 * Refreshes the cached light profile by fetching it from the network, writing it to the database,
 * then emitting one success.
 */
package ru.cydelix.domain.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateUserProfileUseCaseImpl(
    private val userNetworkDataSource: UserNetworkDataSource,
    private val userDatabaseDataSource: UserDatabaseDataSource
) : UpdateUserProfileUseCase {
    override fun execute(): Flow<Result<Unit>> = flow {
        val profile = userNetworkDataSource.getLightUserProfile()
        userDatabaseDataSource.updateUserProfile(profile)
        // This is emitted only after the write returns; if the fetch or write throws, the flow
        // fails and emits no Result.
        emit(Result.success(Unit))
    }
}
