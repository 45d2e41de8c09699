/*
 * CommonFirebaseFailure subtype that shares its sealed parent with
 * SubscribeNotificationTopicFailure.
 */
package ru.cydelix.domain.common.failure

class UnsubscribeNotificationTopicFailure(
    message: String? = null,
    cause: Throwable? = null
) : CommonFirebaseFailure(message, cause)
