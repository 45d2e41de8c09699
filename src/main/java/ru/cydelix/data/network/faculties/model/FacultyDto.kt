/*
 * Holds the serializable faculty payload plus one-to-one field copies to and from the domain
 * Faculty.
 */
package ru.cydelix.data.network.faculties.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.faculty.model.Faculty

/**
 * All four fields are non-null strings without defaults, so each must be present in the JSON.
 */
@Serializable
data class FacultyDto(
    val id: String,
    val name: String,
    val color: String,
    val avatar: String,
)

fun FacultyDto.toDomain() =
    Faculty(
        id = id,
        name = name,
        color = color,
        avatar = avatar,
    )

fun Faculty.toDto() =
    FacultyDto(
        id = id,
        name = name,
        color = color,
        avatar = avatar,
    )
