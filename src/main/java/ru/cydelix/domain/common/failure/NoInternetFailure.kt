/*
 * A kind of backend failure; as an AppIOFailure it is also an IOException.
 */
package ru.cydelix.domain.common.failure

class NoInternetFailure(
    message: String? = null,
    cause: Throwable? = null
) : CommonBackendFailure(message, cause)
