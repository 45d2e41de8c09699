@file:JvmName("UserProfileDtoKt")

package ru.cydelix.data.network.user.model

import ru.cydelix.data.network.user.model.staff.toDomain
import ru.cydelix.domain.user.model.UserProfile
import ru.cydelix.domain.user.model.profile.UserProfileLight

/**
 * Keeps only the identity, name and avatar fields; the archive flag, attestation and staff data
 * are dropped.
 */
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
 * Attestation entries are mapped in order, so an empty list stays empty; a missing staffInfo stays
 * null.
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
