package ru.cydelix.data.network.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.cydelix.data.network.faculties.model.FacultyDto
import ru.cydelix.data.network.faculties.model.GroupDto
import ru.cydelix.data.network.professors.model.ProfessorDto

/**
 * Every field defaults to null, so a response that omits any of these keys still decodes.
 */
@Serializable
internal data class AuthUserInfoDto(
    @SerialName("group")
    val group: GroupDto? = null,
    @SerialName("faculty")
    val faculty: FacultyDto? = null,
    @SerialName("professor")
    val professor: ProfessorDto? = null,
)
