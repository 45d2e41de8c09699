/*
 * Declares the Retrofit endpoints for the current user's academic profile, education history and
 * marks; Retrofit builds the implementation and resolves these relative paths against its base
 * URL.
 */
package ru.cydelix.data.network.user

import retrofit2.http.GET
import ru.cydelix.data.network.user.model.UserProfileDto
import ru.cydelix.data.network.user.model.educationhistory.EducationEntryDto
import ru.cydelix.data.network.user.model.marks.CreditBookMarksDto

interface UserApi {
    @GET("v1/user/profile/academic")
    suspend fun getUserProfile(): UserProfileDto

    @GET("v1/user/education-history")
    suspend fun getUserEducationHistory(): List<EducationEntryDto>

    @GET("v1/user/marks")
    suspend fun getUserMarks(): List<CreditBookMarksDto>
}
