/*
 * Defines storage for the current user's info, which can be observed as a flow, read once,
 * replaced or cleared.
 */
package ru.cydelix.domain.userdata

import kotlinx.coroutines.flow.Flow
import ru.cydelix.domain.userdata.model.UserInfo

interface UserInfoDataSource {
    fun observeCurrentUserInfo(): Flow<UserInfo?>
    suspend fun getCurrentUserInfo(): UserInfo?
    suspend fun updateUserInfo(info: UserInfo)
    suspend fun clearUserInfo()
}
