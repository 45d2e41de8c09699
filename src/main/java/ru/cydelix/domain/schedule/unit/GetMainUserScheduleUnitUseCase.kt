/*
 * Contract for fetching the main user's schedule unit, which may be null.
 */
package ru.cydelix.domain.schedule.unit

import ru.cydelix.domain.common.usecase.UseCaseWithoutParam
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

interface GetMainUserScheduleUnitUseCase : UseCaseWithoutParam<ScheduleUnit?>
