package ru.cydelix.data.network.auth.model

import kotlinx.serialization.Serializable
import ru.cydelix.data.network.faculties.model.FacultyDto
import ru.cydelix.data.network.faculties.model.GroupDto
import ru.cydelix.data.network.professors.model.ProfessorDto

/**
 * Only tokens is required. Absent group, faculty or professor fields decode as null.
 */
@Serializable
data class AuthResponseDto(
    val tokens: TokenDto,
    val group: GroupDto? = null,
    val faculty: FacultyDto? = null,
    val professor: ProfessorDto? = null
)
