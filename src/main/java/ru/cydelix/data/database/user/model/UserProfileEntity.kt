/*
 * Defines the Room row for the user profile and two mappers that copy it to and from the domain
 * UserProfileLight field by field.
 */
package ru.cydelix.data.database.user.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.cydelix.domain.user.model.profile.UserProfileLight

/**
 * id is the primary key, so a REPLACE insert with an existing id overwrites that row.
 */
@Entity
data class UserProfileEntity(
    @PrimaryKey
    val id: String,
    val tsuAccountId: String,
    val firstName: String,
    val secondName: String,
    val lastName: String,
    val avatarUrl: String? = null,
)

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
