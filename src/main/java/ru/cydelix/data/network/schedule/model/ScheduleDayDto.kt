package ru.cydelix.data.network.schedule.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.schedule.model.ScheduleDay
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot

@Serializable
data class ScheduleDayDto(
    val date: String,
    val timeSlots: List<TimeSlotResponse>,
) {
    fun toDomain(): ScheduleDay {
        return ScheduleDay(
            date,
            timeSlots.map {
                when (it) {
                    is TimeSlotResponse.Lesson -> it.toDomain()
                    is TimeSlotResponse.Break -> it.toDomain()
                    is TimeSlotResponse.Dinner -> it.toDomain()
                }
            }
        )
    }
}
