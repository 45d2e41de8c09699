/*
 * Assembles a ScheduleUnitDataSourceImpl from three DAOs resolved through Koin: one for schedule
 * units, one for user data and one for favorites.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.data.database.favorites.FavoritesDao
import ru.cydelix.data.database.schedule.ScheduleUnitDao
import ru.cydelix.data.database.schedule.ScheduleUnitDataSourceImpl
import ru.cydelix.data.database.userdata.UserDataDao

internal class ScheduleUnitDataSourceFactory : Function2<Scope, ParametersHolder, ScheduleUnitDataSourceImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): ScheduleUnitDataSourceImpl {
        // The constructor takes them by position: schedule-unit DAO, then user-data DAO, then
        // favorites DAO; a missing definition for any one makes Koin throw before construction.
        return ScheduleUnitDataSourceImpl(
            scope.get<ScheduleUnitDao>(),
            scope.get<UserDataDao>(),
            scope.get<FavoritesDao>()
        )
    }
}
