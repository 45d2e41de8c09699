/*
 * Retrofit endpoint that trades a temporary Tsu account token, sent as the request body, for an
 * AuthResponseDto.
 */
package ru.cydelix.data.network.auth

import retrofit2.http.Body
import retrofit2.http.POST
import ru.cydelix.data.network.auth.model.AuthResponseDto
import ru.cydelix.data.network.auth.model.TsuAccountTempTokenDto

interface AuthApi {

    @POST("v1/auth/login/tsu-account")
    suspend fun loginViaTsuAccount(
        @Body tokenDto: TsuAccountTempTokenDto,
    ): AuthResponseDto
}
