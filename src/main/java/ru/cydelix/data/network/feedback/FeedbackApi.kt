/*
 * Declares the Retrofit endpoint that posts one feedback body as JSON and returns the raw HTTP
 * response.
 */
package ru.cydelix.data.network.feedback

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import ru.cydelix.data.network.feedback.model.FeedbackDto

interface FeedbackApi {

    @POST("v2/feedback")
    suspend fun sendFeedback(
        @Body feedback: FeedbackDto,
    ): Response<Unit>
}
