/*
 * Serves the domain user profile from the local Room table, mapping UserProfileEntity to
 * UserProfileLight on reads and back on writes, with every call delegating straight to
 * UserProfileDao.
 */
package ru.cydelix.data.database.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.cydelix.data.database.user.model.toUserProfileEntity
import ru.cydelix.data.database.user.model.toUserProfileLight
import ru.cydelix.domain.user.UserDatabaseDataSource
import ru.cydelix.domain.user.model.profile.UserProfileLight

class UserDatabaseDataSourceImpl(
    private val userProfileDao: UserProfileDao
) : UserDatabaseDataSource {

    override suspend fun getUserProfileLight(): UserProfileLight? =
        userProfileDao.getUserProfile()?.toUserProfileLight()

    /**
     * Null stays null, so collectors receive null while no profile row exists, such as after
     * clearUserProfile.
     */
    override fun observeUserProfile(): Flow<UserProfileLight?> =
        userProfileDao.observeUserProfile().map { it?.toUserProfileLight() }

    override suspend fun updateUserProfile(user: UserProfileLight) =
        userProfileDao.updateUserProfile(user.toUserProfileEntity())

    override suspend fun clearUserProfile() =
        userProfileDao.clearUserProfile()
}
