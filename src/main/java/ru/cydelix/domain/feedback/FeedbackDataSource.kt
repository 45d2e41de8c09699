/*
 * Declares the suspending sink that a Feedback value is sent through.
 */
package ru.cydelix.domain.feedback

import ru.cydelix.domain.feedback.model.Feedback

interface FeedbackDataSource {
    suspend fun sendFeedback(feedback: Feedback)
}
