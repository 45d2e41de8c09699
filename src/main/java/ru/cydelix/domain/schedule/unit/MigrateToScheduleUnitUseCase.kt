/*
 * Contract for a parameterless use case that migrates data into schedule units.
 */
package ru.cydelix.domain.schedule.unit

import ru.cydelix.domain.common.usecase.UseCaseWithoutParam

interface MigrateToScheduleUnitUseCase : UseCaseWithoutParam<Unit>
