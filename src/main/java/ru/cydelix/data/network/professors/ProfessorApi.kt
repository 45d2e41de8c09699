/*
 * Declares the Retrofit endpoint that fetches the full professor list.
 */
package ru.cydelix.data.network.professors

import retrofit2.http.GET
import ru.cydelix.data.network.professors.model.ProfessorDto

interface ProfessorApi {

    @GET("v1/professors")
    suspend fun getProfessors(): List<ProfessorDto>
}
