/*
 * Declares a parameterless use case contract, returning Unit, for the session migration step.
 */
package ru.cydelix.domain.user.session

import ru.cydelix.domain.common.usecase.UseCaseWithoutParam

interface MigrateToSessionUseCase: UseCaseWithoutParam<Unit>
