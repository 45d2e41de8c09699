/*
 * Declares the remote reads for user data: the full or light profile, the credit-book marks, and
 * the education history.
 */
package ru.cydelix.domain.user

import ru.cydelix.domain.user.model.UserProfile
import ru.cydelix.domain.user.model.educationhistory.EducationEntry
import ru.cydelix.domain.user.model.marks.CreditBookMarks
import ru.cydelix.domain.user.model.profile.UserProfileLight

interface UserNetworkDataSource {
    suspend fun getFullUserProfile(): UserProfile
    suspend fun getLightUserProfile(): UserProfileLight

    suspend fun getUserMarks(): List<CreditBookMarks>
    suspend fun getUserEducationHistory(): List<EducationEntry>
}
