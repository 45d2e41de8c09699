/*
 * Reads the light profile from the database data source and passes a null result through
 * unchanged.
 */
package ru.cydelix.domain.user

internal class GetUserProfileLightUseCaseImpl(
    private val userDatabaseDataSource: UserDatabaseDataSource
) : GetUserProfileLightUseCase {
    override suspend fun execute() = userDatabaseDataSource.getUserProfileLight()
}
