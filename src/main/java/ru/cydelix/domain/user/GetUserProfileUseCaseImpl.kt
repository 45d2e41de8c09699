/*
 * Fetches the full profile over the network in a cold flow, so a thrown exception reaches the
 * collector instead of becoming a failure Result.
 */
package ru.cydelix.domain.user

import kotlinx.coroutines.flow.flow

internal class GetUserProfileUseCaseImpl(
    private val userNetworkDataSource: UserNetworkDataSource,
) : GetUserProfileUseCase {
    override fun execute() = flow { emit(Result.success(userNetworkDataSource.getFullUserProfile())) }
}
