/*
 * Use case contract exporting a schedule to a calendar, emitting Unit results.
 */
package ru.cydelix.domain.calendar

import ru.cydelix.domain.calendar.model.ExportScheduleParams
import ru.cydelix.domain.common.usecase.FlowUseCase

interface ExportScheduleToCalendarUseCase :
    FlowUseCase<ExportScheduleParams, Unit>
