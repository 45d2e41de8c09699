/*
 * Sealed IO failure branch that groups backend errors such as BackendFailure and
 * NoInternetFailure.
 */
package ru.cydelix.domain.common.failure

sealed class CommonBackendFailure(
    message: String? = null,
    cause: Throwable? = null
) : AppIOFailure(message, cause)
