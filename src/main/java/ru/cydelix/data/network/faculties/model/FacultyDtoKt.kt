@file:JvmName("FacultyDtoKt")

package ru.cydelix.data.network.faculties.model

import ru.cydelix.domain.faculty.model.Faculty

/**
 * Copies each field as is in both directions, with no conversion or validation.
 */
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
