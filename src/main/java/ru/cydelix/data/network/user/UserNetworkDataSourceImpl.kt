/*
 * Adapts UserApi to the domain UserNetworkDataSource: each method makes one network call, then
 * maps the returned DTOs to domain models through extension mappers. The class keeps no state
 * beyond the injected API, caches nothing, and its methods can be called in any order; exceptions
 * from the API call reach the caller unchanged.
 */
package ru.cydelix.data.network.user

import ru.cydelix.data.network.user.model.toUserProfile
import ru.cydelix.data.network.user.model.toUserProfileLight
import ru.cydelix.data.network.user.model.educationhistory.toDomain
import ru.cydelix.data.network.user.model.marks.toDomain
import ru.cydelix.domain.user.UserNetworkDataSource
import ru.cydelix.domain.user.model.UserProfile
import ru.cydelix.domain.user.model.educationhistory.EducationEntry
import ru.cydelix.domain.user.model.marks.CreditBookMarks
import ru.cydelix.domain.user.model.profile.UserProfileLight

internal class UserNetworkDataSourceImpl internal constructor(
    private val userApi: UserApi,
) : UserNetworkDataSource {

    /**
     * Uses the same endpoint as getFullUserProfile, so a caller that needs both views makes two
     * separate requests.
     */
    override suspend fun getLightUserProfile(): UserProfileLight {
        val userProfileDto = userApi.getUserProfile()
        return userProfileDto.toUserProfileLight()
    }

    override suspend fun getFullUserProfile(): UserProfile {
        val userProfileDto = userApi.getUserProfile()
        return userProfileDto.toUserProfile()
    }

    override suspend fun getUserEducationHistory(): List<EducationEntry> {
        val educationEntryList = userApi.getUserEducationHistory()
        return educationEntryList.map { it.toDomain() }
    }

    override suspend fun getUserMarks(): List<CreditBookMarks> {
        val creditBookMarksList = userApi.getUserMarks()
        return creditBookMarksList.map { it.toDomain() }
    }
}
