package ru.cydelix.domain.schedule.unit

import ru.cydelix.domain.common.usecase.UseCase
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

/**
 * The input is the whole ScheduleUnit to write back; nothing is returned.
 */
interface UpdateScheduleUnitUseCase : UseCase<ScheduleUnit, Unit>
