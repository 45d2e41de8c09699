/*
 * Sealed AppFailure branch for non-IO errors such as NoUserInfoFailure and
 * UnableCreateCalendarFailure.
 */
package ru.cydelix.domain.common.failure

sealed class CommonFailure(
    message: String? = null,
    cause: Throwable? = null
) : AppFailure(message, cause)
