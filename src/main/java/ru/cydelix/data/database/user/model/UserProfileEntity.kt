package ru.cydelix.data.database.user.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name defaults to the class name, which the DAO queries use.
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
