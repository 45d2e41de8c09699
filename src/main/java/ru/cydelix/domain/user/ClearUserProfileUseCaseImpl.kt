/*
 * Clears the user profile by delegating straight to the database data source's suspend call.
 */
package ru.cydelix.domain.user

internal class ClearUserProfileUseCaseImpl(
    private val userDatabaseDataSource: UserDatabaseDataSource,
) : ClearUserProfileUseCase {
    override suspend fun execute() {
        userDatabaseDataSource.clearUserProfile()
    }
}
