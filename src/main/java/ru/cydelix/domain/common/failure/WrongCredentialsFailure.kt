/*
 * CommonBackendFailure subtype; when both arguments are null, its message stays null.
 */
package ru.cydelix.domain.common.failure

class WrongCredentialsFailure(
    message: String? = null,
    cause: Throwable? = null
) : CommonBackendFailure(message, cause)
