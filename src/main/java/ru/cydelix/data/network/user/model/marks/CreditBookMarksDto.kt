package ru.cydelix.data.network.user.model.marks

import kotlinx.serialization.Serializable

/**
 * No property has a default, so JSON missing any key fails to decode.
 */
@Serializable
data class CreditBookMarksDto(
    val id: String,
    val creditBookNumber: String,
    val attestations: List<SemesterMarksDto>,
)
