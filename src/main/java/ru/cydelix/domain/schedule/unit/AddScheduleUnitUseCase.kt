/*
 * Contract for adding one ScheduleUnit, which completes with no result.
 */
package ru.cydelix.domain.schedule.unit

import ru.cydelix.domain.common.usecase.UseCase
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

interface AddScheduleUnitUseCase : UseCase<ScheduleUnit, Unit>
