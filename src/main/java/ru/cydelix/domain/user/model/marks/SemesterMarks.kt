/*
 * Pairs a semester number with the discipline attestations recorded for it.
 */
package ru.cydelix.domain.user.model.marks

import ru.cydelix.domain.user.model.discipline.DisciplineAttestation

data class SemesterMarks(
    val number: Int,
    val disciplines: List<DisciplineAttestation>,
)
