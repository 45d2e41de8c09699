package ru.cydelix.data.network.feedback.model

import kotlinx.serialization.Serializable

/**
 * Param values may be null; such keys are still sent alongside the text.
 */
@Serializable
data class FeedbackDto(
    val text: String,
    val params: Map<String, String?>,
)
