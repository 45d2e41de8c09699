/*
 * CommonFailure subtype, so it is an Exception but, unlike the backend failures, not an
 * IOException.
 */
package ru.cydelix.domain.common.failure

class UnableCreateCalendarFailure(
    message: String? = null,
    cause: Throwable? = null
) : CommonFailure(message, cause)
