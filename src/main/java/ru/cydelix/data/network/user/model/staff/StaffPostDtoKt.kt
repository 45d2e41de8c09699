@file:JvmName("StaffPostDtoKt")

package ru.cydelix.data.network.user.model.staff

import ru.cydelix.domain.user.model.staff.StaffPost

/**
 * A plain field-by-field copy with no checks, so any number of posts may have isMain set.
 */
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
