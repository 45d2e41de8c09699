/*
 * Deserializable weekly schedule of grid columns and time slots, converted into the domain
 * ScheduleWeek.
 */
package ru.cydelix.data.network.schedule.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.schedule.model.ScheduleWeek

@Serializable
data class ScheduleWeekDto(
    val grid: List<ScheduleColumnDto>,
    val timeSlots: List<WeeklyScheduleTimeSlotDto>,
) {
    /**
     * Maps both lists element by element, so their order and length carry over unchanged, and
     * empty lists stay empty.
     */
    fun toDomain(): ScheduleWeek {
        return ScheduleWeek(
            grid = grid.map { it.toDomain() },
            timeSlots = timeSlots.map { it.toDomain() },
        )
    }
}
