/*
 * Contract for a parameterless flow use case that yields lists of combined schedule units.
 */
package ru.cydelix.domain.schedule.unit

import ru.cydelix.domain.common.usecase.FlowUseCaseWithoutParam
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

interface ObserveCombinedScheduleUnitsUseCase : FlowUseCaseWithoutParam<List<ScheduleUnit>>
