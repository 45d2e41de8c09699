/*
 * Defines the serializable feedback body and a one-to-one copy from the domain model.
 */
package ru.cydelix.data.network.feedback.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.feedback.model.Feedback

@Serializable
data class FeedbackDto(
    val text: String,
    val params: Map<String, String?>,
)

/**
 * Fields are copied positionally, so their order must match the constructor.
 */
fun Feedback.toDto(): FeedbackDto = FeedbackDto(
    text,
    params,
)
