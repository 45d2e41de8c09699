/*
 * Contract for a flow use case that takes lesson parameters and emits results holding one schedule
 * week.
 */
package ru.cydelix.domain.schedule

import ru.cydelix.domain.common.usecase.FlowUseCase
import ru.cydelix.domain.schedule.model.LessonParams
import ru.cydelix.domain.schedule.model.ScheduleWeek

interface GetWeeklyScheduleUseCase : FlowUseCase<LessonParams, ScheduleWeek>
