package ru.cydelix.data.network.user.model.staff

import kotlinx.serialization.Serializable
import ru.cydelix.domain.user.model.staff.StaffInfo

/**
 * degree and rank accept null; posts must be present as a list, possibly empty.
 */
@Serializable
data class StaffInfoDto(
    val id: Int,
    val degree: String?,
    val rank: String?,
    val posts: List<StaffPostDto>
)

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
