package ru.cydelix.data.network.faculties.model

import kotlinx.serialization.Serializable

/**
 * isSubgroup has no default, so JSON without it fails to decode.
 */
@Serializable
data class GroupDto(
    val id: String,
    val name: String,
    val isSubgroup: Boolean,
)
