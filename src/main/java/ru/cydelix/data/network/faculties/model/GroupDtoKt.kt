@file:JvmName("GroupDtoKt")

package ru.cydelix.data.network.faculties.model

import ru.cydelix.domain.group.model.Group

/**
 * Copies each field as is in both directions, with nothing renamed or checked.
 */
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
