/*
 * Exposes the stored light profile as a stream, wrapping each emitted value in a successful
 * Result, including null when no profile is stored.
 */
package ru.cydelix.domain.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.cydelix.domain.user.model.profile.UserProfileLight

class ObserveUserProfileUseCaseImpl(
    private val userDatabaseDataSource: UserDatabaseDataSource
) : ObserveUserProfileUseCase {
    override fun execute(): Flow<Result<UserProfileLight?>> {
        return userDatabaseDataSource.observeUserProfile()
            .map { Result.success(it) }
    }
}
