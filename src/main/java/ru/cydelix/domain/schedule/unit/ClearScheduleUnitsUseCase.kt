/*
 * Contract for a parameterless use case that clears schedule units.
 */
package ru.cydelix.domain.schedule.unit

import ru.cydelix.domain.common.usecase.UseCaseWithoutParam

interface ClearScheduleUnitsUseCase : UseCaseWithoutParam<Unit>
