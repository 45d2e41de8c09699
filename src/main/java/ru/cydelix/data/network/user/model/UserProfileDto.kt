/*
 * Maps a user profile received from the network into two domain forms: a light one with only
 * identity, names and avatar, and a full one that also converts attestation entries and optional
 * staff info.
 */
package ru.cydelix.data.network.user.model

import kotlinx.serialization.Serializable
import ru.cydelix.data.network.user.model.staff.StaffInfoDto
import ru.cydelix.data.network.user.model.staff.toDomain
import ru.cydelix.domain.user.model.UserProfile
import ru.cydelix.domain.user.model.profile.UserProfileLight

/**
 * Only avatarUrl and staffInfo have defaults, so only they may be absent from the payload, and
 * they then become null.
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

fun UserProfileDto.toUserProfileLight(): UserProfileLight {
    return UserProfileLight(
        id = id,
        tsuAccountId = tsuAccountId,
        firstName = firstName,
        secondName = secondName,
        lastName = lastName,
        avatarUrl = avatarUrl,
    )
}

/**
 * Attestation entries keep their order and count, so an empty list stays empty, and a missing
 * staffInfo stays null.
 */
fun UserProfileDto.toUserProfile(): UserProfile {
    return UserProfile(
        id = id,
        tsuAccountId = tsuAccountId,
        firstName = firstName,
        secondName = secondName,
        lastName = lastName,
        avatarUrl = avatarUrl,
        hasArchiveEducationEntries = hasArchiveEducationEntries,
        attestationInfo = attestationInfo.map { it.toDomain() },
        staffInfo = staffInfo?.toDomain()
    )
}
