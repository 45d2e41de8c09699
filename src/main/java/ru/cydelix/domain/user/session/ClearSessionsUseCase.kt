/*
 * Declares a parameterless use case contract, returning Unit, for clearing stored sessions.
 */
package ru.cydelix.domain.user.session

import ru.cydelix.domain.common.usecase.UseCaseWithoutParam

interface ClearSessionsUseCase: UseCaseWithoutParam<Unit>
