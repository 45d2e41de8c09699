/*
 * Sealed CommonFailure branch for notification topic subscribe and unsubscribe failures.
 */
package ru.cydelix.domain.common.failure

sealed class CommonFirebaseFailure(
    message: String? = null,
    cause: Throwable? = null
) : CommonFailure(message, cause)
