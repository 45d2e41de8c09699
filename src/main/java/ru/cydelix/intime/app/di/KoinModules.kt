package ru.cydelix.intime.app.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.cydelix.data.database.common.AppDatabase
import ru.cydelix.data.database.common.Database
import ru.cydelix.data.database.favorites.FavoritesDataSourceImpl
import ru.cydelix.data.database.schedule.ScheduleUnitDataSourceImpl
import ru.cydelix.data.database.user.UserDatabaseDataSourceImpl
import ru.cydelix.data.database.user.session.SessionDataSourceImpl
import ru.cydelix.data.database.userdata.UserInfoDataSourceImpl
import ru.cydelix.data.file.FileDataSourceImpl
import ru.cydelix.data.network.auth.AuthDataSourceImpl
import ru.cydelix.data.network.buildings.BuildingDataSourceImpl
import ru.cydelix.data.network.faculties.FacultyDataSourceImpl
import ru.cydelix.data.network.feedback.FeedbackDataSourceImpl
import ru.cydelix.data.network.professors.ProfessorDataSourceImpl
import ru.cydelix.data.network.schedule.ScheduleDataSourceImpl
import ru.cydelix.data.network.service.ServiceDataSourceImpl
import ru.cydelix.data.network.user.UserNetworkDataSourceImpl
import ru.cydelix.data.prefs.LocalStorageImpl
import ru.cydelix.domain.auth.AuthDataSource
import ru.cydelix.domain.building.BuildingDataSource
import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.faculty.FacultyDataSource
import ru.cydelix.domain.favorites.FavoritesDataSource
import ru.cydelix.domain.feedback.FeedbackDataSource
import ru.cydelix.domain.file.FileDataSource
import ru.cydelix.domain.professor.ProfessorDataSource
import ru.cydelix.domain.schedule.ScheduleDataSource
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource
import ru.cydelix.domain.service.ServiceDataSource
import ru.cydelix.domain.user.UserDatabaseDataSource
import ru.cydelix.domain.user.UserNetworkDataSource
import ru.cydelix.domain.user.session.SessionDataSource
import ru.cydelix.domain.userdata.UserInfoDataSource

/**
 * Declarations resolve constructor arguments from the whole graph, so this module and
 * databaseModule must be loaded together for the DAO-backed data sources to resolve.
 */
object KoinModules {

    val dataSourceModule = module {
        // One preferences file, named after the application package and private to the app, shared
        // by every consumer.
        single<SharedPreferences> {
            androidContext().getSharedPreferences(androidContext().packageName, Context.MODE_PRIVATE)
        }
        // Single, so every LocalStorage user sees the same instance over the same preferences.
        singleOf(::LocalStorageImpl) bind LocalStorage::class
        // Factories build a new instance on every injection, so these must not hold state that
        // callers expect to share.
        factoryOf(::ProfessorDataSourceImpl) bind ProfessorDataSource::class
        factoryOf(::FacultyDataSourceImpl) bind FacultyDataSource::class
        factoryOf(::BuildingDataSourceImpl) bind BuildingDataSource::class
        factoryOf(::UserInfoDataSourceImpl) bind UserInfoDataSource::class
        factoryOf(::ScheduleDataSourceImpl) bind ScheduleDataSource::class
        factoryOf(::FavoritesDataSourceImpl) bind FavoritesDataSource::class
        factoryOf(::FeedbackDataSourceImpl) bind FeedbackDataSource::class
        factoryOf(::SessionDataSourceImpl) bind SessionDataSource::class
        factoryOf(::ScheduleUnitDataSourceImpl) bind ScheduleUnitDataSource::class
        factoryOf(::AuthDataSourceImpl) bind AuthDataSource::class
        factoryOf(::UserNetworkDataSourceImpl) bind UserNetworkDataSource::class
        factoryOf(::UserDatabaseDataSourceImpl) bind UserDatabaseDataSource::class
        factoryOf(::ServiceDataSourceImpl) bind ServiceDataSource::class
        // androidContext() throws if Koin was started without an Android context.
        factory<FileDataSource> { FileDataSourceImpl(androidContext()) }
    }

    val databaseModule = module {
        // Built once, so every DAO below comes from the same database instance.
        single { Database.build(androidContext()) }
        // The receiver reference makes Koin look up an AppDatabase, which must be what
        // Database.build returns.
        singleOf(AppDatabase::userDataDao)
        singleOf(AppDatabase::favoritesDao)
        singleOf(AppDatabase::scheduleUnitDao)
        singleOf(AppDatabase::sessionDao)
    }
}
