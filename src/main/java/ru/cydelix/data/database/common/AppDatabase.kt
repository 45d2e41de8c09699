package ru.cydelix.data.database.common

import androidx.room.RoomDatabase
import ru.cydelix.data.database.favorites.FavoritesDao
import ru.cydelix.data.database.schedule.ScheduleUnitDao
import ru.cydelix.data.database.user.UserProfileDao
import ru.cydelix.data.database.user.session.SessionDao
import ru.cydelix.data.database.userdata.UserDataDao

/**
 * Room generates the concrete subclass, which supplies each DAO property below.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract val scheduleUnitDao: ScheduleUnitDao

    abstract val userProfileDao: UserProfileDao

    abstract val userDataDao: UserDataDao

    abstract val sessionDao: SessionDao

    abstract val favoritesDao: FavoritesDao
}
