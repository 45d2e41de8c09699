/*
 * Converts between network and domain schedule models: a ScheduleDayDto maps its date and
 * time-slot responses into a domain ScheduleDay, and a domain lesson slot maps back into a
 * TimeSlotResponse.Lesson.
 */
package ru.cydelix.data.network.schedule.model

import kotlinx.serialization.Serializable
import ru.cydelix.data.network.faculties.model.toDto
import ru.cydelix.data.network.professors.model.toDto
import ru.cydelix.domain.common.extensions.toStringName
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
                // Because this when is used as a value with no else branch, it must cover every
                // TimeSlotResponse subtype, so adding a subtype needs a branch here.
                when (it) {
                    is TimeSlotResponse.Lesson -> it.toDomain()
                    is TimeSlotResponse.Break -> it.toDomain()
                    is TimeSlotResponse.Dinner -> it.toDomain()
                }
            }
        )
    }
}

/**
 * The lesson type is written as its string name, and the domain auditory field fills the
 * response's audience field.
 */
fun ScheduleTimeSlot.Lesson.toTimeSlotResponse(): TimeSlotResponse.Lesson {
    return TimeSlotResponse.Lesson(
        type = type,
        id = id,
        title = title,
        lessonNumber = lessonNumber,
        starts = starts,
        ends = ends,
        lessonType = lessonType.toStringName(),
        groups = groups.map { it.toDto() },
        professor = professor.toDto(),
        audience = auditory.toDto(),
    )
}
