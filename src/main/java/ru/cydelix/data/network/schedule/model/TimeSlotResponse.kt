package ru.cydelix.data.network.schedule.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.cydelix.data.network.faculties.model.GroupDto
import ru.cydelix.data.network.faculties.model.toDomain
import ru.cydelix.data.network.professors.model.ProfessorDto
import ru.cydelix.data.network.professors.model.toDomain
import ru.cydelix.domain.common.extensions.toEnumName
import ru.cydelix.domain.schedule.model.ClassType
import ru.cydelix.domain.schedule.model.ScheduleTimeSlot

@Serializable
sealed class TimeSlotResponse {

    @Serializable
    @SerialName("LESSON")
    data class Lesson(
        val type: String,
        val id: String,
        val title: String,
        val lessonNumber: Int,
        val starts: Int,
        val ends: Int,
        val lessonType: String,
        val groups: List<GroupDto>,
        val professor: ProfessorDto,
        val audience: AudienceWithBuildingDto
    ) : TimeSlotResponse() {
        fun toDomain(): ScheduleTimeSlot.Lesson {
            return ScheduleTimeSlot.Lesson(
                type = type,
                id = id,
                title = title,
                lessonNumber = lessonNumber,
                starts = starts,
                ends = ends,
                lessonType = ClassType.valueOf(lessonType.toEnumName()),
                groups = groups.map { it.toDomain() },
                professor = professor.toDomain(),
                auditory = audience.toDomain()
            )
        }
    }

    @Serializable
    @SerialName("BREAK")
    data class Break(
        val type: String,
        val starts: Int,
        val ends: Int,
        val lessonCount: Int,
        val durationInSeconds: Int
    ) : TimeSlotResponse() {
        /**
         * Unlike Lesson, the raw type string is not carried into the domain object.
         */
        fun toDomain(): ScheduleTimeSlot.Break {
            return ScheduleTimeSlot.Break(
                starts = starts,
                ends = ends,
                lessonCount = lessonCount,
                durationInSeconds = durationInSeconds
            )
        }
    }

    /**
     * Slots tagged STATIC_BREAK decode into Dinner rather than Break.
     */
    @Serializable
    @SerialName("STATIC_BREAK")
    data class Dinner(
        val type: String,
        val starts: Int,
        val ends: Int,
        val durationInSeconds: Int
    ) : TimeSlotResponse() {
        fun toDomain(): ScheduleTimeSlot.Dinner {
            return ScheduleTimeSlot.Dinner(
                starts = starts,
                ends = ends,
                durationInSeconds = durationInSeconds
            )
        }
    }
}
