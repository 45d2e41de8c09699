package ru.cydelix.data.network.user.model.marks

import kotlinx.serialization.Serializable
import ru.cydelix.data.network.user.model.DisciplineAttestationDto

/**
 * Both keys are required when decoding, and number gets no range check.
 */
@Serializable
data class SemesterMarksDto(
    val number: Int,
    val disciplines: List<DisciplineAttestationDto>,
)
