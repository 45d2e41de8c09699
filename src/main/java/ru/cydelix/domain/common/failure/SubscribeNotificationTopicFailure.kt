/*
 * CommonFirebaseFailure subtype; a null message defaults to the cause's message through
 * AppFailure.
 */
package ru.cydelix.domain.common.failure

class SubscribeNotificationTopicFailure(
    message: String? = null,
    cause: Throwable? = null
) : CommonFirebaseFailure(message, cause)
