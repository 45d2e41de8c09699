package ru.cydelix.data.network.user.model.staff

import kotlinx.serialization.Serializable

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
