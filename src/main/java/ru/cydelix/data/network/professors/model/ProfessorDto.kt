/*
 * Converts professor records between the serializable network shape and the domain Professor
 * model, copying id, full name and short name field for field both ways.
 */
package ru.cydelix.data.network.professors.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.professor.model.Professor

@Serializable
data class ProfessorDto(
    val id: String,
    val fullName: String,
    val shortName: String,
)

fun ProfessorDto.toDomain() = Professor(
    id = id,
    fullName = fullName,
    shortName = shortName,
)

fun Professor.toDto() = ProfessorDto(
    id = id,
    fullName = fullName,
    shortName = shortName,
)
