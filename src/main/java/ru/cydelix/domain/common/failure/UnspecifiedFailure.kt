/*
 * CommonBackendFailure subtype, so a handler that catches IOException also catches it.
 */
package ru.cydelix.domain.common.failure

class UnspecifiedFailure(
    message: String? = null,
    cause: Throwable? = null
) : CommonBackendFailure(message, cause)
