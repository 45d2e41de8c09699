/*
 * Sealed root of the IOException-based failures; a null message falls back to the cause's message.
 */
package ru.cydelix.domain.common.failure

import java.io.IOException

sealed class AppIOFailure(
    message: String? = null,
    cause: Throwable? = null
) : IOException(message ?: cause?.message, cause)
