/*
 * Builds the Koin dependency graph as a set of modules, gathered into one list for startup.
 * Implementations are registered by constructor reference and bound to interfaces, so a consumer
 * asks for an interface and Koin fills every constructor argument by type from all loaded modules.
 * Singles (shared preferences, local storage, the database and its DAOs) are created once per Koin
 * container on first request and then shared. Every data source, use case and interactor declared
 * here is a factory, so each injection gets a fresh object built on top of those shared singles.
 * Koin checks resolution only when an object is requested, so a missing or mismatched definition
 * shows up at runtime, not when the modules load.
 */
package ru.cydelix.intime.app.di

import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.cydelix.data.database.common.AppDatabase
import ru.cydelix.data.database.common.Database
import ru.cydelix.data.database.favorites.FavoritesDataSourceImpl
import ru.cydelix.data.database.schedule.ScheduleUnitDataSourceImpl
import ru.cydelix.data.database.user.UserDatabaseDataSourceImpl
import ru.cydelix.data.database.user.session.SessionDataSourceImpl
import ru.cydelix.data.database.userdata.UserInfoDataSourceImpl
import ru.cydelix.data.network.auth.AuthDataSourceImpl
import ru.cydelix.data.network.buildings.BuildingDataSourceImpl
import ru.cydelix.data.network.faculties.FacultyDataSourceImpl
import ru.cydelix.data.network.feedback.FeedbackDataSourceImpl
import ru.cydelix.data.network.professors.ProfessorDataSourceImpl
import ru.cydelix.data.network.schedule.ScheduleDataSourceImpl
import ru.cydelix.data.network.service.ServiceDataSourceImpl
import ru.cydelix.data.network.user.UserNetworkDataSourceImpl
import ru.cydelix.data.prefs.LocalStorageImpl
import ru.cydelix.domain.audience.GetAudiencesUseCase
import ru.cydelix.domain.audience.GetAudiencesUseCaseImpl
import ru.cydelix.domain.auth.AuthDataSource
import ru.cydelix.domain.auth.ClearDataUseCase
import ru.cydelix.domain.auth.ClearDataUseCaseImpl
import ru.cydelix.domain.auth.LoginViaTsuAccountUseCase
import ru.cydelix.domain.auth.LoginViaTsuAccountUseCaseImpl
import ru.cydelix.domain.auth.LogoutUseCase
import ru.cydelix.domain.auth.LogoutUseCaseImpl
import ru.cydelix.domain.building.BuildingDataSource
import ru.cydelix.domain.building.GetBuildingsUseCase
import ru.cydelix.domain.building.GetBuildingsUseCaseImpl
import ru.cydelix.domain.calendar.ExportScheduleToCalendarUseCase
import ru.cydelix.domain.calendar.ExportScheduleToCalendarUseCaseImpl
import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.easter.egg.EasterEggInteractor
import ru.cydelix.domain.easter.egg.EasterEggInteractorImpl
import ru.cydelix.domain.faculty.FacultyDataSource
import ru.cydelix.domain.faculty.GetFacultiesUseCase
import ru.cydelix.domain.faculty.GetFacultiesUseCaseImpl
import ru.cydelix.domain.favorites.AddFavoriteUseCase
import ru.cydelix.domain.favorites.AddFavoriteUseCaseImpl
import ru.cydelix.domain.favorites.DeleteFavoriteUseCase
import ru.cydelix.domain.favorites.DeleteFavoriteUseCaseImpl
import ru.cydelix.domain.favorites.FavoritesDataSource
import ru.cydelix.domain.favorites.HasFavoriteByIdUseCase
import ru.cydelix.domain.favorites.HasFavoriteByIdUseCaseImpl
import ru.cydelix.domain.favorites.ObserveFavoritesByNameUseCase
import ru.cydelix.domain.favorites.ObserveFavoritesByNameUseCaseImpl
import ru.cydelix.domain.favorites.ObserveFavoritesUseCase
import ru.cydelix.domain.favorites.ObserveFavoritesUseCaseImpl
import ru.cydelix.domain.feedback.FeedbackDataSource
import ru.cydelix.domain.feedback.FeedbackVisibleInteractor
import ru.cydelix.domain.feedback.FeedbackVisibleInteractorImpl
import ru.cydelix.domain.feedback.SendFeedbackUseCase
import ru.cydelix.domain.feedback.SendFeedbackUseCaseImpl
import ru.cydelix.domain.file.DeleteFilesUseCase
import ru.cydelix.domain.file.DeleteFilesUseCaseImpl
import ru.cydelix.domain.file.FileDataSource
import ru.cydelix.domain.file.GetFilesFromUrlsUseCase
import ru.cydelix.domain.file.GetFilesFromUrlsUseCaseImpl
import ru.cydelix.domain.group.GetGroupsUseCase
import ru.cydelix.domain.group.GetGroupsUseCaseImpl
import ru.cydelix.domain.notification.ChangeIsNotificationsEnabledUseCase
import ru.cydelix.domain.notification.ChangeIsNotificationsEnabledUseCaseImpl
import ru.cydelix.domain.notification.GetIsNotificationEnabledUseCase
import ru.cydelix.domain.notification.GetIsNotificationEnabledUseCaseImpl
import ru.cydelix.domain.professor.GetProfessorsUseCase
import ru.cydelix.domain.professor.GetProfessorsUseCaseImpl
import ru.cydelix.domain.professor.ProfessorDataSource
import ru.cydelix.domain.schedule.GetScheduleUseCase
import ru.cydelix.domain.schedule.GetScheduleUseCaseImpl
import ru.cydelix.domain.schedule.GetWeeklyScheduleUseCase
import ru.cydelix.domain.schedule.GetWeeklyScheduleUseCaseImpl
import ru.cydelix.domain.schedule.LoadTodayScheduleLessonsUseCase
import ru.cydelix.domain.schedule.LoadTodayScheduleLessonsUseCaseImpl
import ru.cydelix.domain.schedule.SavedScheduleFormatInteractor
import ru.cydelix.domain.schedule.SavedScheduleFormatInteractorImpl
import ru.cydelix.domain.schedule.ScheduleDataSource
import ru.cydelix.domain.schedule.TodayScheduleLessonsInteractor
import ru.cydelix.domain.schedule.TodayScheduleLessonsInteractorImpl
import ru.cydelix.domain.schedule.unit.AddScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.AddScheduleUnitUseCaseImpl
import ru.cydelix.domain.schedule.unit.ClearScheduleUnitsUseCase
import ru.cydelix.domain.schedule.unit.ClearScheduleUnitsUseCaseImpl
import ru.cydelix.domain.schedule.unit.DeleteScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.DeleteScheduleUnitUseCaseImpl
import ru.cydelix.domain.schedule.unit.GetMainUserScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.GetMainUserScheduleUnitUseCaseImpl
import ru.cydelix.domain.schedule.unit.IsScheduleUnitAlreadyAddedUseCase
import ru.cydelix.domain.schedule.unit.IsScheduleUnitAlreadyAddedUseCaseImpl
import ru.cydelix.domain.schedule.unit.MigrateToScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.MigrateToScheduleUnitUseCaseImpl
import ru.cydelix.domain.schedule.unit.ObserveCombinedScheduleUnitsUseCase
import ru.cydelix.domain.schedule.unit.ObserveCombinedScheduleUnitsUseCaseImpl
import ru.cydelix.domain.schedule.unit.ObserveFavoriteScheduleUnitsUseCase
import ru.cydelix.domain.schedule.unit.ObserveFavoriteScheduleUnitsUseCaseImpl
import ru.cydelix.domain.schedule.unit.ObserveMainUserScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.ObserveMainUserScheduleUnitUseCaseImpl
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource
import ru.cydelix.domain.schedule.unit.UpdateScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.UpdateScheduleUnitUseCaseImpl
import ru.cydelix.domain.schedule.unit.UpdateUserScheduleUnitUseCase
import ru.cydelix.domain.schedule.unit.UpdateUserScheduleUnitUseCaseImpl
import ru.cydelix.domain.service.GetServiceLaunchUrlUseCase
import ru.cydelix.domain.service.GetServiceLaunchUrlUseCaseImpl
import ru.cydelix.domain.service.GetServicesUseCase
import ru.cydelix.domain.service.GetServicesUseCaseImpl
import ru.cydelix.domain.service.ServiceDataSource
import ru.cydelix.domain.user.ClearUserProfileUseCase
import ru.cydelix.domain.user.ClearUserProfileUseCaseImpl
import ru.cydelix.domain.user.GetUserEducationHistoryUseCase
import ru.cydelix.domain.user.GetUserEducationHistoryUseCaseImpl
import ru.cydelix.domain.user.GetUserMarksUseCase
import ru.cydelix.domain.user.GetUserMarksUseCaseImpl
import ru.cydelix.domain.user.GetUserProfileLightUseCase
import ru.cydelix.domain.user.GetUserProfileLightUseCaseImpl
import ru.cydelix.domain.user.GetUserProfileUseCase
import ru.cydelix.domain.user.GetUserProfileUseCaseImpl
import ru.cydelix.domain.user.ObserveUserProfileUseCase
import ru.cydelix.domain.user.ObserveUserProfileUseCaseImpl
import ru.cydelix.domain.user.TempUserInfoInteractor
import ru.cydelix.domain.user.TempUserInfoInteractorImpl
import ru.cydelix.domain.user.UpdateUserProfileUseCase
import ru.cydelix.domain.user.UpdateUserProfileUseCaseImpl
import ru.cydelix.domain.user.UserDatabaseDataSource
import ru.cydelix.domain.user.UserNetworkDataSource
import ru.cydelix.domain.user.session.ClearSessionsUseCase
import ru.cydelix.domain.user.session.ClearSessionsUseCaseImpl
import ru.cydelix.domain.user.session.CreateSessionUseCase
import ru.cydelix.domain.user.session.CreateSessionUseCaseImpl
import ru.cydelix.domain.user.session.MigrateToSessionUseCase
import ru.cydelix.domain.user.session.MigrateToSessionUseCaseImpl
import ru.cydelix.domain.user.session.ObserveIsLoggedInUseCase
import ru.cydelix.domain.user.session.ObserveIsLoggedInUseCaseImpl
import ru.cydelix.domain.user.session.ObserveSessionUseCase
import ru.cydelix.domain.user.session.ObserveSessionUseCaseImpl
import ru.cydelix.domain.user.session.SessionDataSource
import ru.cydelix.domain.userdata.UserInfoDataSource

