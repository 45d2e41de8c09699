/*
 * Concrete backend failure; through CommonBackendFailure and AppIOFailure it is also an
 * IOException.
 */
package ru.cydelix.domain.common.failure

class BackendFailure(
    message: String? = null,
    cause: Throwable? = null
) : CommonBackendFailure(message, cause)
