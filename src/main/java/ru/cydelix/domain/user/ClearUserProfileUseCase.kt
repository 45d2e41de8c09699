/*
 * Parameterless use case contract for clearing the user profile, returning Unit.
 */
package ru.cydelix.domain.user

import ru.cydelix.domain.common.usecase.UseCaseWithoutParam

interface ClearUserProfileUseCase : UseCaseWithoutParam<Unit>
