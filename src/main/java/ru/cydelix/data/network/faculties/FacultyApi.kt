/*
 * Declares Retrofit suspend calls that fetch the faculty list and one faculty's groups as DTO
 * lists.
 */
package ru.cydelix.data.network.faculties

import retrofit2.http.GET
import retrofit2.http.Path
import ru.cydelix.data.network.faculties.model.FacultyDto
import ru.cydelix.data.network.faculties.model.GroupDto

interface FacultyApi {

    @GET("v1/faculties")
    suspend fun getFaculties(): List<FacultyDto>

    /**
     * facultyId fills the path segment, URL-encoded by Retrofit's default.
     */
    @GET("v1/faculties/{facultyId}/groups")
    suspend fun getGroups(@Path("facultyId") facultyId: String): List<GroupDto>

}
