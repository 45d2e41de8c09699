/*
 * Decoded form of one staff post, copied field for field into the domain StaffPost.
 */
package ru.cydelix.data.network.user.model.staff

import kotlinx.serialization.Serializable
import ru.cydelix.domain.user.model.staff.StaffPost

/**
 * No property has a default and none is nullable, so a missing or null field makes decoding throw.
 */
@Serializable
data class StaffPostDto(
    val id: Int,
    val name: String,
    val postDepartmentName: String,
    val parentDepartmentName: String,
    val typeName: String,
    val isMain: Boolean
)

fun StaffPostDto.toDomain(): StaffPost {
    return StaffPost(
        id = id,
        name = name,
        postDepartmentName = postDepartmentName,
        parentDepartmentName = parentDepartmentName,
        typeName = typeName,
        isMain = isMain
    )
}