/**
 * Declarations resolve constructor arguments from the whole graph, so this module and
 * databaseModule must be loaded together for the DAO-backed data sources to resolve.
 *
 * Holds the Koin definitions that map each domain use case and interactor interface to its
 * implementation, so callers depend only on the interface type.
 */
object KoinModules {

    /**
     * Order inside this block does not matter, because Koin resolves dependencies lazily when a
     * definition is first instantiated; LocalStorageImpl would still find the SharedPreferences
     * single if the two lines were swapped.
     */
    val dataSourceModule = module {
        // One preferences file, private to the app and shared by every consumer, including the
        // screens that open it by its name directly.
        single<SharedPreferences>(definition = SharedPreferencesDefinition)
        // singleOf plus bind registers one LocalStorageImpl instance under both its own type and
        // LocalStorage, so consumers of either type share it. Its constructor arguments, including
        // the SharedPreferences single if it asks for one, are fetched by type on first request.
        singleOf(::LocalStorageImpl) bind LocalStorage::class
        // Network package implementations. As factories, each injecting object gets its own
        // instance. Whatever each constructor needs must be defined somewhere in the loaded
        // modules, or Koin throws when the object that injects it is created.
        factoryOf(::ProfessorDataSourceImpl) bind ProfessorDataSource::class
        factoryOf(::FacultyDataSourceImpl) bind FacultyDataSource::class
        factoryOf(::BuildingDataSourceImpl) bind BuildingDataSource::class
        factoryOf(::UserInfoDataSourceImpl) bind UserInfoDataSource::class
        // Each of these binds exactly one interface. Swapping an implementation only means
        // changing the constructor reference here, as long as every constructor parameter of the
        // new class is also in the graph.
        factoryOf(::ScheduleDataSourceImpl) bind ScheduleDataSource::class
        factoryOf(::FavoritesDataSourceImpl) bind FavoritesDataSource::class
        factoryOf(::FeedbackDataSourceImpl) bind FeedbackDataSource::class
        // These factories come from the database package. Many data source instances can exist at
        // once, but any DAO they take from the graph is one of the singles in databaseModule, so
        // all of them work on the same DAO object.
        factoryOf(::SessionDataSourceImpl) bind SessionDataSource::class
        factoryOf(::ScheduleUnitDataSourceImpl) bind ScheduleUnitDataSource::class
        factoryOf(::AuthDataSourceImpl) bind AuthDataSource::class
        // User data has two bindings under different interfaces, network and database. Koin
        // matches purely by type, so a class that needs both must declare both interface types in
        // its constructor.
        factoryOf(::UserNetworkDataSourceImpl) bind UserNetworkDataSource::class
        factoryOf(::UserDatabaseDataSourceImpl) bind UserDatabaseDataSource::class
        factoryOf(::ServiceDataSourceImpl) bind ServiceDataSource::class
        // Built by the FileDataSourceDefinition function value instead of a constructor reference,
        // so that value decides how the arguments are obtained. As a factory, it still runs again
        // on every request.
        factory<FileDataSource>(definition = FileDataSourceDefinition)
    }

