@file:JvmName("FeedbackDtoKt")

package ru.cydelix.data.network.feedback.model

import ru.cydelix.domain.feedback.model.Feedback

/**
 * Maps fields one-to-one by position; the params map is passed through as is.
 */
fun Feedback.toDto(): FeedbackDto = FeedbackDto(
    text,
    params,
)
