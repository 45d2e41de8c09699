package ru.cydelix.domain.notification.model

/**
 * The title and body of a received push notification.
 */
data class PushMessage(
    val title: String,
    val body: String,
)
