/*
 * Logs out by first ending the session, then clearing the stored user profile.
 */
package ru.cydelix.domain.auth

import ru.cydelix.domain.user.UserDatabaseDataSource
import ru.cydelix.domain.user.session.SessionDataSource

class LogoutUseCaseImpl(
    private val userDatabaseDataSource: UserDatabaseDataSource,
    private val sessionDataSource: SessionDataSource
) : LogoutUseCase {
    override suspend fun execute() {
        // If this throws, the profile is left in place.
        sessionDataSource.logoutUser()
        userDatabaseDataSource.clearUserProfile()
    }
}
