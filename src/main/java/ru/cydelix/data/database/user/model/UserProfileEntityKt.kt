@file:JvmName("UserProfileEntityKt")

package ru.cydelix.data.database.user.model

import ru.cydelix.domain.user.model.profile.UserProfileLight

/**
 * Field-for-field copy; a field added to either class must be mapped both ways.
 */
fun UserProfileEntity.toUserProfileLight() = UserProfileLight(
    id = id,
    tsuAccountId = tsuAccountId,
    firstName = firstName,
    secondName = secondName,
    lastName = lastName,
    avatarUrl = avatarUrl
)

fun UserProfileLight.toUserProfileEntity() = UserProfileEntity(
    id = id,
    tsuAccountId = tsuAccountId,
    firstName = firstName,
    secondName = secondName,
    lastName = lastName,
    avatarUrl = avatarUrl
)
