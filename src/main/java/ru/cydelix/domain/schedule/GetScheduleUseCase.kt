/*
 * Contract for a flow use case that takes lesson parameters and emits results holding a list of
 * schedule days.
 */
package ru.cydelix.domain.schedule

import ru.cydelix.domain.common.usecase.FlowUseCase
import ru.cydelix.domain.schedule.model.LessonParams
import ru.cydelix.domain.schedule.model.ScheduleDay

interface GetScheduleUseCase : FlowUseCase<LessonParams, List<ScheduleDay>>
