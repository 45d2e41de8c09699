/*
 * Declares logging out as a use case that takes no parameter and yields Unit.
 */
package ru.cydelix.domain.auth

import ru.cydelix.domain.common.usecase.UseCaseWithoutParam

interface LogoutUseCase: UseCaseWithoutParam<Unit>
