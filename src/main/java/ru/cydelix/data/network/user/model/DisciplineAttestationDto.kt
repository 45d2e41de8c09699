/*
 * Holds one discipline attestation as it arrives from the network and maps it to the domain model,
 * turning three string fields into typed values.
 */
package ru.cydelix.data.network.user.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.user.model.discipline.DisciplineAttestation
import ru.cydelix.domain.user.model.discipline.DisciplineControlOrLoadType
import ru.cydelix.domain.user.model.discipline.DisciplineMark
import ru.cydelix.domain.user.model.discipline.DisciplineType

/**
 * Only attestationDate is nullable.
 */
@Serializable
data class DisciplineAttestationDto(
    val id: String,
    val name: String,
    val controlOrLoadType: String,
    val type: String,
    val attestationDate: String?,
    val mark: String,
    val examinerNames: List<String>
)

/**
 * valueOf looks up each string by exact name, so one unrecognised value fails the whole
 * conversion.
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
