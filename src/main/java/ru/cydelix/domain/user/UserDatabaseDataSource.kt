package ru.cydelix.domain.user

import kotlinx.coroutines.flow.Flow
import ru.cydelix.domain.user.model.profile.UserProfileLight

interface UserDatabaseDataSource {
    suspend fun updateUserProfile(user: UserProfileLight)
    /**
     * Null when no profile is stored; the observed stream emits null then too.
     */
    suspend fun getUserProfileLight(): UserProfileLight?
    suspend fun clearUserProfile()
    fun observeUserProfile(): Flow<UserProfileLight?>
}
