package ru.cydelix.data.network.professors.model

import ru.cydelix.domain.professor.model.Professor

/**
 * Field-for-field mapping; keep both directions in step when fields change.
 */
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
