/*
 * Sealed root of the non-IO failures; when the message is null, the cause's message is used
 * instead.
 */
package ru.cydelix.domain.common.failure

sealed class AppFailure(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message ?: cause?.message, cause)
