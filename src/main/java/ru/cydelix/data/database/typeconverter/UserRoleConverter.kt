/*
 * Lets Room persist UserRoleDb as its constant name and map it back when reading.
 */
package ru.cydelix.data.database.typeconverter

import androidx.room.TypeConverter
import ru.cydelix.data.database.userdata.model.UserRoleDb

class UserRoleConverter {
    @TypeConverter
    fun fromUserRole(value: UserRoleDb): String = value.name

    /**
     * Unknown names make valueOf throw.
     */
    @TypeConverter
    fun toUserRole(value: String): UserRoleDb = UserRoleDb.valueOf(value)
}
