/*
 * Deserializable time slot with start, end and lesson number, copied field for field into the
 * domain type.
 */
package ru.cydelix.data.network.schedule.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.schedule.model.WeeklyScheduleTimeSlot

@Serializable
data class WeeklyScheduleTimeSlotDto(
    val starts: Int,
    val ends: Int,
    val lessonNumber: Int,
) {
    /**
     * Each integer is passed through as received, without conversion or cross-checking between
     * fields.
     */
    fun toDomain(): WeeklyScheduleTimeSlot {
        return WeeklyScheduleTimeSlot(
            starts = starts,
            ends = ends,
            lessonNumber = lessonNumber,
        )
    }
}
