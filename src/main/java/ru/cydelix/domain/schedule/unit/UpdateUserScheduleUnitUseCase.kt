/*
 * Declares the contract: takes a ScheduleUnit and returns nothing.
 */
package ru.cydelix.domain.schedule.unit

import ru.cydelix.domain.common.usecase.UseCase
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

interface UpdateUserScheduleUnitUseCase : UseCase<ScheduleUnit, Unit>
