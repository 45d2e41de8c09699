@file:JvmName("DisciplineAttestationDtoKt")

package ru.cydelix.data.network.user.model

import ru.cydelix.domain.user.model.discipline.DisciplineAttestation
import ru.cydelix.domain.user.model.discipline.DisciplineControlOrLoadType
import ru.cydelix.domain.user.model.discipline.DisciplineMark
import ru.cydelix.domain.user.model.discipline.DisciplineType

/**
 * valueOf throws IllegalArgumentException unless each string exactly matches a constant name, case
 * included, so one unknown value fails the whole mapping.
 */
internal fun DisciplineAttestationDto.toDomain() = DisciplineAttestation(
    id = id,
    name = name,
    controlOrLoadType = DisciplineControlOrLoadType.valueOf(controlOrLoadType),
    type = DisciplineType.valueOf(type),
    attestationDate = attestationDate,
    mark = DisciplineMark.valueOf(mark),
    examinerNames = examinerNames
)
