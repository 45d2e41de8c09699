/*
 * Declares a parameterless use case contract, returning Unit, for creating a session.
 */
package ru.cydelix.domain.user.session

import ru.cydelix.domain.common.usecase.UseCaseWithoutParam

interface CreateSessionUseCase: UseCaseWithoutParam<Unit>
