/*
 * Holds one schedule unit, with optional secondary name and id, plus flags for main-unit and
 * combined-schedule use.
 */
package ru.cydelix.domain.schedule.unit.model

import ru.cydelix.domain.schedule.model.ScheduleType

data class ScheduleUnit(
    val id: String,
    val type: ScheduleType,
    val primaryUnitName: String,
    val secondaryUnitName: String?,
    val secondaryUnitId: String?,
    val isMainUserScheduleUnit: Boolean,
    val usedInCombinedSchedule: Boolean,
)
