/*
 * Passes domain feedback to the API by converting it to its wire form first.
 */
package ru.cydelix.data.network.feedback

import ru.cydelix.data.network.feedback.model.toDto
import ru.cydelix.domain.feedback.FeedbackDataSource
import ru.cydelix.domain.feedback.model.Feedback

class FeedbackDataSourceImpl(private val feedbackApi: FeedbackApi) : FeedbackDataSource {

    override suspend fun sendFeedback(feedback: Feedback) {
        // The returned Response is not read, so any HTTP status ends the call normally.
        feedbackApi.sendFeedback(feedback.toDto())
    }
}
