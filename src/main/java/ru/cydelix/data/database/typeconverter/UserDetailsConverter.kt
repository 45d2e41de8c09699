package ru.cydelix.data.database.typeconverter

import androidx.room.TypeConverter
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.cydelix.data.database.userdata.model.UserDetailsDb

/**
 * Stores the user details as JSON, tagged with the subclass's serial name.
 */
class UserDetailsConverter {

    @TypeConverter
    fun fromUserDetails(value: UserDetailsDb): String = Json.encodeToString(value)

    @TypeConverter
    fun toUserDetails(value: String): UserDetailsDb = Json.decodeFromString(value)
}
