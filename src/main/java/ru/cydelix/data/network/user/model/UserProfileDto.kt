package ru.cydelix.data.network.user.model

import kotlinx.serialization.Serializable
import ru.cydelix.data.network.user.model.staff.StaffInfoDto

/**
 * avatarUrl and staffInfo may be absent from the payload and decode as null; every other field is
 * required.
 */
@Serializable
data class UserProfileDto(
    val id: String,
    val tsuAccountId: String,
    val firstName: String,
    val secondName: String,
    val lastName: String,
    val avatarUrl: String? = null,
    val hasArchiveEducationEntries: Boolean,
    val attestationInfo: List<CreditBookAttestationInfoDto>,
    val staffInfo: StaffInfoDto? = null,
)
