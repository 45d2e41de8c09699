package ru.cydelix.data.network.user.model.marks

import kotlinx.serialization.Serializable
import ru.cydelix.data.network.user.model.DisciplineAttestationDto
import ru.cydelix.data.network.user.model.toDomain
import ru.cydelix.domain.user.model.marks.SemesterMarks

@Serializable
data class SemesterMarksDto(
    val number: Int,
    val disciplines: List<DisciplineAttestationDto>,
)

/**
 * The number is copied unchanged, and disciplines keep their received order.
 */
fun SemesterMarksDto.toDomain(): SemesterMarks = SemesterMarks(
    number = number,
    disciplines = disciplines.map { it.toDomain() },
)
