/*
 * Declares a parameterless flow use case that emits a nullable main-user schedule unit.
 */
package ru.cydelix.domain.schedule.unit

import ru.cydelix.domain.common.usecase.FlowUseCaseWithoutParam
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

interface ObserveMainUserScheduleUnitUseCase :
    FlowUseCaseWithoutParam<ScheduleUnit?>
