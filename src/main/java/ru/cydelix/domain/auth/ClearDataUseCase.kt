/*
 * Contract for a parameterless use case that returns nothing.
 */
package ru.cydelix.domain.auth

import ru.cydelix.domain.common.usecase.UseCaseWithoutParam

interface ClearDataUseCase : UseCaseWithoutParam<Unit>