    /**
     * Nothing here is created at load time. Database.build runs only when the first object that
     * needs the database or a DAO is resolved.
     */
    val databaseModule = module {
        // androidContext() needs the Android context to be registered when Koin starts; without
        // it, Koin throws at this definition's first resolution. The built object is kept for the
        // whole container.
        single { Database.build(androidContext()) }
        // The getter reference takes its receiver as a parameter, so Koin first resolves an
        // AppDatabase by type and then calls userDataDao on it. The resulting DAO is cached as a
        // single of its own.
        singleOf(AppDatabase::userDataDao)
        // Same pattern for the other DAOs: each getter is called at most once per container, and
        // every consumer of that DAO type shares the result.
        singleOf(AppDatabase::favoritesDao)
        singleOf(AppDatabase::scheduleUnitDao)
        singleOf(AppDatabase::sessionDao)
        singleOf(AppDatabase::userProfileDao)
    }

    /**
     * Use cases and interactors, all factories. Each injection builds a new object whose data
     * source arguments are new factory instances too, while anything declared single is reused. If
     * two implementations bound the same interface, the one loaded later would replace the earlier
     * one, or loading would fail if overrides are disabled.
     */
    val useCaseModule = module {
        factoryOf(::GetProfessorsUseCaseImpl) bind GetProfessorsUseCase::class
        factoryOf(::GetFacultiesUseCaseImpl) bind GetFacultiesUseCase::class
        factoryOf(::GetGroupsUseCaseImpl) bind GetGroupsUseCase::class
        factoryOf(::GetBuildingsUseCaseImpl) bind GetBuildingsUseCase::class
        factoryOf(::GetAudiencesUseCaseImpl) bind GetAudiencesUseCase::class
        factoryOf(::GetScheduleUseCaseImpl) bind GetScheduleUseCase::class
        factoryOf(::GetWeeklyScheduleUseCaseImpl) bind GetWeeklyScheduleUseCase::class
        // Reading and changing the notification flag are two distinct factory objects. Any value
        // they share must therefore live in a single-scoped dependency, not in either instance.
        factoryOf(::GetIsNotificationEnabledUseCaseImpl) bind GetIsNotificationEnabledUseCase::class
        factoryOf(::ChangeIsNotificationsEnabledUseCaseImpl) bind ChangeIsNotificationsEnabledUseCase::class
        factoryOf(::ClearDataUseCaseImpl) bind ClearDataUseCase::class
        factoryOf(::ObserveFavoritesUseCaseImpl) bind ObserveFavoritesUseCase::class
        factoryOf(::ObserveFavoritesByNameUseCaseImpl) bind ObserveFavoritesByNameUseCase::class
        factoryOf(::AddFavoriteUseCaseImpl) bind AddFavoriteUseCase::class
        factoryOf(::DeleteFavoriteUseCaseImpl) bind DeleteFavoriteUseCase::class
        factoryOf(::HasFavoriteByIdUseCaseImpl) bind HasFavoriteByIdUseCase::class
        factoryOf(::ExportScheduleToCalendarUseCaseImpl) bind ExportScheduleToCalendarUseCase::class
        factoryOf(::SendFeedbackUseCaseImpl) bind SendFeedbackUseCase::class
        // The migration use cases are plain factories that nothing in this file invokes, so they
        // do their work only when a consumer resolves and calls them.
        factoryOf(::MigrateToSessionUseCaseImpl) bind MigrateToSessionUseCase::class
        factoryOf(::MigrateToScheduleUnitUseCaseImpl) bind MigrateToScheduleUnitUseCase::class
        factoryOf(::ObserveSessionUseCaseImpl) bind ObserveSessionUseCase::class
        factoryOf(::GetMainUserScheduleUnitUseCaseImpl) bind GetMainUserScheduleUnitUseCase::class
        factoryOf(::CreateSessionUseCaseImpl) bind CreateSessionUseCase::class
        factoryOf(::AddScheduleUnitUseCaseImpl) bind AddScheduleUnitUseCase::class
        factoryOf(::UpdateUserScheduleUnitUseCaseImpl) bind UpdateUserScheduleUnitUseCase::class
        factoryOf(::ObserveMainUserScheduleUnitUseCaseImpl) bind ObserveMainUserScheduleUnitUseCase::class
        factoryOf(::ObserveFavoriteScheduleUnitsUseCaseImpl) bind ObserveFavoriteScheduleUnitsUseCase::class
        factoryOf(::DeleteScheduleUnitUseCaseImpl) bind DeleteScheduleUnitUseCase::class
        factoryOf(::UpdateScheduleUnitUseCaseImpl) bind UpdateScheduleUnitUseCase::class
        factoryOf(::ObserveCombinedScheduleUnitsUseCaseImpl) bind ObserveCombinedScheduleUnitsUseCase::class
        factoryOf(::IsScheduleUnitAlreadyAddedUseCaseImpl) bind IsScheduleUnitAlreadyAddedUseCase::class
        factoryOf(::ClearSessionsUseCaseImpl) bind ClearSessionsUseCase::class
        factoryOf(::ClearScheduleUnitsUseCaseImpl) bind ClearScheduleUnitsUseCase::class
        factoryOf(::LoginViaTsuAccountUseCaseImpl) bind LoginViaTsuAccountUseCase::class
        // Getting, observing, updating and clearing the profile are four separate factories. They
        // stay consistent only through shared singles they reach through their constructors, not
        // through each other.
        factoryOf(::GetUserProfileUseCaseImpl) bind GetUserProfileUseCase::class
        factoryOf(::ObserveUserProfileUseCaseImpl) bind ObserveUserProfileUseCase::class
        factoryOf(::UpdateUserProfileUseCaseImpl) bind UpdateUserProfileUseCase::class
        factoryOf(::ClearUserProfileUseCaseImpl) bind ClearUserProfileUseCase::class
        factoryOf(::ObserveIsLoggedInUseCaseImpl) bind ObserveIsLoggedInUseCase::class
        factoryOf(::GetServicesUseCaseImpl) bind GetServicesUseCase::class
        factoryOf(::GetServiceLaunchUrlUseCaseImpl) bind GetServiceLaunchUrlUseCase::class
        // The loader and the interactor are separate factories. If the interactor takes the loader
        // in its constructor, it receives a fresh loader rather than one shared with other
        // consumers.
        factoryOf(::LoadTodayScheduleLessonsUseCaseImpl) bind LoadTodayScheduleLessonsUseCase::class
        factoryOf(::TodayScheduleLessonsInteractorImpl) bind TodayScheduleLessonsInteractor::class
        factoryOf(::LogoutUseCaseImpl) bind LogoutUseCase::class
        factoryOf(::GetUserEducationHistoryUseCaseImpl) bind GetUserEducationHistoryUseCase::class
        factoryOf(::GetUserMarksUseCaseImpl) bind GetUserMarksUseCase::class
        factoryOf(::GetUserProfileLightUseCaseImpl) bind GetUserProfileLightUseCase::class
        factoryOf(::GetFilesFromUrlsUseCaseImpl) bind GetFilesFromUrlsUseCase::class
        factoryOf(::DeleteFilesUseCaseImpl) bind DeleteFilesUseCase::class
        // Interactors are factories too, so any in-memory value one keeps lasts only as long as
        // the object that injected it. State meant to outlive that must sit in a shared single.
        factoryOf(::EasterEggInteractorImpl) bind EasterEggInteractor::class
        factoryOf(::TempUserInfoInteractorImpl) bind TempUserInfoInteractor::class
        factoryOf(::SavedScheduleFormatInteractorImpl) bind SavedScheduleFormatInteractor::class
        factoryOf(::FeedbackVisibleInteractorImpl) bind FeedbackVisibleInteractor::class
    }

    /**
     * The remaining modules take their definitions from ModuleDeclaration values (Module.() ->
     * Unit). module() calls the declaration immediately, so an error inside it surfaces when
     * KoinModules is first initialized.
     */
    val networkModule = module(moduleDeclaration = NetworkModuleDefinition)

    val apiModule = module(moduleDeclaration = ApiModuleDefinitions)

    val utilsModule = module(moduleDeclaration = UtilsModule)

    val workManagerModule = module(moduleDeclaration = WorkManagerModule)

    /**
     * analyticsModuleDefinition is wrapped the same way, only so that it can be placed in the list
     * of modules below.
     */
    val analyticsModule = module(moduleDeclaration = analyticsModuleDefinition)

    /**
     * Every module the app needs, read by App when it starts Koin.
     */
    val all: List<Module> = listOf(
        dataSourceModule,
        databaseModule,
        useCaseModule,
        networkModule,
        apiModule,
        utilsModule,
        workManagerModule,
        managersModule,
        analyticsModule,
        presentationModule,
    )
}
