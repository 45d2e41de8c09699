/*
 * Holds feedback text together with named parameters whose values may be null.
 */
package ru.cydelix.domain.feedback.model

data class Feedback(
    val text: String,
    val params: Map<String, String?>,
)
