package ru.cydelix.data.network.professors.model

import kotlinx.serialization.Serializable

/**
 * Serialized by kotlinx.serialization, so property names must match the JSON keys.
 */
@Serializable
data class ProfessorDto(
    val id: String,
    val fullName: String,
    val shortName: String,
)
