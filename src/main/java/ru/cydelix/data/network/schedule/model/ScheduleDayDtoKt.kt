@file:JvmName("ScheduleDayDtoKt")

package ru.cydelix.data.network.schedule.model

import ru.cydelix.data.network.faculties.model.toDto
import ru.cydelix.data.network.professors.model.toDto
import ru.cydelix.domain.common.extensions.toStringName
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot

/**
 * Builds the wire form of a lesson: lessonType goes out as its string name; groups, professor and
 * auditory as DTOs.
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
