@file:JvmName("StaffInfoDtoKt")

package ru.cydelix.data.network.user.model.staff

import ru.cydelix.domain.user.model.staff.StaffInfo

/**
 * Posts keep their received order, and an empty list maps to an empty list.
 */
fun StaffInfoDto.toDomain(): StaffInfo {
    return StaffInfo(
        id = id,
        degree = degree,
        rank = rank,
        posts = posts.map { it.toDomain() }
    )
}
