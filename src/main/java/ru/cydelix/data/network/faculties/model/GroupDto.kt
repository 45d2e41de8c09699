/*
 * Holds the serializable group payload and field-for-field mappings between it and the domain
 * Group.
 */
package ru.cydelix.data.network.faculties.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.group.model.Group

/**
 * isSubgroup has no default, so a payload that omits it fails to decode.
 */
@Serializable
data class GroupDto(
    val id: String,
    val name: String,
    val isSubgroup: Boolean,
)

fun GroupDto.toDomain() =
    Group(
        id = id,
        name = name,
        isSubgroup = isSubgroup,
    )

fun Group.toDto() =
    GroupDto(
        id = id,
        name = name,
        isSubgroup = isSubgroup,
    )
