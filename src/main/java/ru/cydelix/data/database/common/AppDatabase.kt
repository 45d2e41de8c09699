/*
 * Declares the Room database over five tables: schedule units, user profiles, user info, sessions
 * and favorites. Room generates the concrete subclass and implements each abstract DAO property,
 * so DAOs are reached only through a built instance of this class. The listed converters map field
 * types that SQLite cannot store directly.
 */
package ru.cydelix.data.database.common

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ru.cydelix.data.database.favorites.FavoritesDao
import ru.cydelix.data.database.favorites.model.FavoritesEntity
import ru.cydelix.data.database.schedule.ScheduleUnitDao
import ru.cydelix.data.database.schedule.model.ScheduleUnitEntity
import ru.cydelix.data.database.typeconverter.FavoritesTypeConverter
import ru.cydelix.data.database.typeconverter.UserDetailsConverter
import ru.cydelix.data.database.typeconverter.UserRoleConverter
import ru.cydelix.data.database.user.UserProfileDao
import ru.cydelix.data.database.user.model.UserProfileEntity
import ru.cydelix.data.database.user.session.SessionDao
import ru.cydelix.data.database.user.session.model.SessionEntity
import ru.cydelix.data.database.userdata.UserDataDao
import ru.cydelix.data.database.userdata.model.UserInfoEntity

/**
 * If any entity's schema changes, this version must be raised and a migration added, or Room fails
 * to open a database created under the old schema.
 */
@Database(
    entities = [
        ScheduleUnitEntity::class,
        UserProfileEntity::class,
        UserInfoEntity::class,
        SessionEntity::class,
        FavoritesEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
@TypeConverters(FavoritesTypeConverter::class, UserRoleConverter::class, UserDetailsConverter::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Each DAO property returns the Room-generated implementation bound to this database instance.
     */
    abstract val scheduleUnitDao: ScheduleUnitDao

    abstract val userProfileDao: UserProfileDao

    abstract val userDataDao: UserDataDao

    abstract val sessionDao: SessionDao

    abstract val favoritesDao: FavoritesDao
}
