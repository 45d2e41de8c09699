package ru.cydelix.data.network.user.model.staff

import kotlinx.serialization.Serializable

/**
 * Every field is non-null, so a null name or department fails decoding.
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
