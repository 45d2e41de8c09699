package ru.cydelix.data.network.schedule.model

import kotlinx.serialization.Serializable
import ru.cydelix.data.network.faculties.model.GroupDto
import ru.cydelix.data.network.faculties.model.toDomain
import ru.cydelix.data.network.professors.model.ProfessorDto
import ru.cydelix.data.network.professors.model.toDomain
import ru.cydelix.domain.common.extensions.toEnumName
import ru.cydelix.domain.schedule.model.ClassType
import ru.cydelix.domain.schedule.model.ScheduleGrid

/**
 * No field has a default, so kotlinx.serialization fails decoding when any key is absent.
 */
@Serializable
data class ScheduleGridDto(
    val type: String,
    val starts: Int,
    val ends: Int,
    val lessonNumber: Int,
    val id: String,
    val title: String,
    val lessonType: String,
    val groups: List<GroupDto>,
    val professor: ProfessorDto,
    val audience: AudienceWithBuildingDto
) {
    /**
     * lessonType goes through toEnumName before ClassType.valueOf, which throws
     * IllegalArgumentException when the result names no ClassType constant.
     */
    fun toDomain() = ScheduleGrid(
        type = type,
        starts = starts,
        ends = ends,
        lessonNumber = lessonNumber,
        id = id,
        title = title,
        lessonType = ClassType.valueOf(lessonType.toEnumName()),
        groups = groups.map(GroupDto::toDomain),
        professor = professor.toDomain(),
        audience = audience.toDomain()
    )
}
