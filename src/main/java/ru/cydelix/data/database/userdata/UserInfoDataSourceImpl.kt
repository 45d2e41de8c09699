package ru.cydelix.data.database.userdata

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.cydelix.data.database.userdata.model.UserInfoEntity
import ru.cydelix.domain.userdata.UserInfoDataSource
import ru.cydelix.domain.userdata.model.UserInfo

class UserInfoDataSourceImpl(
    private val userDataDao: UserDataDao,
) : UserInfoDataSource {
    /**
     * A null row stays null, so the flow emits null while there is no current user.
     */
    override fun observeCurrentUserInfo(): Flow<UserInfo?> =
        userDataDao.observeCurrentUserInfo()
            .map { it?.toDomain() }

    override suspend fun getCurrentUserInfo(): UserInfo? =
        userDataDao.getCurrentUserInfo()?.toDomain()

    override suspend fun clearUserInfo() {
        userDataDao.clearUserInfo()
    }

    override suspend fun updateUserInfo(info: UserInfo) {
        userDataDao.updateUserInfo(UserInfoEntity.fromDomain(info))
    }
}
