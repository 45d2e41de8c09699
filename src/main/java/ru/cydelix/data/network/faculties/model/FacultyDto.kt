package ru.cydelix.data.network.faculties.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so JSON missing any of them fails to decode.
 */
@Serializable
data class FacultyDto(
    val id: String,
    val name: String,
    val color: String,
    val avatar: String,
)
