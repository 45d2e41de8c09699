/*
 * Declares a flow use case that takes a String and emits lists of schedule units.
 */
package ru.cydelix.domain.schedule.unit

import ru.cydelix.domain.common.usecase.FlowUseCase
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

interface ObserveFavoriteScheduleUnitsUseCase : FlowUseCase<String, List<ScheduleUnit>>
