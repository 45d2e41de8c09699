/*
 * Decodes a credit book's marks with kotlinx.serialization and converts them into the domain
 * CreditBookMarks model.
 */
package ru.cydelix.data.network.user.model.marks

import kotlinx.serialization.Serializable
import ru.cydelix.domain.user.model.marks.CreditBookMarks

@Serializable
data class CreditBookMarksDto(
    val id: String,
    val creditBookNumber: String,
    val attestations: List<SemesterMarksDto>,
)

/**
 * Semester entries keep their received order, and an empty attestations list yields an empty list.
 */
fun CreditBookMarksDto.toDomain(): CreditBookMarks = CreditBookMarks(
    id = id,
    creditBookNumber = creditBookNumber,
    attestations = attestations.map { it.toDomain() },
)
