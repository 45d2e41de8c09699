/*
 * Staff member record whose degree and rank may be null, with a list of posts.
 */
package ru.cydelix.domain.user.model.staff

data class StaffInfo(
    val id: Int,
    val degree: String?,
    val rank: String?,
    val posts: List<StaffPost>,
)
