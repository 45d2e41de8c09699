/*
 * Non-IO CommonFailure that passes an optional message and cause up to the Exception base.
 */
package ru.cydelix.domain.common.failure

class NoUserInfoFailure(
    message: String? = null,
    cause: Throwable? = null
) : CommonFailure(message, cause)
